package com.mirevex.tianmeiliveseller.bean;

/**
 * Alipay parameters of a pre-order; the app only passes them on.
 */
public class AliBean {
}
