/*
 * Holds a user's profile, store and account figures, and can turn itself into a JSON string and
 * back with Gson. toJsonString writes every field under its own field name. fromString parses such
 * a string into a new instance, which lets a profile be saved as text and restored. Since Gson
 * matches JSON keys to the declared field names, those names and the stored strings have to stay
 * in step.
 */
package com.mirevex.tianmeiliveseller.bean.user;

import android.text.TextUtils;

import com.google.gson.Gson;

public class UserBaseInfo {

    /**
     * Every field name below is also the JSON key that Gson writes and reads. Renaming one means
     * an older saved string no longer fills it, and the field stays null or 0 after parsing.
     */
    private String tmAccountId;
    private String backgroundPicUrl;
    private int freezeAmount;
    private String storeName;
    private int payStatus;
    private String userName;
    private String headThumb;
    private int money;
    private int isStreamePage;
    private String roomId;
    private int status;
    private int auditStatus;
    private int focusNumber;
    private int fansNumber;
    /**
     * Keep this spelling, because it is the JSON key. Correcting the name would make strings
     * already stored under "viedoNumber" stop populating the field.
     */
    private int viedoNumber;
    private int accountBalance;
    private int accountIncome;
    private String storeId;
    private int youthModel;
    private int liveStatus;

    public int getYouthModel() {
        return youthModel;
    }

    public void setYouthModel(int youthModel) {
        this.youthModel = youthModel;
    }

    public String getTmAccountId() {
        return tmAccountId;
    }

    public void setTmAccountId(String tmAccountId) {
        this.tmAccountId = tmAccountId;
    }

    public String getBackgroundPicUrl() {
        return backgroundPicUrl;
    }

    public void setBackgroundPicUrl(String backgroundPicUrl) {
        this.backgroundPicUrl = backgroundPicUrl;
    }

    public int getFreezeAmount() {
        return freezeAmount;
    }

    public void setFreezeAmount(int freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadThumb() {
        return headThumb;
    }

    public void setHeadThumb(String headThumb) {
        this.headThumb = headThumb;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getIsStreamePage() {
        return isStreamePage;
    }

    public void setIsStreamePage(int isStreamePage) {
        this.isStreamePage = isStreamePage;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getFocusNumber() {
        return focusNumber;
    }

    public void setFocusNumber(int focusNumber) {
        this.focusNumber = focusNumber;
    }

    public int getFansNumber() {
        return fansNumber;
    }

    public void setFansNumber(int fansNumber) {
        this.fansNumber = fansNumber;
    }

    public int getViedoNumber() {
        return viedoNumber;
    }

    public void setViedoNumber(int viedoNumber) {
        this.viedoNumber = viedoNumber;
    }

    public int getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(int accountBalance) {
        this.accountBalance = accountBalance;
    }

    public int getAccountIncome() {
        return accountIncome;
    }

    public void setAccountIncome(int accountIncome) {
        this.accountIncome = accountIncome;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Gson reflects over all non-transient fields. Int fields are always written, even when 0,
     * while null strings are left out by default. For example, money 5 with storeName null
     * produces JSON containing "money":5 and no storeName key.
     */
    public String toJsonString(){
        return new Gson().toJson(this);
    }

    /**
     * Uses nothing from the instance it is called on and returns a separate object.
     * TextUtils.isEmpty treats both null and "" as empty, so either one gives null. Keys missing
     * from the JSON leave their fields at null or 0. Malformed text makes Gson throw a
     * JsonSyntaxException instead of returning null.
     */
    public UserBaseInfo fromString(String jsonString){
        if (TextUtils.isEmpty(jsonString)){
            return null;
        }else {
            return new Gson().fromJson(jsonString,UserBaseInfo.class);
        }
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }
}
