/*
 * One order in the paged list: its ids, status, quantity, payment, store and line items, all
 * read-only through getters.
 */
package com.mirevex.tianmeiliveseller.bean.order;

import java.util.List;

/**
 * 订单列表中的一个订单（子单）
 */
public class OrderItem {

    private String orderId;
    private String itemId;
    private int status;
    /**
     * qty and payment are server values; nothing here derives payment from qty or from the line
     * items.
     */
    private int qty;
    private int payment;
    private OrderStoreItem storeItem;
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

    public int getQty() {
        return qty;
    }

    public int getPayment() {
        return payment;
    }

    public OrderStoreItem getStoreItem() {
        return storeItem;
    }

    public List<OrderDetail> getOrderDetailList() {
        return orderDetailList;
    }
}
