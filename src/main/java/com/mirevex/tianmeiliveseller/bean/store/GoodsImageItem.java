/*
 * One picture cell in a multi-type grid; its item type 0 keeps it apart from the add button's 1.
 * It keeps a Uri, a display path, a stored id and the value to submit, and these are set
 * separately.
 */
package com.mirevex.tianmeiliveseller.bean.store;

import android.net.Uri;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One picture cell of the goods image grids (item type 0). imageUrl is what is submitted,
 * goodsPicPath what is shown; imageId is set for pictures already stored with the goods.
 */
public class GoodsImageItem implements MultiItemEntity {
    private Uri goodsUri;
    private String goodsPicPath;
    private String imageId;
    /**
     * Kept apart from goodsPicPath because the shown source and the submitted value can differ;
     * set it before building the request.
     */
    private String imageUrl;

    public Uri getGoodsUri() {
        return goodsUri;
    }

    public String getGoodsPicPath() {
        return goodsPicPath;
    }

    public void setGoodsPicPath(String goodsPicPath) {
        this.goodsPicPath = goodsPicPath;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
