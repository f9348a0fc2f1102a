/*
 * Holds the summary shown when a broadcast ends: the anchor's id, name and avatar, the broadcast
 * time and duration, counts of new follows, online users, likes and comments, the amount spent and
 * gifts received, and whether the viewer follows the anchor. Most figures are Strings, so they are
 * shown as received without arithmetic. The class is Parcelable, which lets the summary be handed
 * to another screen in a Bundle, with the Parcel constructor and writeToParcel moving the same 12
 * values in the same order. A public no-argument constructor also allows building an instance
 * field by field with setters.
 */
package com.mirevex.tianmeiliveseller.bean.live;

import android.os.Parcel;
import android.os.Parcelable;

public class EndCasterBean implements Parcelable {
    private String anchorId;

    private String time; //直播时间

    private String durationTime; //直播时长

    /**
     * Counts here are Strings, so a value like "12" must be parsed by the caller before any
     * arithmetic, and a missing count is null rather than 0.
     */
    private String newFollow; //直播间新增关注数量

    private String onlineUserCount; //直播间在线人数

    private String thumbsUpCount; //直播间获赞数量

    private String totalAmount; //直播间今日消费总额

    /**
     * Exposed through isAttention and setAttention, and parceled as a single byte.
     */
    private boolean isAttention; //是否关注了主播

    /**
     * This count is the only int among the figures.
     */
    private int commentAmount; //评论数量

    private String headUrl;//主播头像
    private String anchorName; //主播昵称
    private String totalGiftValue; //直播获得打赏金额


    /**
     * Reads 12 values in the order writeToParcel writes them, from anchorId to totalGiftValue;
     * both methods must change together when a field is added or reordered.
     */
    protected EndCasterBean(Parcel in) {
        anchorId = in.readString();
        time = in.readString();
        durationTime = in.readString();
        newFollow = in.readString();
        onlineUserCount = in.readString();
        thumbsUpCount = in.readString();
        totalAmount = in.readString();
        // Any non-zero byte is read as true.
        isAttention = in.readByte() != 0;
        commentAmount = in.readInt();
        headUrl = in.readString();
        anchorName = in.readString();
        // totalGiftValue is the last value written, so it must stay the last value read.
        totalGiftValue=in.readString();
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }

    public String getNewFollow() {
        return newFollow;
    }

    public void setNewFollow(String newFollow) {
        this.newFollow = newFollow;
    }

    public String getOnlineUserCount() {
        return onlineUserCount;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setOnlineUserCount(String onlineUserCount) {
        this.onlineUserCount = onlineUserCount;
    }

    public String getThumbsUpCount() {
        return thumbsUpCount;
    }

    public void setThumbsUpCount(String thumbsUpCount) {
        this.thumbsUpCount = thumbsUpCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public static final Creator<EndCasterBean> CREATOR = new Creator<EndCasterBean>() {
        @Override
        public EndCasterBean createFromParcel(Parcel in) {
            return new EndCasterBean(in);
        }

        @Override
        public EndCasterBean[] newArray(int size) {
            return new EndCasterBean[size];
        }
    };

    /**
     * Leaves every String null, isAttention false and commentAmount 0 until the setters run.
     */
    public EndCasterBean() {
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public int getCommentAmount() {
        return commentAmount;
    }

    public void setCommentAmount(int commentAmount) {
        this.commentAmount = commentAmount;
    }

    /**
     * Returns 0 because none of the fields carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the sequence the Parcel constructor reads.
        dest.writeString(anchorId);
        dest.writeString(time);
        dest.writeString(durationTime);
        dest.writeString(newFollow);
        dest.writeString(onlineUserCount);
        dest.writeString(thumbsUpCount);
        dest.writeString(totalAmount);
        // true is written as 1 and false as 0.
        dest.writeByte((byte) (isAttention ? 1 : 0));
        dest.writeInt(commentAmount);
        dest.writeString(headUrl);
        dest.writeString(anchorName);
        dest.writeString(totalGiftValue);
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getTotalGiftValue() {
        return totalGiftValue;
    }

    public void setTotalGiftValue(String totalGiftValue) {
        this.totalGiftValue = totalGiftValue;
    }
}
