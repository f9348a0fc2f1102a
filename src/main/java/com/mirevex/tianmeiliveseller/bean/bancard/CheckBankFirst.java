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

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getCertifiedStatus() {
        return certifiedStatus;
    }

    public void setCertifiedStatus(int certifiedStatus) {
        this.certifiedStatus = certifiedStatus;
    }
}
