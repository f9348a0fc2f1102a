/*
 * Declares an empty nested SpuBean so other types can refer to ProductBaseInfoBean.SpuBean.
 */
package com.mirevex.tianmeiliveseller.bean.product;

/**
 * Response type of an API the seller app does not use; ProductDetail names its SpuBean.
 */
public class ProductBaseInfoBean {

    public static class SpuBean {
    }
}
