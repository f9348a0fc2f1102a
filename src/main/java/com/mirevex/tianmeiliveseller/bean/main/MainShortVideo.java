/*
 * Data for one short video card: video, play and like counts, anchor, store and product details.
 * It implements Android's Parcelable so it can be passed between components. The Parcel
 * constructor and writeToParcel handle the same nineteen fields in the same order, and anchorName
 * and anchorHeadThumb come last. Only the Parcel constructor is declared, so the class has no
 * implicit no-arg constructor and a plain new MainShortVideo() does not compile.
 */
package com.mirevex.tianmeiliveseller.bean.main;

import android.os.Parcel;
import android.os.Parcelable;

public class MainShortVideo implements Parcelable {
    /**
     * Android looks up this static CREATOR field when it unparcels the object. createFromParcel
     * hands off to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<MainShortVideo> CREATOR = new Creator<MainShortVideo>() {
        @Override
        public MainShortVideo createFromParcel(Parcel in) {
            return new MainShortVideo(in);
        }

        @Override
        public MainShortVideo[] newArray(int size) {
            return new MainShortVideo[size];
        }
    };

    private String shortVideoId;
    private int shortVideoIndex;
    private String shortVideoUrl;
    private String shortPicUrl;
    private String shortVideoDetail;
    private int shortVideoPlayCount;
    private int shortVideoThumbsUpCount;
    private boolean isThumbsUp;
    private String anchorId;
    private String storeId;
    private String storeName;
    private String imgUrl;
    private String spuId;
    private String skuId;
    private String spuTitle;
    private String spuImage;
    /**
     * Stored as a plain int. No currency or unit conversion happens here.
     */
    private int price;

    /**
     * Declared among the accessors instead of with the other fields, but it is still parcelled
     * second to last.
     */
    private String anchorName;
    public String getAnchorHeadThumb() {
        return anchorHeadThumb;
    }

    public void setAnchorHeadThumb(String anchorHeadThumb) {
        this.anchorHeadThumb = anchorHeadThumb;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    /**
     * Last field both written and read. Its position in the parcel order, not in the source, is
     * what matters.
     */
    private String anchorHeadThumb;
    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel carries no
     * field names. If a field is inserted or moved on only one side, every later read picks up the
     * wrong value or type. Null strings survive the trip, since readString returns null for a
     * string written as null.
     */
    protected MainShortVideo(Parcel in) {
        shortVideoId = in.readString();
        shortVideoIndex = in.readInt();
        shortVideoUrl = in.readString();
        shortPicUrl = in.readString();
        shortVideoDetail = in.readString();
        shortVideoPlayCount = in.readInt();
        shortVideoThumbsUpCount = in.readInt();
        // The boolean travels as one byte. Any nonzero byte reads back as true, so the 1 written
        // by writeToParcel restores true.
        isThumbsUp = in.readByte() != 0;
        anchorId = in.readString();
        storeId = in.readString();
        storeName = in.readString();
        imgUrl = in.readString();
        spuId = in.readString();
        skuId = in.readString();
        spuTitle = in.readString();
        spuImage = in.readString();
        price = in.readInt();
        anchorName = in.readString();
        anchorHeadThumb = in.readString();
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

    public String getShortVideoDetail() {
        return shortVideoDetail;
    }

    public void setShortVideoDetail(String shortVideoDetail) {
        this.shortVideoDetail = shortVideoDetail;
    }

    public int getShortVideoPlayCount() {
        return shortVideoPlayCount;
    }

    public void setShortVideoPlayCount(int shortVideoPlayCount) {
        this.shortVideoPlayCount = shortVideoPlayCount;
    }

    public int getShortVideoThumbsUpCount() {
        return shortVideoThumbsUpCount;
    }

    public void setShortVideoThumbsUpCount(int shortVideoThumbsUpCount) {
        this.shortVideoThumbsUpCount = shortVideoThumbsUpCount;
    }

    /**
     * Returns the thumbs-up flag. The doubled "Is" in the name is the name the accessor has.
     */
    public boolean isIsThumbsUp() {
        return isThumbsUp;
    }

    public void setIsThumbsUp(boolean thumbsUp) {
        isThumbsUp = thumbsUp;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSpuTitle() {
        return spuTitle;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }

    public String getSpuImage() {
        return spuImage;
    }

    public void setSpuImage(String spuImage) {
        this.spuImage = spuImage;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shortVideoId);
        dest.writeInt(shortVideoIndex);
        dest.writeString(shortVideoUrl);
        dest.writeString(shortPicUrl);
        dest.writeString(shortVideoDetail);
        dest.writeInt(shortVideoPlayCount);
        dest.writeInt(shortVideoThumbsUpCount);
        // Writes 1 for true and 0 for false. The constructor turns this byte back into a boolean.
        dest.writeByte((byte) (isThumbsUp ? 1 : 0));
        dest.writeString(anchorId);
        dest.writeString(storeId);
        dest.writeString(storeName);
        dest.writeString(imgUrl);
        dest.writeString(spuId);
        dest.writeString(skuId);
        dest.writeString(spuTitle);
        dest.writeString(spuImage);
        dest.writeInt(price);
        dest.writeString(anchorName);
        dest.writeString(anchorHeadThumb);
    }

    /**
     * Returning 0 tells the Parcelable contract that the object holds no file descriptors or other
     * special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
