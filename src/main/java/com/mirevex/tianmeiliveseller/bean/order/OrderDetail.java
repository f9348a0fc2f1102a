/*
 * Carries one ordered item's product, price, status and review data, and lets Android pass it
 * between components as a Parcel. writeToParcel and the protected Parcel constructor handle all 20
 * fields in declaration order, and CREATOR hands that constructor to the framework. Every other
 * method is a plain getter or setter, so no amount here is computed or checked against another.
 */
package com.mirevex.tianmeiliveseller.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no no-argument constructor. The only one is protected and reads from a Parcel, so code
 * outside this package and its subclasses gets instances through CREATOR.
 */
public class OrderDetail implements Parcelable {

    private String spuId;
    private String title;
    private String skuId;
    private String masterUrl;
    private String thumbUrl;
    private String attrNameLink;
    private int price;
    /**
     * discountRate is a String, while discountAmount and the fees are ints; nothing here converts
     * between them.
     */
    private String discountRate;
    private int discountAmount;
    private int qty;
    /**
     * totalFee, discountFee, couponFee, postFee and payment are stored side by side. No method
     * derives payment from the others, so each one must be set on its own.
     */
    private int totalFee;
    private int discountFee;
    private int couponFee;
    private int postFee;
    //实付金额
    private int payment;
    //状态
    private int state;
    /**
     * refundStatus and state are separate ints, and neither has a range check.
     */
    private int refundStatus;
    //描述一致性
    private int descriptionMatch;
    //评论内容
    private String evaluateContent;
    //评论图片
    private List<String> images = new ArrayList<>();

    /**
     * images starts as an empty list, so this returns non-null unless setImages(null) was called.
     * A Parcel-built instance gets the list that was written, null included.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getDescriptionMatch() {
        return descriptionMatch;
    }

    public void setDescriptionMatch(int descriptionMatch) {
        this.descriptionMatch = descriptionMatch;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setMasterUrl(String masterUrl) {
        this.masterUrl = masterUrl;
    }

    public String getMasterUrl() {
        return masterUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setAttrNameLink(String attrNameLink) {
        this.attrNameLink = attrNameLink;
    }

    public String getAttrNameLink() {
        return attrNameLink;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getQty() {
        return qty;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public void setDiscountFee(int discountFee) {
        this.discountFee = discountFee;
    }

    public int getDiscountFee() {
        return discountFee;
    }

    public void setCouponFee(int couponFee) {
        this.couponFee = couponFee;
    }

    public int getCouponFee() {
        return couponFee;
    }

    public void setPostFee(int postFee) {
        this.postFee = postFee;
    }

    public int getPostFee() {
        return postFee;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public int getPayment() {
        return payment;
    }

    /**
     * Writes all 20 fields in declaration order. The Parcel keeps no names, so the constructor
     * must read the same types in the same order. Example: price is the seventh value and an int,
     * so the constructor's seventh read is readInt. Adding a write before it without the matching
     * read would shift every later field by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.spuId);
        dest.writeString(this.title);
        dest.writeString(this.skuId);
        dest.writeString(this.masterUrl);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.attrNameLink);
        dest.writeInt(this.price);
        dest.writeString(this.discountRate);
        dest.writeInt(this.discountAmount);
        dest.writeInt(this.qty);
        dest.writeInt(this.totalFee);
        dest.writeInt(this.discountFee);
        dest.writeInt(this.couponFee);
        dest.writeInt(this.postFee);
        dest.writeInt(this.payment);
        dest.writeInt(this.state);
        dest.writeInt(this.refundStatus);
        dest.writeInt(this.descriptionMatch);
        dest.writeString(this.evaluateContent);
        // Last value written. A null images list is recorded as null.
        dest.writeStringList(this.images);
    }

    /**
     * Reads back each value in the same order writeToParcel wrote it, so a field added to one
     * method must be added at the same position in the other.
     */
    protected OrderDetail(Parcel in) {
        this.spuId = in.readString();
        this.title = in.readString();
        this.skuId = in.readString();
        this.masterUrl = in.readString();
        this.thumbUrl = in.readString();
        this.attrNameLink = in.readString();
        this.price = in.readInt();
        this.discountRate = in.readString();
        this.discountAmount = in.readInt();
        this.qty = in.readInt();
        this.totalFee = in.readInt();
        this.discountFee = in.readInt();
        this.couponFee = in.readInt();
        this.postFee = in.readInt();
        this.payment = in.readInt();
        this.state = in.readInt();
        this.refundStatus = in.readInt();
        this.descriptionMatch = in.readInt();
        this.evaluateContent = in.readString();
        // Replaces the empty list from the field initializer, which runs before this constructor
        // body.
        this.images = in.createStringArrayList();
    }

    /**
     * Public static CREATOR that Android's Parcel reading looks up to rebuild OrderDetail objects.
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<OrderDetail> CREATOR = new Parcelable.Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel source) {
            return new OrderDetail(source);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new OrderDetail[size];
        }
    };

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
