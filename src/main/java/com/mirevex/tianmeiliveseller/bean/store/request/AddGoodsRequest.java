/*
 * Request body filled through setters before a new goods item is submitted: third-level category
 * id, title, detail text, carousel and detail images, SKU rows, invitation amount and an optional
 * video. There are no getters, so only serialization of the body reads these fields.
 */
package com.mirevex.tianmeiliveseller.bean.store.request;

import com.mirevex.tianmeiliveseller.bean.store.GoodsSkuInfo;

import java.util.List;

/**
 * Body of api/admin/m/spu/addspu. invitationAmount is in fen; video stays null without a video.
 */
public class AddGoodsRequest {
    /**
     * Takes a String, so a long id from GoodsCategory must be converted first.
     */
    private String categoryId3;
    private String title;
    private String detail;
    private List<EditImageInfo> carouselImages;
    private List<EditImageInfo> detailImages;
    private List<GoodsSkuInfo> skuInfos;
    /**
     * Whole fen, so 5.00 yuan is 500; if left unset it stays 0.
     */
    private int invitationAmount;
    /**
     * Stays null when there is no video; whether a null field appears in the JSON depends on the
     * serializer settings.
     */
    private SpuVideoInfo video;

    public void setCategoryId3(String categoryId3) {
        this.categoryId3 = categoryId3;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setCarouselImages(List<EditImageInfo> carouselImages) {
        this.carouselImages = carouselImages;
    }

    public void setDetailImages(List<EditImageInfo> detailImages) {
        this.detailImages = detailImages;
    }

    public void setSkuInfos(List<GoodsSkuInfo> skuInfos) {
        this.skuInfos = skuInfos;
    }

    public void setInvitationAmount(int invitationAmount) {
        this.invitationAmount = invitationAmount;
    }

    public void setVideo(SpuVideoInfo video) {
        this.video = video;
    }
}
