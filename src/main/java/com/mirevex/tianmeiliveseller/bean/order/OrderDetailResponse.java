/*
 * Carries what one order's detail view needs: ids and status, the buyer and chat account, time
 * strings, the fee breakdown, the store, the consignee, the latest logistics entry and the line
 * items. Fields have getters only, so values come from deserialization, and any object or list
 * missing from the response stays null.
 */
package com.mirevex.tianmeiliveseller.bean.order;

import com.mirevex.tianmeiliveseller.bean.ConsigneeResponse;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailResponse {

    private String orderId;
    private String itemId;
    private int status;
    private String imAccount;
    private String userName;
    /**
     * The time fields are raw strings, and nothing here parses them or relates expireTime to
     * systemTime.
     */
    private String expireTime;
    private String systemTime;
    private String createTime;
    private String userMessage;
    /**
     * Fee fields are plain ints. payment is stored as sent and is not computed here from totalFee,
     * postFee, couponFee and saveBuyFee, so a screen should show it rather than recompute it.
     */
    private int totalFee;
    private int postFee;
    private int couponFee;
    private int saveBuyFee;
    private int payment;
    private OrderStoreItem storeItem;
    private ConsigneeResponse consignee;
    /**
     * A single LogisticsItem, not a list: only one tracking entry is carried, unlike the full
     * track in LogisticsDetailResponse.
     */
    private LogisticsItem orderLogistic;
    /**
     * Null when the JSON omits it; iterate only after a null check.
     */
    private List<OrderDetail> orderDetailList;

    public String getOrderId() {
        return orderId;
    }

    public String getItemId() {
        return itemId;
    }

    public int getStatus() {
        return status;
    }

    public String getImAccount() {
        return imAccount;
    }

    public String getUserName() {
        return userName;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public int getPostFee() {
        return postFee;
    }

    public int getCouponFee() {
        return couponFee;
    }

    public int getSaveBuyFee() {
        return saveBuyFee;
    }

    public int getPayment() {
        return payment;
    }

    public OrderStoreItem getStoreItem() {
        return storeItem;
    }

    public ConsigneeResponse getConsignee() {
        return consignee;
    }

    public LogisticsItem getOrderLogistic() {
        return orderLogistic;
    }

    public List<OrderDetail> getOrderDetailList() {
        return orderDetailList;
    }
}
