/*
 * Carries one coupon plus the result of trying to claim it. It holds a result flag and message,
 * coupon and maker ids, store id, name and status, and display texts for value, limits and usage
 * time. It also holds a scope, an original-price flag, a per-user claim count and whether the user
 * can claim. Every accessor only reads or writes its field, so unset strings stay null, ints 0 and
 * booleans false.
 */
package com.mirevex.tianmeiliveseller.bean.coupon;

public class GetCouponBean {


    /**
     * getResultStatus : false
     * getResultMsg : 获取失败
     * memo : 这是优惠券的描述
     * userGetCouponCount : 4
     * id : 048606102721
     * couponMakeId : 325456451464
     * platfromScope : 0
     * storeId : 54441
     * couponName : 这是一个优惠券！
     * status : N
     * valueMsg : 这是优惠券面额信息展示
     * limiteMsg : 这是限定信息展示
     * isOriginPrice : 1
     * useTimeMsg : 这是使用时间信息展示
     * canGetCoupon : true
     */

    private boolean getResultStatus;
    private String getResultMsg;
    /**
     * Ids are strings, so values with leading zeros, like the sample id above, keep them.
     */
    private String id;
    private String couponMakeId;
    private int platfromScope;
    private String storeId;
    private String couponName;
    /**
     * Status is a string here, unlike the int status in CartItem, so the two cannot be compared
     * directly.
     */
    private String status;
    private String valueMsg;
    private String limiteMsg;
    private int isOriginPrice;
    private String useTimeMsg;

    private String memo;
    private int userGetCouponCount;

    /**
     * Independent of getResultStatus: the sample above pairs a false result with canGetCoupon
     * true, and nothing here links them.
     */
    private boolean canGetCoupon;

    /**
     * The boolean field getResultStatus gets an is-prefixed getter, so under JavaBeans naming this
     * method exposes a property named getResultStatus.
     */
    public boolean isGetResultStatus() {
        return getResultStatus;
    }

    public void setGetResultStatus(boolean getResultStatus) {
        this.getResultStatus = getResultStatus;
    }

    /**
     * The doubled get prefix follows from the field name, giving a property named getResultMsg.
     */
    public String getGetResultMsg() {
        return getResultMsg;
    }

    public void setGetResultMsg(String getResultMsg) {
        this.getResultMsg = getResultMsg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponMakeId() {
        return couponMakeId;
    }

    public void setCouponMakeId(String couponMakeId) {
        this.couponMakeId = couponMakeId;
    }

    /**
     * Scope is an int whose values are not interpreted anywhere in this class.
     */
    public int getPlatfromScope() {
        return platfromScope;
    }

    public void setPlatfromScope(int platfromScope) {
        this.platfromScope = platfromScope;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getValueMsg() {
        return valueMsg;
    }

    public void setValueMsg(String valueMsg) {
        this.valueMsg = valueMsg;
    }

    public String getLimiteMsg() {
        return limiteMsg;
    }

    public void setLimiteMsg(String limiteMsg) {
        this.limiteMsg = limiteMsg;
    }

    public int getIsOriginPrice() {
        return isOriginPrice;
    }

    public void setIsOriginPrice(int isOriginPrice) {
        this.isOriginPrice = isOriginPrice;
    }

    public String getUseTimeMsg() {
        return useTimeMsg;
    }

    public void setUseTimeMsg(String useTimeMsg) {
        this.useTimeMsg = useTimeMsg;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getUserGetCouponCount() {
        return userGetCouponCount;
    }

    public void setUserGetCouponCount(int userGetCouponCount) {
        this.userGetCouponCount = userGetCouponCount;
    }

    public boolean isCanGetCoupon() {
        return canGetCoupon;
    }

    public void setCanGetCoupon(boolean canGetCoupon) {
        this.canGetCoupon = canGetCoupon;
    }


}
