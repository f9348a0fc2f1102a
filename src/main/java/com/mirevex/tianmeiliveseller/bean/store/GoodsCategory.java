/*
 * Models the three-level category tree as nested classes. A first-level entry holds second-level
 * entries, and each of those holds third-level leaves. Only the third level carries an id, so a
 * pick is identified by the leaf's categoryId, and the upper names serve only as labels.
 */
package com.mirevex.tianmeiliveseller.bean.store;

import java.util.List;

/**
 * A first-level goods category with its second and third levels (api/category/list).
 */
public class GoodsCategory {
    private String categoryName;
    /**
     * Null if the response gives no children, so guard before iterating.
     */
    private List<SecondCategoryListBean> secondCategoryList;

    public String getCategoryName() {
        return categoryName;
    }

    public List<SecondCategoryListBean> getSecondCategoryList() {
        return secondCategoryList;
    }

    public static class SecondCategoryListBean {
        private String categoryName;
        private List<ThirdCategoryListBean> thirdCategoryList;

        public String getCategoryName() {
            return categoryName;
        }

        public List<ThirdCategoryListBean> getThirdCategoryList() {
            return thirdCategoryList;
        }

        public static class ThirdCategoryListBean {
            /**
             * A long here, while ThirdCategory and AddGoodsRequest use a String id, so passing it
             * on needs String.valueOf.
             */
            private long categoryId;
            private String categoryName;

            public long getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }
        }
    }
}
