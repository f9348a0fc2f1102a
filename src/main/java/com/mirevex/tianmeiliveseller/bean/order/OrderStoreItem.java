/*
 * Holds only the store name shown with an order; it is null if the response omits it.
 */
package com.mirevex.tianmeiliveseller.bean.order;

/**
 * 订单所属店铺
 */
public class OrderStoreItem {

    private String name;

    public String getName() {
        return name;
    }
}
