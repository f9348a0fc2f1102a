/*
 * Holds one coupon as listed in a live room, with its recipient ids, template id, name, value and
 * limit texts, usage text, memo, and whether the current user already holds it. Every field is a
 * String, including holdCoupon and memo, so flags and ids are compared as text. It has no store
 * fields and no Object-typed fields, unlike IMCouponBean. It is a plain holder with getters and
 * setters and no Parcelable support.
 */
package com.mirevex.tianmeiliveseller.bean.live;

public class LiveCoupon {

    /**
     * acceptType : ANCHOR
     * acceptTypeId : 333
     * acceptId : 8E9C69F7
     * couponMakeId : 115a49538b954fac9cb755ba7709ea3b
     * couponName : 优惠券
     * valueMsg : 满200减10
     * limiteMsg : 男装可用
     * useTimeMsg : 已领取
     * memo : null
     * holdCoupon : 代表用户是否领取 0未领取 1已领取
     */

    private String acceptType;
    private String acceptTypeId;
    private String acceptId;
    private String couponMakeId;
    private String couponName;
    private String valueMsg;
    private String limiteMsg;
    private String useTimeMsg;
    /**
     * A String here, where IMCouponBean types the same name as Object.
     */
    private String memo;
    /**
     * Stored as text, so the held-or-not check compares against the strings "0" and "1"; a null
     * value matches neither.
     */
    private String holdCoupon;

    public String getAcceptType() {
        return acceptType;
    }

    public void setAcceptType(String acceptType) {
        this.acceptType = acceptType;
    }

    public String getAcceptTypeId() {
        return acceptTypeId;
    }

    public void setAcceptTypeId(String acceptTypeId) {
        this.acceptTypeId = acceptTypeId;
    }

    public String getAcceptId() {
        return acceptId;
    }

    public void setAcceptId(String acceptId) {
        this.acceptId = acceptId;
    }

    public String getCouponMakeId() {
        return couponMakeId;
    }

    public void setCouponMakeId(String couponMakeId) {
        this.couponMakeId = couponMakeId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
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

    /**
     * Returns the raw text; null means the value was never set.
     */
    public String getHoldCoupon() {
        return holdCoupon;
    }

    public void setHoldCoupon(String holdCoupon) {
        this.holdCoupon = holdCoupon;
    }
}
