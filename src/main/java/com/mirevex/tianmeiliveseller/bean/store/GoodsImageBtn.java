/*
 * The add-button cell placed after the pictures in a multi-type grid. getItemType returns 1 so the
 * adapter binds it apart from GoodsImageItem, which returns 0.
 */
package com.mirevex.tianmeiliveseller.bean.store;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The trailing "add picture" cell of the goods image grids (item type 1); currentCount is the
 * number of pictures before it.
 */
public class GoodsImageBtn implements MultiItemEntity {
    /**
     * Fixed at construction, so when the pictures change a new button is built; after a third
     * picture is added, for example, it holds 3.
     */
    private int currentCount;

    public GoodsImageBtn(int currentCount) {
        this.currentCount = currentCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
