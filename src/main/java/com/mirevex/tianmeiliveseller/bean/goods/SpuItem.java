package com.mirevex.tianmeiliveseller.bean.goods;

/**
 * Part of a response type the seller app does not read; only its class is named.
 */
public class SpuItem {
}
