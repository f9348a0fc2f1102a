/*
 * One fund movement: its type code, its signed change in fen and its trade time.
 */
package com.mirevex.tianmeiliveseller.bean.bancard;

/**
 * 一条资金流水；金额单位分，正数为收入，负数为支出。
 */
public class CapitalFlowBean {

    /**
     * 类型，见 StringUtils.getLiuShuiType
     */
    private int type;
    /**
     * 变动金额（分）
     */
    private int changeAmount;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String tradeTime;

    public int getType() {
        return type;
    }

    /**
     * Divide by 100 for yuan, so -1500 is 15.00 paid out; an int covers about ±21.47 million yuan.
     */
    public int getChangeAmount() {
        return changeAmount;
    }

    public String getTradeTime() {
        return tradeTime;
    }
}
