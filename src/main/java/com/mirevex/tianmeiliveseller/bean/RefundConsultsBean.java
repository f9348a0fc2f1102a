/*
 * One entry in a refund's negotiation history: the message text and its creation time, both kept
 * as strings.
 */
package com.mirevex.tianmeiliveseller.bean;

/**
 * 退款协商记录
 */
public class RefundConsultsBean {

    private String message;
    private String createTime;

    public String getMessage() {
        return message;
    }

    public String getCreateTime() {
        return createTime;
    }
}
