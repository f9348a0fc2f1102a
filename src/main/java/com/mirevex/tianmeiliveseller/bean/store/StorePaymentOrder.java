/*
 * Reads only the verification status from the payment-order reply; a missing value reads as 0.
 */
package com.mirevex.tianmeiliveseller.bean.store;

/**
 * The store-opening payment order (api/store/createpaymentorder); verfiyStatus is the store's
 * verification state.
 */
public class StorePaymentOrder {
    private int verfiyStatus;

    public int getVerfiyStatus() {
        return verfiyStatus;
    }
}
