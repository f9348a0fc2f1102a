/*
 * A Parcelable data holder for one product item: store, SPU and SKU ids, title, image URLs,
 * attribute links, and integer price, quantity and sale figures. Setters fill it, and Android's
 * Parcel machinery copies it between components. writeToParcel and the Parcel constructor have to
 * handle the twelve fields in the same order and with the same types. The CREATOR field is how the
 * framework rebuilds instances on the receiving side.
 */
package com.mirevex.tianmeiliveseller.bean.shortvideo;

import android.os.Parcel;
import android.os.Parcelable;

public class ShortVideoProduct implements Parcelable {
    private String storeId;
    private String spuId;
    private String skuId;
    private String title;
    /**
     * Kept as an int with no conversion anywhere in this class, so callers decide the unit. Any
     * value outside the int range overflows before it reaches this field.
     */
    private int price;
    private int quantity;
    private String masterUrl;
    private String thumbUrl;
    private String attrIdLink;
    private String attrNameLink;
    private int currentSale;
    private int saleAmount;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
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

    public String getAttrIdLink() {
        return attrIdLink;
    }

    public void setAttrIdLink(String attrIdLink) {
        this.attrIdLink = attrIdLink;
    }

    public String getAttrNameLink() {
        return attrNameLink;
    }

    public void setAttrNameLink(String attrNameLink) {
        this.attrNameLink = attrNameLink;
    }

    public int getCurrentSale() {
        return currentSale;
    }

    public void setCurrentSale(int currentSale) {
        this.currentSale = currentSale;
    }

    public int getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(int saleAmount) {
        this.saleAmount = saleAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.storeId);
        dest.writeString(this.spuId);
        dest.writeString(this.skuId);
        dest.writeString(this.title);
        dest.writeInt(this.price);
        dest.writeInt(this.quantity);
        dest.writeString(this.masterUrl);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.attrIdLink);
        dest.writeString(this.attrNameLink);
        dest.writeInt(this.currentSale);
        dest.writeInt(this.saleAmount);
    }

    /**
     * Creates an empty product whose strings are null and whose ints are 0, ready to be filled
     * through the setters.
     */
    public ShortVideoProduct() {
    }

    /**
     * Reads back in write order. readString gives back null for any field that was null when
     * written, so null survives the round trip.
     */
    protected ShortVideoProduct(Parcel in) {
        this.storeId = in.readString();
        this.spuId = in.readString();
        this.skuId = in.readString();
        this.title = in.readString();
        this.price = in.readInt();
        this.quantity = in.readInt();
        this.masterUrl = in.readString();
        this.thumbUrl = in.readString();
        this.attrIdLink = in.readString();
        this.attrNameLink = in.readString();
        this.currentSale = in.readInt();
        this.saleAmount = in.readInt();
    }

    /**
     * Android looks this field up by the exact name CREATOR to unparcel the class. newArray lets
     * it build typed arrays, for example when a list of products is read from a Parcel.
     */
    public static final Creator<ShortVideoProduct> CREATOR = new Creator<ShortVideoProduct>() {
        @Override
        public ShortVideoProduct createFromParcel(Parcel source) {
            return new ShortVideoProduct(source);
        }

        @Override
        public ShortVideoProduct[] newArray(int size) {
            return new ShortVideoProduct[size];
        }
    };
}
