package com.mirevex.tianmeiliveseller.bean.live;

/**
 * Response type of an API the seller app does not use; only its class is named.
 */
public class Anchor {
}
