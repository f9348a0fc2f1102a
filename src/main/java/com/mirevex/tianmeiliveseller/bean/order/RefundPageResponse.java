/*
 * Mutable holder for one refund entry: ids, product name and image, quantity, fee, type and status
 * codes, creation time as text, and a linked StoreItem. Each setter stores its argument unchanged
 * and each getter returns it, with no validation, conversion or defaults. Object fields stay null
 * and int fields stay 0 until they are set.
 */
package com.mirevex.tianmeiliveseller.bean.order;

import com.mirevex.tianmeiliveseller.bean.cart.StoreItem;

public class RefundPageResponse {

    private String refundId;
    private String spuName;
    private String spuImage;
    private int qty;
    /**
     * Held as an int, so no fractional part can be stored here.
     */
    private int refundFee;
    /**
     * refundType and refundStatus are raw int codes that this class gives no meaning to, and 0 is
     * also what an unset field holds.
     */
    private int refundType;
    private int refundStatus;
    /**
     * Kept as a String, so no date parsing or time zone handling happens here.
     */
    private String createTime;
    private StoreItem storeItem;
    private String spuId;
    private String attrNameLink;


    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getSpuImage() {
        return spuImage;
    }

    public void setSpuImage(String spuImage) {
        this.spuImage = spuImage;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(int refundFee) {
        this.refundFee = refundFee;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public StoreItem getStoreItem() {
        return storeItem;
    }

    public void setStoreItem(StoreItem storeItem) {
        this.storeItem = storeItem;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getAttrNameLink() {
        return attrNameLink;
    }

    public void setAttrNameLink(String attrNameLink) {
        this.attrNameLink = attrNameLink;
    }
}
