/*
 * An immutable pair fixed in the constructor, so each count update needs a new instance.
 */
package com.mirevex.tianmeiliveseller.bean.order;

/**
 * 订单列表某个 tab 的数量（EventBus order_tab_num）
 */
public class OrderTab {

    private int position;
    private int count;

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }

    public OrderTab(int position, int count) {
        this.position = position;
        this.count = count;
    }
}
