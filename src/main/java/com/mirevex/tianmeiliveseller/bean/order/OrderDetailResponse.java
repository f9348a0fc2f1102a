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
    private String expireTime;
    private String systemTime;
    private String createTime;
    private String userMessage;
    private int totalFee;
    private int postFee;
    private int couponFee;
    private int saveBuyFee;
    private int payment;
    private OrderStoreItem storeItem;
    private ConsigneeResponse consignee;
    private LogisticsItem orderLogistic;
    private List<OrderDetail> orderDetailList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getImAccount() {
        return imAccount;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public int getPostFee() {
        return postFee;
    }

    public void setPostFee(int postFee) {
        this.postFee = postFee;
    }

    public int getCouponFee() {
        return couponFee;
    }

    public void setCouponFee(int couponFee) {
        this.couponFee = couponFee;
    }

    public int getSaveBuyFee() {
        return saveBuyFee;
    }

    public void setSaveBuyFee(int saveBuyFee) {
        this.saveBuyFee = saveBuyFee;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public OrderStoreItem getStoreItem() {
        return storeItem;
    }

    public void setStoreItem(OrderStoreItem storeItem) {
        this.storeItem = storeItem;
    }

    public ConsigneeResponse getConsignee() {
        return consignee;
    }

    public void setConsignee(ConsigneeResponse consignee) {
        this.consignee = consignee;
    }

    public LogisticsItem getOrderLogistic() {
        return orderLogistic;
    }

    public void setOrderLogistic(LogisticsItem orderLogistic) {
        this.orderLogistic = orderLogistic;
    }

    public List<OrderDetail> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<OrderDetail> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }
}
