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

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public OrderTab(int position, int count) {
        this.position = position;
        this.count = count;
    }
}
