/*
 * Holds a goods item for the edit screen: category, title, text detail, carousel and detail
 * picture lists, SKU list, invitation amount and video. The screen sets fields and reads them back
 * through the accessors, and each picture in either list is a nested GoodsImage. spuId and shortId
 * can only be set here, and categoryId3Name can only be read.
 */
package com.mirevex.tianmeiliveseller.bean.store.request;

import com.mirevex.tianmeiliveseller.bean.store.GoodsSkuInfo;

import java.util.List;

/**
 * A goods item as api/admin/m/spu/edit/detail answers it and as api/admin/m/spu/edit takes it back.
 * invitationAmount is in fen.
 */
public class EditGoodsRequest {
    private String spuId;
    private String categoryId3;
    private String categoryId3Name;
    private String title;
    private String detail;
    /**
     * The list objects are stored as given, so changes made to a list after it is set show up here
     * too.
     */
    private List<GoodsImage> carouselImages;
    private List<GoodsImage> detailImages;
    private List<GoodsSkuInfo> skuInfos;
    /**
     * A whole number of fen: 12.34 yuan is stored as 1234, and no fraction of a fen can be held.
     */
    private int invitationAmount;
    /**
     * Null until setVideo is called; a video is replaced as a whole, since SpuVideoInfo has no
     * setters.
     */
    private SpuVideoInfo video;

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getCategoryId3() {
        return categoryId3;
    }

    public void setCategoryId3(String categoryId3) {
        this.categoryId3 = categoryId3;
    }

    public String getCategoryId3Name() {
        return categoryId3Name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public List<GoodsImage> getCarouselImages() {
        return carouselImages;
    }

    public void setCarouselImages(List<GoodsImage> carouselImages) {
        this.carouselImages = carouselImages;
    }

    public List<GoodsImage> getDetailImages() {
        return detailImages;
    }

    public void setDetailImages(List<GoodsImage> detailImages) {
        this.detailImages = detailImages;
    }

    public List<GoodsSkuInfo> getSkuInfos() {
        return skuInfos;
    }

    public void setSkuInfos(List<GoodsSkuInfo> skuInfos) {
        this.skuInfos = skuInfos;
    }

    public int getInvitationAmount() {
        return invitationAmount;
    }

    public void setInvitationAmount(int invitationAmount) {
        this.invitationAmount = invitationAmount;
    }

    public SpuVideoInfo getVideo() {
        return video;
    }

    public void setVideo(SpuVideoInfo video) {
        this.video = video;
    }

    /**
     * One stored image; imageId is empty for an image uploaded on the edit screen.
     */
    public static class GoodsImage {
        private String imageId;
        private String url;
        private int shortId;

        public String getImageId() {
            return imageId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShortId(int shortId) {
            this.shortId = shortId;
        }
    }
}
