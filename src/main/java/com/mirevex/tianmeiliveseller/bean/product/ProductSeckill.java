package com.mirevex.tianmeiliveseller.bean.product;

/**
 * Part of a response type the seller app does not read; only its class is named.
 */
public class ProductSeckill {
}
