/*
 * Smaller holder for a short video's id, video and cover URLs, description and goods count, with
 * plain getters and setters. Unlike ShortVideoDetail, it does not implement Parcelable, so it
 * cannot be written to a Parcel as it stands.
 */
package com.mirevex.tianmeiliveseller.bean.shortvideo;

public class ShortVideoInfo {
    private String shortVideoId;
    private String shortVideoUrl;
    private String shortPicUrl;
    private String shortVidelDetail;
    /**
     * goodsCount reads 0 when never set, which cannot be told apart from an explicit zero.
     */
    private int goodsCount;

    public String getShortVideoId() {
        return shortVideoId;
    }

    public void setShortVideoId(String shortVideoId) {
        this.shortVideoId = shortVideoId;
    }

    public String getShortVideoUrl() {
        return shortVideoUrl;
    }

    public void setShortVideoUrl(String shortVideoUrl) {
        this.shortVideoUrl = shortVideoUrl;
    }

    public String getShortPicUrl() {
        return shortPicUrl;
    }

    public void setShortPicUrl(String shortPicUrl) {
        this.shortPicUrl = shortPicUrl;
    }

    public String getShortVidelDetail() {
        return shortVidelDetail;
    }

    public void setShortVidelDetail(String shortVidelDetail) {
        this.shortVidelDetail = shortVidelDetail;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }
}
