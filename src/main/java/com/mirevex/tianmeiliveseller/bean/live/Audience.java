/*
 * Describes one live or replayed broadcast as a viewer or the anchor sees it: the stream and
 * replay addresses, room and anchor identity, instant-messaging credentials, store details, live
 * counters, ownership and coupon flags, and the list of goods offered. The class implements
 * Parcelable so a whole instance can be passed through an Android Intent or Bundle. The protected
 * Parcel constructor and writeToParcel must handle the same 30 values in the same sequence.
 * CREATOR is the entry point the platform uses to rebuild an instance. Outside parceling, fields
 * are filled and read through plain setters and getters.
 */
package com.mirevex.tianmeiliveseller.bean.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirevex.tianmeiliveseller.bean.GoodsItem;

import java.util.List;

public class Audience implements Parcelable {

    /**
     * playUrl : 播放地址
     * roomId : 9111578
     * anchorId : 6
     * anchorName : 主播昵称
     * anchorImg : url
     * isFollow : 0/1 0未关注， 1关注
     * noticeId : 2
     * noticeTitle : 今晚8点进行搞笑
     * livingTime : 2018-05-19 20:00:00
     * playType : 0/1 0回播，1直播
     * address : 直播地址
     * imAccount : 6
     * imUserSig : sign
     * imGroupId : 5
     * storeId : 2
     * storeName : 店铺名称
     * storeImg : url
     * onlineUserCount : 本场直播在线人数
     * thumbsUpCount : 本场直播获赞数
     * livingStatus : 直播状态
     * livingDuration : 直播时长
     * isOwn : 1.主播点开自己账号的正在直播页面，2.主播点开自己账号的直播回放页面，3.用户点开主播的正在直播的页面，4点开主播的回放页面
     * isget ：点击获取优惠券isget为true,未点击为false
     * goodsCount:商品数量
     * recordVodUrl:回播地址
     * recordStartTime:回播开始时间
     * recordEndTime:回播结束时间
     * goodsList:商品列表
     */


    private String playUrl;
    private String roomId;
    private String anchorId;
    private String anchorName;
    private String anchorImg;
    /**
     * Kept as a boolean although the field comment describes a 0/1 value; in a Parcel it travels
     * as a byte.
     */
    private boolean isFollow;
    private String noticeId;
    private String noticeTitle;
    private String livingTime;
    /**
     * Per the field comment 0 means replay and 1 means live, but nothing here checks the value.
     */
    private int playType;
    private String address;
    private String imAccount;
    private String imUserSig;
    private String imGroupId;
    private String storeId;
    private String storeName;
    private String storeImg;
    private int onlineUserCount;
    private int thumbsUpCount;
    private int livingStatus;
    private String livingDuration;
    private String pictureUrl1;
    private String pictureUrl2;
    /**
     * Not validated; any int set here is parceled and returned unchanged.
     */
    private int isOwn;
    /**
     * The accessors are named isGet and setGet, so code looking for a getIsGet method will not
     * find it.
     */
    private boolean isGet;
    private int goodsCount;
    private String recordVodUrl;
    private String recordStartTime;
    private String recordEndTime;

    /**
     * Parceled as a typed list of GoodsItem, so GoodsItem must supply its own Parcelable CREATOR
     * for the round trip to work.
     */
    private List<GoodsItem> goodsList;

    public String getPictureUrl1() {
        return pictureUrl1;
    }

    public void setPictureUrl1(String pictureUrl1) {
        this.pictureUrl1 = pictureUrl1;
    }

    public String getPictureUrl2() {
        return pictureUrl2;
    }

    public void setPictureUrl2(String pictureUrl2) {
        this.pictureUrl2 = pictureUrl2;
    }

