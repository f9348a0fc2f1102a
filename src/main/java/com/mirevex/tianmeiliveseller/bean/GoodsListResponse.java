package com.mirevex.tianmeiliveseller.bean;

/**
 * A page of a store's goods; the app only passes it on.
 */
public class GoodsListResponse {
}
