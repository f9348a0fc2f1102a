/*
 * Carries the figures shown for an anchor's live preview or summary, holding times and durations
 * as strings, audience and sales counts as ints, and the notice's id, picture, title and detail
 * text. It is a plain mutable holder with one getter and one setter per field. It has no logic and
 * no Parcelable support, so copying it between screens is left to its callers.
 */
package com.mirevex.tianmeiliveseller.bean.live;

public class AnchorPreview {

    /**
     * airTime : 返回时间
     * rangeTime : 直播预告时间范围
     * durationTime : 直播时长
     * followCount : 新增关注数
     * totalAmount : 直播间新增金额
     * onlineUserCount : 在线人数
     * thumbsUpCount : 点赞人数
     * goodsCount:直播商品数量
     * totalGiftValue:直播距离获得打赏金额
     */

    private String airTime;
    /**
     * The time fields are kept as text and are never parsed here, so their format is whatever the
     * source supplies; comparing or doing arithmetic on them needs parsing by the caller.
     */
    private String rangeTime;
    private String durationTime;
    private int followCount;
    /**
     * Money and count fields are ints, so an unset value reads as 0 and cannot be told apart from
     * a real zero.
     */
    private int totalAmount;
    private int onlineUserCount;
    private int thumbsUpCount;
    /**
     * The notice id, picture, detail and title are not covered by the field comment above; they
     * start as null until a setter runs.
     */
    private String noticeId;
    private String pictureUrl;
    private String detail;
    private String title;
    private int goodsCount;
    /**
     * Kept as an int here, while EndCasterBean keeps its totalGiftValue as a String.
     */
    private int totalGiftValue;

    public String getAirTime() {
        return airTime;
    }

    public void setAirTime(String airTime) {
        this.airTime = airTime;
    }

    public String getRangeTime() {
        return rangeTime;
    }

    public void setRangeTime(String rangeTime) {
        this.rangeTime = rangeTime;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }

    public void setOnlineUserCount(int onlineUserCount) {
        this.onlineUserCount = onlineUserCount;
    }

    public int getThumbsUpCount() {
        return thumbsUpCount;
    }

    public void setThumbsUpCount(int thumbsUpCount) {
        this.thumbsUpCount = thumbsUpCount;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    /**
     * Accessors for title and detail appear in a different order from the field declarations; the
     * order has no effect.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getTotalGiftValue() {
        return totalGiftValue;
    }

    public void setTotalGiftValue(int totalGiftValue) {
        this.totalGiftValue = totalGiftValue;
    }
}
