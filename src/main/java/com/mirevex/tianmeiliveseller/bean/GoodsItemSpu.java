/*
 * Carries a short product summary (title, price, images, spuId and skuId) plus an addshop flag,
 * and is Parcelable. The public constructors build an empty item, an item with only the flag set,
 * or a fully filled item. The Parcel constructor reads the seven values back in the order
 * writeToParcel writes them, and CREATOR exposes it to the framework.
 */
package com.mirevex.tianmeiliveseller.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsItemSpu implements Parcelable {

    /**
     * 商品标题
     */
    private String title;

    /**
     * 默认售价
     */
    private int price;

    /**
     * 商品主图
     */
    private String masterUrl;

    /**
     * 商品缩略图
     */
    private String thumbUrl;

    /**
     * 商品spuId
     */
    private String spuId;

    /**
     * 默认selectSku(也是最低价SKu)
     */

    private String skuId;
    /**
     * Defaults to false and is parceled as a single byte after the six product values.
     */
    private boolean addshop;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getMasterUrl() {
        return masterUrl;
    }

    public void setMasterUrl(String masterUrl) {
        this.masterUrl = masterUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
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

    public boolean isAddshop() {
        return addshop;
    }

    public void setAddshop(boolean addshop) {
        this.addshop = addshop;
    }

    public GoodsItemSpu(){

    }
    /**
     * Sets only the flag, so every string stays null and price stays 0.
     */
    public GoodsItemSpu(boolean addshop){
        this.addshop=addshop;
    }
    /**
     * Copies each argument straight into its field with no null or range checks. The flag comes
     * last, matching field order.
     */
    public GoodsItemSpu(String title, int price, String masterUrl, String thumbUrl, String spuId, String skuId,boolean addshop){
        this.title=title;
        this.price=price;
        this.masterUrl=masterUrl;
        this.thumbUrl=thumbUrl;
        this.spuId=spuId;
        this.skuId=skuId;
        this.addshop=addshop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is title, price, images, ids, then the flag. The Parcel constructor must read
        // in this same sequence, or every later value is misread.
        dest.writeString(this.title);
        dest.writeInt(this.price);
        dest.writeString(this.masterUrl);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.spuId);
        dest.writeString(this.skuId);
        dest.writeByte(this.addshop ? (byte) 1 : (byte) 0);
    }

    protected GoodsItemSpu(Parcel in) {
        this.title = in.readString();
        this.price = in.readInt();
        this.masterUrl = in.readString();
        this.thumbUrl = in.readString();
        this.spuId = in.readString();
        this.skuId = in.readString();
        // Any non-zero byte becomes true, which matches the 1 or 0 written above.
        this.addshop = in.readByte() != 0;
    }

    public static final Creator<GoodsItemSpu> CREATOR = new Creator<GoodsItemSpu>() {
        @Override
        public GoodsItemSpu createFromParcel(Parcel source) {
            return new GoodsItemSpu(source);
        }

        @Override
        public GoodsItemSpu[] newArray(int size) {
            return new GoodsItemSpu[size];
        }
    };
}
