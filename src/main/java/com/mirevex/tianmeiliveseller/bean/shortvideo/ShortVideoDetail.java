/*
 * Describes one short video as a viewer sees it: ids, video and cover URLs, description, counts in
 * numeric and text form, viewer flags, anchor and store details, live-room data, category and tag.
 * It is passed between Android components as a Parcelable. writeToParcel and the protected Parcel
 * constructor, reached through CREATOR, must list the fields in exactly the same order and with
 * matching types, because the Parcel stores values by position. Each boolean travels as one byte,
 * 1 for true and 0 for false.
 */
package com.mirevex.tianmeiliveseller.bean.shortvideo;

import android.os.Parcel;
import android.os.Parcelable;

public class ShortVideoDetail implements Parcelable {

    /**
     * Held as an int rather than a boolean, so any value can be stored; this class assigns no
     * meaning to particular values.
     */
    private int isCurrentVod;
    private String shortVideoId;//视频id
    /**
     * Stored as an int with no range check, and nothing here ties it to the size of a list.
     */
    private int shortVideoIndex;//当前视频序号
    private String shortVideoUrl;//网络地址
    /**
     * shortVideoUrl and shortPicUrl are raw Strings, and no URL parsing or validation happens
     * here.
     */
    private String shortPicUrl;//图片地址
    private String shortVidelDetail;//视频描述
    /**
     * The numeric like and play counts are stored apart from their text forms
     * shortVodThumbsUpCountStr and shortVodPlayCountStr, so setting one form does not update the
     * other. A caller that changes a count must update both forms itself.
     */
    private int shortVideoThumbsUpCount;//点赞数量
    private int shortVideoPlayCount;//浏览人数
    /**
     * isGet, isLast, isThumbsUp and isFollow each have two accessor pairs, for example
     * isGet/setGet and isIsGet/setIsGet. Both pairs read and write the same field.
     */
    private boolean isGet;//是否获取到
    private boolean isLast;//是否最后一步
    private boolean isThumbsUp;//是否赞过
    private String anchorId;//主播id
    private String anchorName;//主播名字
    private String anchorImg;//主播图片
    /**
     * anchor is a separate String from anchorId. Both are parceled, and neither is copied from the
     * other.
     */
    private String anchor;//主播id
    private boolean isFollow;//是否关注
    private String storeId;//店铺Id
    private String storeName;//店铺名字
    private String storeImg;//店铺图片
    /**
     * isOwn and liveStatus are int codes; this class defines no meaning for particular values and
     * performs no checks.
     */
    private int isOwn;
    private int liveStatus;
    private String roomId;
    private int goodsCount;
    private String shortVodThumbsUpCountStr;
    private String shortVodPlayCountStr;
    private String shortVideoShareCountStr;
    private String shortVideoCommentCountStr;
    /**
     * shortVideoShareCount and shortVideoCommentCount pair with the share and comment count
     * strings above. Like the like and play counts, they are stored independently of their text
     * forms.
     */
    private int shortVideoShareCount;
    private int shortVideoCommentCount;
    private String classification;
    private String tag;
    /**
     * hasRead is the last value written and read, so a new parceled field goes after it in both
     * writeToParcel and the constructor.
     */
    private boolean hasRead;

    public int getIsCurrentVod() {
        return isCurrentVod;
    }

    public void setIsCurrentVod(int isCurrentVod) {
        this.isCurrentVod = isCurrentVod;
    }

    /**
     * Reads values in writeToParcel's order: strings with readString, ints with readInt, and
     * booleans as a byte. If the order or a type differs from what was written, every value after
     * that point comes from the wrong offset.
     */
    protected ShortVideoDetail(Parcel in) {
        shortVideoId = in.readString();
        shortVideoIndex = in.readInt();
        shortVideoUrl = in.readString();
        shortPicUrl = in.readString();
        shortVidelDetail = in.readString();
        shortVideoThumbsUpCount = in.readInt();
        shortVideoPlayCount = in.readInt();
        // The readByte() != 0 test turns the stored byte back into a boolean, so any nonzero byte
        // reads as true, matching the 1 written for true.
        isGet = in.readByte() != 0;
        isLast = in.readByte() != 0;
        isThumbsUp = in.readByte() != 0;
        anchorId = in.readString();
        anchorName = in.readString();
        anchorImg = in.readString();
        anchor = in.readString();
        isFollow = in.readByte() != 0;
        storeId = in.readString();
        storeName = in.readString();
        storeImg = in.readString();
        isOwn = in.readInt();
        liveStatus = in.readInt();
        roomId = in.readString();
        goodsCount = in.readInt();
        shortVodThumbsUpCountStr = in.readString();
        shortVodPlayCountStr = in.readString();
        shortVideoShareCountStr = in.readString();
        shortVideoCommentCountStr = in.readString();
        shortVideoShareCount = in.readInt();
        shortVideoCommentCount = in.readInt();
        classification = in.readString();
        tag = in.readString();
        hasRead = in.readByte() != 0;
    }

