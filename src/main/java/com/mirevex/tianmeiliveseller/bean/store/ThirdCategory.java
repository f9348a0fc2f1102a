/*
 * A read-only leaf category whose id is a String, unlike the long id on GoodsCategory's third
 * level.
 */
package com.mirevex.tianmeiliveseller.bean.store;

/**
 * A third-level goods category from api/category/third/list.
 */
public class ThirdCategory {
    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
