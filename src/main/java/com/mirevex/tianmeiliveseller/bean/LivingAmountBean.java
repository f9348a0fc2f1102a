/*
 * Carries two integers, amount and boLang, each with a plain getter and setter. Both default to 0.
 */
package com.mirevex.tianmeiliveseller.bean;

public class LivingAmountBean {

    /**
     *保证金
     */
    private int amount;
    private int boLang;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getBoLang() {
        return boLang;
    }

    public void setBoLang(int boLang) {
        this.boLang = boLang;
    }
}
