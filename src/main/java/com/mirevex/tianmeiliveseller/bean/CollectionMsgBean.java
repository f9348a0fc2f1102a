/*
 * Wraps one string, userImAcc, with a getter and setter and no other behaviour.
 */
package com.mirevex.tianmeiliveseller.bean;

public class CollectionMsgBean {
    private String userImAcc;

    public String getUserImAcc() {
        return userImAcc;
    }

    public void setUserImAcc(String userImAcc) {
        this.userImAcc = userImAcc;
    }
}
