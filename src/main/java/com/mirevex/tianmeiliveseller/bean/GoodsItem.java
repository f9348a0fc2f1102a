/*
 * Describes one product listing and makes it Parcelable so it can be passed between Android
 * components. The listing covers ids, title, images, price, stock and sales figures, status codes,
 * room id, bonus, coupon fee and source. writeToParcel writes every field in a fixed sequence, and
 * the Parcel constructor reads them back in exactly that sequence. CREATOR exposes that
 * constructor to the framework. Outside the Parcel path, values move only through plain getters
 * and setters, which perform no validation.
 */
package com.mirevex.tianmeiliveseller.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsItem implements Parcelable {
    /**
     * A selection flag that starts as false. Unlike the other fields, it is written to the parcel
     * last and as a single byte.
     */
    private boolean isPreviewChose=false;

    /**
     * 商品SPU ID
     */
    private String spuId;

    /**
     * 默认SKU和最低档SKU ID
     */
    private String skuId;

    /**
     * 商品标题
     */
    private String title;

    /**
     * 商品主图
     */
    private String masterUrl;

    /**
     * 商品缩略图
     */
    private String thumbUrl;

    /**
     * 售价最低档的sku属性id
     */
    private String attrIdLink;

    /**
     * 售价最低档的sku属性名称
     */
    private String attrNameLink;

    /**
     * 售价之分为单位
     */
    private int price;

    /**
     * 商品剩余库存
     */
    private int quantity;

    /**
     * 商品当前销量
     */
    private int currentSale;

    /**
     * 商品当前累计销量
     */
    private int saleAmount;

    /**
     * 商品上下架状态（0-已下架，1-已上架）
     */
    private int state;

    /**
     * 审核状态 (0-未提交,1-待审核,2-审核通过,3-审核失败)
     */
    private int auditStatus;

    /**
     * 标记是否爆品（1是爆品，0非爆品）
     */
    private int isHot;
    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 审核信息，失败原因
     */
    private String auditResult;
    /**
     * 直播间状态 (0-未知,1-正常)
     */
    private int liveStatus;

    /**
     * 直播间ID
     */
    private String roomId;

    /**
     * 分享收益, 单位分
     */
    private int shareBonus;

    /**
     * 优惠费用
     */
    private int couponFee;

    //商品来源（4 微铺）
    private String source;

    /**
     * Returned as a String, so the source code noted on the field has to be compared as text, not
     * as a number.
     */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Uses the same smallest-unit scale as price. For example, 150 stands for 1.50.
     */
    public int getShareBonus() {
        return shareBonus;
    }

    public void setShareBonus(int shareBonus) {
        this.shareBonus = shareBonus;
    }

    /**
     * Returned exactly as stored. Nothing here subtracts it from price.
     */
    public int getCouponFee() {
        return couponFee;
    }

    public void setCouponFee(int couponFee) {
        this.couponFee = couponFee;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
    }

    /**
     * Only 0 and 1 are described for this code. Any other value passes through unchanged.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * There is no range check, so values outside 0 to 3 are stored as given.
     */
    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Stored as an int, so a test for a hot item must compare with 1 rather than test truth. It
     * defaults to 0.
     */
    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    /**
     * Kept as unparsed text. No date format is enforced here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * saleAmount is a separate cumulative figure from currentSale. Neither is derived from the
     * other in this class.
     */
    public int getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(int saleAmount) {
        this.saleAmount = saleAmount;
    }

    public boolean isPreviewChose() {
        return isPreviewChose;
    }

    public void setPreviewChose(boolean previewChose) {
        isPreviewChose = previewChose;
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

    /**
     * Counted in the smallest currency unit, so 1999 represents 19.99 and must be divided by 100
     * before display.
     */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Remaining stock is stored as given. Nothing stops it from going negative.
     */
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getCurrentSale() {
        return currentSale;
    }

    public void setCurrentSale(int currentSale) {
        this.currentSale = currentSale;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout. The Parcel constructor reads the same 22 values
        // in the same order, and a Parcel stores no field names, so adding, removing or reordering
        // a field in only one of the two methods shifts every later read.
        dest.writeString(this.spuId);
        dest.writeString(this.skuId);
        dest.writeString(this.title);
        dest.writeString(this.masterUrl);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.attrIdLink);
        dest.writeString(this.attrNameLink);
        dest.writeInt(this.price);
        dest.writeInt(this.quantity);
        dest.writeInt(this.currentSale);
        dest.writeInt(this.saleAmount);
        dest.writeInt(this.state);
        dest.writeInt(this.auditStatus);
        dest.writeInt(this.isHot);
        dest.writeString(this.createTime);
        dest.writeString(this.auditResult);
        dest.writeInt(this.liveStatus);
        dest.writeString(this.roomId);
        dest.writeInt(this.shareBonus);
        dest.writeInt(this.couponFee);
        dest.writeString(this.source);
        // Writes the boolean as one byte: 1 for true, 0 for false.
        dest.writeByte(this.isPreviewChose ? (byte) 1 : (byte) 0);
    }

    /**
     * Called through CREATOR when the framework rebuilds an item. Each read must mirror the write
     * at the same position.
     */
    protected GoodsItem(Parcel in) {
        this.spuId = in.readString();
        this.skuId = in.readString();
        this.title = in.readString();
        this.masterUrl = in.readString();
        this.thumbUrl = in.readString();
        this.attrIdLink = in.readString();
        this.attrNameLink = in.readString();
        this.price = in.readInt();
        this.quantity = in.readInt();
        this.currentSale = in.readInt();
        this.saleAmount = in.readInt();
        this.state = in.readInt();
        this.auditStatus = in.readInt();
        this.isHot = in.readInt();
        this.createTime = in.readString();
        this.auditResult = in.readString();
        this.liveStatus = in.readInt();
        this.roomId = in.readString();
        this.shareBonus = in.readInt();
        this.couponFee = in.readInt();
        this.source = in.readString();
        // Treats any non-zero byte as true, which matches the 1 or 0 written above.
        this.isPreviewChose = in.readByte() != 0;
    }

    /**
     * The framework looks up this public static field to rebuild GoodsItem objects and arrays.
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<GoodsItem> CREATOR = new Creator<GoodsItem>() {
        @Override
        public GoodsItem createFromParcel(Parcel source) {
            return new GoodsItem(source);
        }

        @Override
        public GoodsItem[] newArray(int size) {
            return new GoodsItem[size];
        }
    };
}
