package com.mirevex.tianmeiliveseller.bean.order;

/**
 * 售后单中的商品
 */
public class RefundOrderSpuResponse {

    private String title;
    private String thumbUrl;
    private String attrNameLink;
    private int price;
    private int qty;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getAttrNameLink() {
        return attrNameLink;
    }

    public void setAttrNameLink(String attrNameLink) {
        this.attrNameLink = attrNameLink;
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
