package com.mirevex.tianmeiliveseller.bean;

/**
 * WeChat pay parameters of a pre-order; the app only passes them on.
 */
public class WechatPayParams {
}
