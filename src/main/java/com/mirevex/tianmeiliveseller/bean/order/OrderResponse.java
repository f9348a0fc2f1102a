package com.mirevex.tianmeiliveseller.bean.order;

import java.util.List;

/**
 * 订单分页结果
 */
public class OrderResponse {

    private OrderData list;

    public OrderData getList() {
        return list;
    }

    public void setList(OrderData list) {
        this.list = list;
    }

    public static class OrderData {

        private int totalCount;
        private int pageCount;
        private List<OrderItem> data;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public List<OrderItem> getData() {
            return data;
        }

        public void setData(List<OrderItem> data) {
            this.data = data;
        }
    }

    /**
     * 物流单号识别结果
     */
    public static class SalesTypeListBean {
    }
}
