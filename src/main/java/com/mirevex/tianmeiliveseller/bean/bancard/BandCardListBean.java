/*
 * Describes one bound bank card: bank name, card number and logo as sent by the server, plus a
 * local select flag.
 */
package com.mirevex.tianmeiliveseller.bean.bancard;

/**
 * 已绑定的银行卡；select 只在本地标记选卡页选中的那张。
 */
public class BandCardListBean {

    /**
     * 银行卡 id
     */
    private String id;
    private String bankName;
    private String cardNo;
    private String logo;
    /**
     * Not part of the server data; it starts false and is the only field with a setter.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
