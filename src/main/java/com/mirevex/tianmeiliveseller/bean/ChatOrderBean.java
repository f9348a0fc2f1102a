/*
 * Builds the goods card sent as an IM custom message: the caller sets type and a DataBean of goods
 * fields, and the object is then serialized to the JSON shape given in the class comment. It has
 * setters only; nothing here reads the values back.
 */
package com.mirevex.tianmeiliveseller.bean;

/**
 * IM 商品消息：{"type": 4, "data": {...}}，金额为分（字符串）。
 */
public class ChatOrderBean {
    private int type;
    private DataBean data;

    public void setType(int type) {
        this.type = type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every value, prices included, is a string, so an amount goes through as given, for example
     * "1990" for 19.90 yuan.
     */
    public static class DataBean {
        private String source;
        private String id;
        private String title;
        private String thumbUrl;
        private String price;
        private String countPrice;
        private String saleAmount;
        private String shareBonus;
        private String couponFee;

        public void setSource(String source) {
            this.source = source;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setCountPrice(String countPrice) {
            this.countPrice = countPrice;
        }

        public void setSaleAmount(String saleAmount) {
            this.saleAmount = saleAmount;
        }

        public void setShareBonus(String shareBonus) {
            this.shareBonus = shareBonus;
        }

        public void setCouponFee(String couponFee) {
            this.couponFee = couponFee;
        }
    }
}
