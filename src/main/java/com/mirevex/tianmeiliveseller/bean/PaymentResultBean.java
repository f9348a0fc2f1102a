/*
 * Carries an order's payment result for the pay_result event: order id, receiver name, phone and
 * address, and the amount actually paid, as a string.
 */
package com.mirevex.tianmeiliveseller.bean;

/**
 * 支付结果（pay_result 事件）；空串表示尚未填写
 */
public class PaymentResultBean {

    /**
     * Each field starts as "", so a getter returns "" for anything never set; a setter given null
     * stores null.
     */
    private String orderId = "";
    private String receiverName = "";
    private String receiverPhone = "";
    private String receiverAddress = "";
    private String realAmount = "";

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getRealAmount() {
        return realAmount;
    }

    /**
     * Stored as text exactly as given; nothing here parses or formats the amount.
     */
    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }
}
