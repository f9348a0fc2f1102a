/*
 * Groups the IM identity and contact details of a store assistant as nullable strings with plain
 * getters and setters. Nothing links imAccount to accId: the class stores both independently and
 * checks neither.
 */
package com.mirevex.tianmeiliveseller.bean;

public class StoreAssistanceBean {
    private String imAccount;//IM账号ID
    private String imNickName; //IM账号昵称
    private String logo;//商店助手的头像
    private String accId;//商店助手的accID
    private String phone;//门店电话

    public String getImAccount() {
        return imAccount;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public String getImNickName() {
        return imNickName;
    }

    public void setImNickName(String imNickName) {
        this.imNickName = imNickName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
