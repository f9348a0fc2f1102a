/*
 * Holds the account balance, the frozen amount and the withdrawable amount, all as ints in fen.
 */
package com.mirevex.tianmeiliveseller.bean.bancard;

/**
 * 账户资金概况，单位分。
 */
public class CapitalFlowInfoBean {

    /**
     * 账户余额
     */
    private int amount;
    /**
     * 冻结（未结算）金额
     */
    private int nsettledAmount;
    /**
     * 可提现金额
     */
    private int canCashOutAmount;

    public int getAmount() {
        return amount;
    }

    public int getNsettledAmount() {
        return nsettledAmount;
    }

    /**
     * For example, 12345 means 123.45 yuan can be cashed out.
     */
    public int getCanCashOutAmount() {
        return canCashOutAmount;
    }
}
