/*
 * Wraps one page of orders. The outer list field holds an OrderData with the total count, the page
 * count and that page's orders.
 */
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

    public static class OrderData {

        /**
         * Compare the page just loaded with pageCount to tell whether more pages remain; for
         * example, page 3 when pageCount is 3 is the last.
         */
        private int totalCount;
        private int pageCount;
        private List<OrderItem> data;

        public int getTotalCount() {
            return totalCount;
        }

        public int getPageCount() {
            return pageCount;
        }

        public List<OrderItem> getData() {
            return data;
        }
    }
}
