/*
 * The product inside an after-sales request: its title, thumbnail, a joined attribute text, price
 * and quantity.
 */
package com.mirevex.tianmeiliveseller.bean.order;

/**
 * 售后单中的商品
 */
public class RefundOrderSpuResponse {

    private String title;
    private String thumbUrl;
    /**
     * Arrives already joined, so it is shown as it is rather than split.
     */
    private String attrNameLink;
    private int price;
    private int qty;

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getAttrNameLink() {
        return attrNameLink;
    }

    public int getPrice() {
        return price;
    }

    public int getQty() {
        return qty;
    }
}
