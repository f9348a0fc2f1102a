package com.mirevex.tianmeiliveseller.bean;

/**
 * Response type of an API the seller app does not use; only its class is named.
 */
public class CouponInfoBean {
}
