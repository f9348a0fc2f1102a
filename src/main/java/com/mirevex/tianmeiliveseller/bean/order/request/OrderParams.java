/*
 * Holds paging input in the nested Params, which has setters only because the app writes it and
 * serialization reads it.
 */
package com.mirevex.tianmeiliveseller.bean.order.request;

/**
 * 订单分页参数（pageParm）
 */
public class OrderParams {

    public static class Params {

        /**
         * Both are 0 until set, so set page and limit before sending.
         */
        private int page;
        private int limit;

        public void setPage(int page) {
            this.page = page;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }
    }
}
