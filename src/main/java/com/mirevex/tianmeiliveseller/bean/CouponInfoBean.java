package com.mirevex.tianmeiliveseller.bean;

/**
 * Response type of an API the seller app does not use; named only by the API declarations.
 */
public class CouponInfoBean {
}
