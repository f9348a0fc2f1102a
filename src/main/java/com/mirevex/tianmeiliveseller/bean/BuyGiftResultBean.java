/*
 * Returns a single integer, meiDou, which stays 0 if it is never set.
 */
package com.mirevex.tianmeiliveseller.bean;

public class BuyGiftResultBean {

    private int meiDou;

    public int getMeiDou() {
        return meiDou;
    }

    public void setMeiDou(int meiDou) {
        this.meiDou = meiDou;
    }
}
