/*
 * Records one payment with an orderNo, status, amount, txSn, qrAuthCode, expireTime, bankTraceNo
 * and responseTime. Each is a plain field with a getter and setter.
 */
package com.mirevex.tianmeiliveseller.bean;

public class PaymentBean {

    private String orderNo;
    /**
     * Status is free text with no enforced set of values, so any comparison must match the exact
     * string.
     */
    private String status;
    /**
     * The only numeric field. It defaults to 0 when never set.
     */
    private int amount;
    private String txSn;
    private String qrAuthCode;
    /**
     * Both times are stored as unparsed strings. Nothing here compares or parses them.
     */
    private String expireTime;
    private String bankTraceNo;
    private String responseTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getTxSn() {
        return txSn;
    }

    public void setTxSn(String txSn) {
        this.txSn = txSn;
    }

    public String getQrAuthCode() {
        return qrAuthCode;
    }

    public void setQrAuthCode(String qrAuthCode) {
        this.qrAuthCode = qrAuthCode;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getBankTraceNo() {
        return bankTraceNo;
    }

    public void setBankTraceNo(String bankTraceNo) {
        this.bankTraceNo = bankTraceNo;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }
}
