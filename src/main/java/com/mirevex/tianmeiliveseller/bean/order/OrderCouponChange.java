/*
 * Pairs an int coupon fee change with an OrderCache.CouponItemBean that holds usable and unusable
 * coupon lists, through plain getters and setters.
 */
package com.mirevex.tianmeiliveseller.bean.order;

public class OrderCouponChange {


    /**
     * 优惠券价格变化
     */
    private int couponFeeChange;
    /**
     * 优惠券信息
     */
    private OrderCache.CouponItemBean orderCouponInfo;

    /**
     * Stored as given; nothing here applies this change to any OrderCache total.
     */
    public int getCouponFeeChange() {
        return couponFeeChange;
    }

    public void setCouponFeeChange(int couponFeeChange) {
        this.couponFeeChange = couponFeeChange;
    }

    public OrderCache.CouponItemBean getOrderCouponInfo() {
        return orderCouponInfo;
    }

    public void setOrderCouponInfo(OrderCache.CouponItemBean orderCouponInfo) {
        this.orderCouponInfo = orderCouponInfo;
    }

}
