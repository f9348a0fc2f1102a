/*
 * Holds a single integer payAmount, read and written through one getter and setter pair.
 */
package com.mirevex.tianmeiliveseller.bean.store;

public class StorePayAmountResponse {
    private int payAmount;

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }
}