    public boolean isHasRead() {
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public boolean isGet() {
        return isGet;
    }

    public void setGet(boolean get) {
        isGet = get;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public boolean isThumbsUp() {
        return isThumbsUp;
    }

    public void setThumbsUp(boolean thumbsUp) {
        isThumbsUp = thumbsUp;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }


    public String getShortVodThumbsUpCountStr() {
        return shortVodThumbsUpCountStr;
    }

    public void setShortVodThumbsUpCountStr(String shortVodThumbsUpCountStr) {
        this.shortVodThumbsUpCountStr = shortVodThumbsUpCountStr;
    }

    public String getShortVodPlayCountStr() {
        return shortVodPlayCountStr;
    }

    public void setShortVodPlayCountStr(String shortVodPlayCountStr) {
        this.shortVodPlayCountStr = shortVodPlayCountStr;
    }

    public String getShortVideoShareCountStr() {
        return shortVideoShareCountStr;
    }

    public void setShortVideoShareCountStr(String shortVideoShareCountStr) {
        this.shortVideoShareCountStr = shortVideoShareCountStr;
    }

    public String getShortVideoCommentCountStr() {
        return shortVideoCommentCountStr;
    }

    public void setShortVideoCommentCountStr(String shortVideoCommentCountStr) {
        this.shortVideoCommentCountStr = shortVideoCommentCountStr;
    }

    public int getShortVideoShareCount() {
        return shortVideoShareCount;
    }

    public void setShortVideoShareCount(int shortVideoShareCount) {
        this.shortVideoShareCount = shortVideoShareCount;
    }

    public int getShortVideoCommentCount() {
        return shortVideoCommentCount;
    }

    public void setShortVideoCommentCount(int shortVideoCommentCount) {
        this.shortVideoCommentCount = shortVideoCommentCount;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getShortVideoId() {
        return shortVideoId;
    }

    public void setShortVideoId(String shortVideoId) {
        this.shortVideoId = shortVideoId;
    }

    public int getShortVideoIndex() {
        return shortVideoIndex;
    }

    public void setShortVideoIndex(int shortVideoIndex) {
        this.shortVideoIndex = shortVideoIndex;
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

    public int getShortVideoThumbsUpCount() {
        return shortVideoThumbsUpCount;
    }

    public void setShortVideoThumbsUpCount(int shortVideoThumbsUpCount) {
        this.shortVideoThumbsUpCount = shortVideoThumbsUpCount;
    }

    public int getShortVideoPlayCount() {
        return shortVideoPlayCount;
    }

    public void setShortVideoPlayCount(int shortVideoPlayCount) {
        this.shortVideoPlayCount = shortVideoPlayCount;
    }

    /**
     * Second accessor pair for isGet. It shares its field with isGet()/setGet(), so a value set
     * through either pair is seen by both.
     */
    public boolean isIsGet() {
        return isGet;
    }

    public void setIsGet(boolean isGet) {
        this.isGet = isGet;
    }

    public boolean isIsLast() {
        return isLast;
    }

    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }

    public boolean isIsThumbsUp() {
        return isThumbsUp;
    }

    public void setIsThumbsUp(boolean isThumbsUp) {
        this.isThumbsUp = isThumbsUp;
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

    public boolean isIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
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

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    /**
     * Writes thirty-one values: strings with writeString, ints with writeInt, and the five
     * booleans as one byte each; flags is not used. For example, isThumbsUp = true is written as
     * byte 1 and read back as true by the constructor's readByte() != 0 test.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shortVideoId);
        dest.writeInt(shortVideoIndex);
        dest.writeString(shortVideoUrl);
        dest.writeString(shortPicUrl);
        dest.writeString(shortVidelDetail);
        dest.writeInt(shortVideoThumbsUpCount);
        dest.writeInt(shortVideoPlayCount);
        dest.writeByte((byte) (isGet ? 1 : 0));
        dest.writeByte((byte) (isLast ? 1 : 0));
        dest.writeByte((byte) (isThumbsUp ? 1 : 0));
        dest.writeString(anchorId);
        dest.writeString(anchorName);
        dest.writeString(anchorImg);
        dest.writeString(anchor);
        dest.writeByte((byte) (isFollow ? 1 : 0));
        dest.writeString(storeId);
        dest.writeString(storeName);
        dest.writeString(storeImg);
        dest.writeInt(isOwn);
        dest.writeInt(liveStatus);
        dest.writeString(roomId);
        dest.writeInt(goodsCount);
        dest.writeString(shortVodThumbsUpCountStr);
        dest.writeString(shortVodPlayCountStr);
        dest.writeString(shortVideoShareCountStr);
        dest.writeString(shortVideoCommentCountStr);
        dest.writeInt(shortVideoShareCount);
        dest.writeInt(shortVideoCommentCount);
        dest.writeString(classification);
        dest.writeString(tag);
        dest.writeByte((byte) (hasRead ? 1 : 0));
    }

    /**
     * Lets Parcel rebuild instances through the protected constructor. newArray returns an array
     * of the given size filled with nulls.
     */
    public static final Creator<ShortVideoDetail> CREATOR = new Creator<ShortVideoDetail>() {
        @Override
        public ShortVideoDetail createFromParcel(Parcel in) {
            return new ShortVideoDetail(in);
        }

        @Override
        public ShortVideoDetail[] newArray(int size) {
            return new ShortVideoDetail[size];
        }
    };

    /**
     * Returns 0 because only strings and primitives are written, and none of them are file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
