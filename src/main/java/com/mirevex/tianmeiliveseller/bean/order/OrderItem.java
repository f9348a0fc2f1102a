package com.mirevex.tianmeiliveseller.bean.order;

import java.util.List;

/**
 * 订单列表中的一个订单（子单）
 */
public class OrderItem {

    private String orderId;
    private String itemId;
    private int status;
    private int qty;
    private int payment;
    private OrderStoreItem storeItem;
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

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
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

    public List<OrderDetail> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<OrderDetail> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }
}
