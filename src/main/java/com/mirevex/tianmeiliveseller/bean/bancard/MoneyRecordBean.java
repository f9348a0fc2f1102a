/*
 * Describes one withdrawal record for display: the amount, the target bank and card, a status code
 * and two timestamps. Values are read through getters only and arrive by deserialization.
 */
package com.mirevex.tianmeiliveseller.bean.bancard;

/**
 * 一条提现记录；金额单位分。
 */
public class MoneyRecordBean {

    private int amount;
    private String bankName;
    private String cardNo;
    /**
     * 0 处理中，1 成功，2 失败
     */
    private int status;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String createTime;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String cashOutTime;

    /**
     * Whole fen in an int, so 1250 stands for 12.50 yuan; a missing amount reads as 0.
     */
    public int getAmount() {
        return amount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Both timestamps stay raw strings, and nothing here parses them, so callers parse them or
     * show them as given.
     */
    public String getCashOutTime() {
        return cashOutTime;
    }
}
