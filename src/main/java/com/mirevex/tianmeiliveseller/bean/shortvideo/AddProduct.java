/*
 * Carries a notice id and an item count, optionally with SPU and SKU ids, through three
 * constructors and plain accessors.
 */
package com.mirevex.tianmeiliveseller.bean.shortvideo;

public class AddProduct {

    private String noticeId;//通告Id
    private int count;//商品数量
    private String spuId;
    private String skuId;

    public AddProduct() {
    }

    /**
     * Leaves spuId and skuId null; the four-argument constructor sets both ids as well.
     */
    public AddProduct(String noticeId, int count) {
        this.noticeId = noticeId;
        this.count = count;
    }

    /**
     * Assigns all four fields directly, without checking the count or the ids.
     */
    public AddProduct(String noticeId, int count, String spuId, String skuId) {
        this.noticeId = noticeId;
        this.count = count;
        this.spuId = spuId;
        this.skuId = skuId;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
