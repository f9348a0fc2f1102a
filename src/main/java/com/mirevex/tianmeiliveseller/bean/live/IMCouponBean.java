/*
 * Holds one coupon as it arrives with an instant message: the recipient type and ids, the coupon
 * template id, the issuing store and its user name, the coupon name, and the text that describes
 * its value, its limits and its usage time. The fields id, status and memo are typed Object, so
 * whatever value is assigned is kept without conversion, and readers must check its type before
 * use. platfromScope and isOriginPrice are ints, and everything else is a String. Unlike Audience
 * and EndCasterBean it is not Parcelable. Like LiveCoupon it carries no logic beyond getters and
 * setters.
 */
package com.mirevex.tianmeiliveseller.bean.live;

public class IMCouponBean {


    /**
     * acceptType : ANCHOR
     * acceptTypeId : 333
     * acceptId : 8E9C69F7
     * id : null
     * couponMakeId : 115a49538b954fac9cb755ba7709ea3b
     * platfromScope : 1
     * storeId : xncm
     * storeName : string
     * storeUserName : string
     * couponName : 优惠券
     * status : 0
     * valueMsg : 满200减10
     * limiteMsg : 男装可用
     * isOriginPrice : 1
     * useTimeMsg : 已领取
     * memo : null
     */

    private String acceptType;
    private String acceptTypeId;
    private String acceptId;
    /**
     * Object-typed, so a number, a String or null can all be stored; callers must inspect the
     * runtime type before casting.
     */
    private Object id;
    private String couponMakeId;
    /**
     * The int is stored as given; this class gives no meaning to its values.
     */
    private int platfromScope;
    private String storeId;
    private String storeName;
    private String storeUserName;
    private String couponName;
    /**
     * Also Object-typed, although the sample above shows a number; a comparison such as equals(0)
     * succeeds only if the stored value is an Integer.
     */
    private Object status;
    private String valueMsg;
    private String limiteMsg;
    /**
     * Per the sample above it carries 1; the int is stored as given and no other value is defined
     * here.
     */
    private int isOriginPrice;
    private String useTimeMsg;
    /**
     * Object-typed like id and status, and null when absent.
     */
    private Object memo;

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

    /**
     * Returns the stored object as is, possibly null; a caller needing a String or number must
     * convert it.
     */
    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public String getCouponMakeId() {
        return couponMakeId;
    }

    public void setCouponMakeId(String couponMakeId) {
        this.couponMakeId = couponMakeId;
    }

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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreUserName() {
        return storeUserName;
    }

    public void setStoreUserName(String storeUserName) {
        this.storeUserName = storeUserName;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    /**
     * The caller must handle every type the status field may hold, including null.
     */
    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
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

    public Object getMemo() {
        return memo;
    }

    public void setMemo(Object memo) {
        this.memo = memo;
    }
}