    /**
     * Returns the raw code; callers decide the screen mode by comparing it against the values 1 to
     * 4 from the field comment.
     */
    public int getIsOwn() {
        return isOwn;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    /**
     * The getter has the same name as the field.
     */
    public boolean isGet() {
        return isGet;
    }

    public void setGet(boolean get) {
        isGet = get;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorImg() {
        return anchorImg;
    }

    public void setAnchorImg(String anchorImg) {
        this.anchorImg = anchorImg;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getLivingTime() {
        return livingTime;
    }

    public void setLivingTime(String livingTime) {
        this.livingTime = livingTime;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImAccount() {
        return imAccount;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public String getImUserSig() {
        return imUserSig;
    }

    public void setImUserSig(String imUserSig) {
        this.imUserSig = imUserSig;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreImg() {
        return storeImg;
    }

    public void setStoreImg(String storeImg) {
        this.storeImg = storeImg;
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

    public int getLivingStatus() {
        return livingStatus;
    }

    public void setLivingStatus(int livingStatus) {
        this.livingStatus = livingStatus;
    }

    public String getLivingDuration() {
        return livingDuration;
    }

    public void setLivingDuration(String livingDuration) {
        this.livingDuration = livingDuration;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getRecordVodUrl() {
        return recordVodUrl;
    }

    public void setRecordVodUrl(String recordVodUrl) {
        this.recordVodUrl = recordVodUrl;
    }

    public String getRecordStartTime() {
        return recordStartTime;
    }

    public void setRecordStartTime(String recordStartTime) {
        this.recordStartTime = recordStartTime;
    }

    public String getRecordEndTime() {
        return recordEndTime;
    }

    public void setRecordEndTime(String recordEndTime) {
        this.recordEndTime = recordEndTime;
    }

    public List<GoodsItem> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsItem> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them: 21 identity, messaging,
     * store and counter values, then isGet, isOwn, the two picture URLs, goodsCount, the three
     * replay values and finally goodsList, 30 values in all. Any field added, removed or moved
     * must change both methods the same way. Otherwise later reads pick up values meant for other
     * fields, or fail when the data runs out.
     */
    protected Audience(Parcel in) {
        playUrl = in.readString();
        roomId = in.readString();
        anchorId = in.readString();
        anchorName = in.readString();
        anchorImg = in.readString();
        // Booleans are stored as a byte; any non-zero byte becomes true, matching the 1/0 written
        // at the mirror step.
        isFollow = in.readByte() != 0;
        noticeId = in.readString();
        noticeTitle = in.readString();
        livingTime = in.readString();
        playType = in.readInt();
        address = in.readString();
        imAccount = in.readString();
        imUserSig = in.readString();
        imGroupId = in.readString();
        storeId = in.readString();
        storeName = in.readString();
        storeImg = in.readString();
        onlineUserCount = in.readInt();
        thumbsUpCount = in.readInt();
        livingStatus = in.readInt();
        livingDuration = in.readString();
        isGet = in.readByte() != 0;
        isOwn = in.readInt();
        pictureUrl1 = in.readString();
        pictureUrl2 = in.readString();
        goodsCount = in.readInt();
        recordVodUrl = in.readString();
        recordStartTime = in.readString();
        recordEndTime = in.readString();
        // Rebuilds the list through GoodsItem.CREATOR; a list written as null comes back as null
        // rather than as an empty list.
        goodsList=in.createTypedArrayList(GoodsItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel keeps no field names, so the sequence alone links each write to its read in
        // the constructor.
        dest.writeString(playUrl);
        dest.writeString(roomId);
        dest.writeString(anchorId);
        dest.writeString(anchorName);
        dest.writeString(anchorImg);
        // Writes true as 1 and false as 0, so the constructor's non-zero test restores the same
        // value.
        dest.writeByte((byte) (isFollow ? 1 : 0));
        dest.writeString(noticeId);
        dest.writeString(noticeTitle);
        dest.writeString(livingTime);
        dest.writeInt(playType);
        dest.writeString(address);
        dest.writeString(imAccount);
        dest.writeString(imUserSig);
        dest.writeString(imGroupId);
        dest.writeString(storeId);
        dest.writeString(storeName);
        dest.writeString(storeImg);
        dest.writeInt(onlineUserCount);
        dest.writeInt(thumbsUpCount);
        dest.writeInt(livingStatus);
        dest.writeString(livingDuration);
        // isGet is written here, after livingDuration and before isOwn, matching the read order.
        dest.writeByte((byte) (isGet ? 1 : 0));
        dest.writeInt(isOwn);
        dest.writeString(pictureUrl1);
        dest.writeString(pictureUrl2);
        // Same order as the Parcel constructor reads
        dest.writeInt(goodsCount);
        dest.writeString(recordVodUrl);
        dest.writeString(recordStartTime);
        dest.writeString(recordEndTime);
        // Writes the size followed by each GoodsItem's own parceled form; the constructor relies
        // on the same element type to read it back.
        dest.writeTypedList(goodsList);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object.
        return 0;
    }

    /**
     * Android looks up a public static field with this exact name to rebuild Audience objects from
     * a Parcel; renaming it breaks unparceling.
     */
    public static final Creator<Audience> CREATOR = new Creator<Audience>() {
        @Override
        public Audience createFromParcel(Parcel in) {
            return new Audience(in);
        }

        @Override
        public Audience[] newArray(int size) {
            // Used by the framework when it needs an array of Audience, for example for a parceled
            // array; slots start as null.
            return new Audience[size];
        }
    };
}
