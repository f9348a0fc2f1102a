/*
 * Carries two integer amounts: the balance described on the field below and an unsettled bonus
 * amount.
 */
package com.mirevex.tianmeiliveseller.bean;

public class AmountBean {

    /**
     * 可提现余额
     */
    private int amount;
    /**
     * Kept apart from amount, since nothing here adds the two together.
     */
    private int unsettledBonusAmount;

    public int getUnsettledBonusAmount() {
        return unsettledBonusAmount;
    }

    public void setUnsettledBonusAmount(int unsettledBonusAmount) {
        this.unsettledBonusAmount = unsettledBonusAmount;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
