/*
 * Holds the store's opening-fee status; only a getter exists, and the value is 0 when unset.
 */
package com.mirevex.tianmeiliveseller.bean;

/**
 * Whether the store opening fee is paid (1 = paid).
 */
public class PayStatus {

    private int payStatus;

    public int getPayStatus() {
        return payStatus;
    }
}
