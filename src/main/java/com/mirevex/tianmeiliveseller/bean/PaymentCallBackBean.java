/*
 * Holds the status code returned by a payment query; read-only, and 0 until set.
 */
package com.mirevex.tianmeiliveseller.bean;

/**
 * Result of a payment query.
 */
public class PaymentCallBackBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
