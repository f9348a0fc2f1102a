/*
 * Holds a user id, a numeric app id and a signature string, each with a getter and setter that do
 * no checking.
 */
package com.mirevex.tianmeiliveseller.bean;

/**
 * <p>Title: ImConfig </p>
 * <p>Description: 腾讯时时通信配置bean</p>
 **/
public class IMConfig {

    private String userId;
    private int appID;
    private String userSig;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getAppID() {
        return appID;
    }

    /**
     * Writes the appID field even though the parameter is spelled appId, so getAppID returns this
     * value.
     */
    public void setAppID(int appId) {
        this.appID = appId;
    }

    public void setUserSig(String sig) {
        this.userSig=sig;
    }

    public String getUserSig(){
        return userSig;
    }

}
