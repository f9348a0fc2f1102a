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
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
