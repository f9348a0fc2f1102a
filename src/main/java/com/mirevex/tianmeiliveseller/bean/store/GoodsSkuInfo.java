/*
 * A mutable SKU row, used both to read a goods item's SKUs and to send them back inside
 * AddGoodsRequest.
 */
package com.mirevex.tianmeiliveseller.bean.store;

/**
 * One SKU row of a goods item. price is in fen; skuId is empty for a new SKU.
 */
public class GoodsSkuInfo {
    private String skuId;
    private String skuName;
    private String image;
    /**
     * Whole fen, so a price entered as 19.90 yuan is stored as 1990. A conversion through double
     * that truncates can lose a fen, so round instead.
     */
    private int price;
    /**
     * There is no range check here, so any int, negatives included, passes through unchanged.
     */
    private int qty;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
