/*
 * Returns one page of goods along with the counts for the on-sale, in-review and removed tabs, so
 * every tab header can be refreshed from one reply. The page itself sits in the nested GoodsManage
 * with its total and page counts.
 */
package com.mirevex.tianmeiliveseller.bean.store;

import com.mirevex.tianmeiliveseller.bean.GoodsItem;

import java.util.List;

/**
 * One page of the seller's goods (api/admin/m/spu/page) with the counts of all three tabs.
 */
public class GoodsManageResponse {
    private GoodsManage list;
    /**
     * 在售商品数
     */
    private int salesCount;
    /**
     * 审核中商品数
     */
    private int auditCount;
    /**
     * 已下架商品数
     */
    private int removedCount;

    public GoodsManage getList() {
        return list;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public int getAuditCount() {
        return auditCount;
    }

    public int getRemovedCount() {
        return removedCount;
    }

    public static class GoodsManage {
        private int totalCount;
        /**
         * Compare it with the page requested to stop loading; for example, stop after page 2 when
         * pageCount is 2.
         */
        private int pageCount;
        /**
         * Null if the response omits it, so check before handing it to an adapter.
         */
        private List<GoodsItem> goodsItemList;

        public int getTotalCount() {
            return totalCount;
        }

        public int getPageCount() {
            return pageCount;
        }

        public List<GoodsItem> getGoodsItemList() {
            return goodsItemList;
        }
    }
}
