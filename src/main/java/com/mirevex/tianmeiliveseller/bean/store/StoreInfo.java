package com.mirevex.tianmeiliveseller.bean.store;

/**
 * A store's public profile; the app only passes it on.
 */
public class StoreInfo {
}
