/*
 * Holds the result of a bank-card check: card number, bank, card type, logo and a certification
 * flag. Nothing in the class assigns these fields, so the values come only from deserialization.
 */
package com.mirevex.tianmeiliveseller.bean.bancard;

/**
 * 银行卡校验结果。
 */
public class CheckBankFirst {

    private String cardNo;
    private String bankName;
    private String cardType;
    private String logo;
    /**
     * 1 已实名，持卡人姓名和身份证号不用再填
     */
    private int certifiedStatus;

    public String getCardNo() {
        return cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * A missing field reads as 0, which is not the certified value 1.
     */
    public int getCertifiedStatus() {
        return certifiedStatus;
    }
}
