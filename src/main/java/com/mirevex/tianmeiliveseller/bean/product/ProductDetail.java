/*
 * Gathers every piece of a product detail into one mutable object: the SPU, a flash-sale entry,
 * the SKU list, carousel and detail image lists, the attribute list, video info, and several
 * coupon, media and base-info beans. It has no logic of its own, and each accessor pair only reads
 * or replaces one reference. Anything never set reads back as null. Lists are stored as the very
 * reference passed in, not copied, so later changes to that list by the caller show through the
 * getter.
 */
package com.mirevex.tianmeiliveseller.bean.product;

import com.mirevex.tianmeiliveseller.bean.CouponInfoBean;
import com.mirevex.tianmeiliveseller.bean.MediaInfoBean;

import java.util.List;

public class ProductDetail {

    /**
     * couponInfo and couponInfoBean are independent fields of different types, and setting one
     * leaves the other untouched.
     */
    private CouponInfo couponInfo;

    private ProductSpu spu;
    //商品抢购信息
    private ProductSeckill seckill;
    /**
     * skuList and the three lists after it stay null until set, so callers must check for null
     * before iterating them.
     */
    private List<ProductSku> skuList;
    private List<ProductSpuImage> carouselImageList;
    private List<ProductSpuImage> detailImageList;
    private List<ProductAttribute> attributeList;

    private MediaInfoBean mediaInfoBean;

    private CouponInfoBean couponInfoBean;

    private ProductBaseInfoBean productBaseInfoBean;

    /**
     * viedoFileInfo holds a ProductVideo and is separate from mediaInfoBean; neither is filled
     * from the other here.
     */
    private ProductVideo viedoFileInfo;


    /**
     * spuBean sits beside productBaseInfoBean but is only ever set through its own setter; this
     * class does not derive it from productBaseInfoBean.
     */
    private ProductBaseInfoBean.SpuBean spuBean;

    public ProductBaseInfoBean.SpuBean getSpuBean() {
        return spuBean;
    }

    public void setSpuBean(ProductBaseInfoBean.SpuBean spuBean) {
        this.spuBean = spuBean;
    }

    public CouponInfoBean getCouponInfoBean() {
        return couponInfoBean;
    }

    public void setCouponInfoBean(CouponInfoBean couponInfoBean) {
        this.couponInfoBean = couponInfoBean;
    }

    public MediaInfoBean getMediaInfoBean() {
        return mediaInfoBean;
    }

    public void setMediaInfoBean(MediaInfoBean mediaInfoBean) {
        this.mediaInfoBean = mediaInfoBean;
    }

    public ProductBaseInfoBean getProductBaseInfoBean() {
        return productBaseInfoBean;
    }

    public void setProductBaseInfoBean(ProductBaseInfoBean productBaseInfoBean) {
        this.productBaseInfoBean = productBaseInfoBean;
    }

    public ProductSpu getSpu() {
        return spu;
    }

    public void setSpu(ProductSpu spu) {
        this.spu = spu;
    }

    public ProductSeckill getSeckill() {
        return seckill;
    }

    public void setSeckill(ProductSeckill seckill) {
        this.seckill = seckill;
    }

    public List<ProductSku> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<ProductSku> skuList) {
        this.skuList = skuList;
    }

    public List<ProductSpuImage> getCarouselImageList() {
        return carouselImageList;
    }

    public void setCarouselImageList(List<ProductSpuImage> carouselImageList) {
        this.carouselImageList = carouselImageList;
    }

    public List<ProductSpuImage> getDetailImageList() {
        return detailImageList;
    }

    public void setDetailImageList(List<ProductSpuImage> detailImageList) {
        this.detailImageList = detailImageList;
    }

    public List<ProductAttribute> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(List<ProductAttribute> attributeList) {
        this.attributeList = attributeList;
    }

    public ProductVideo getViedoFileInfo() {
        return viedoFileInfo;
    }

    public void setViedoFileInfo(ProductVideo viedoFileInfo) {
        this.viedoFileInfo = viedoFileInfo;
    }

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(CouponInfo couponInfo) {
        this.couponInfo = couponInfo;
    }
}
