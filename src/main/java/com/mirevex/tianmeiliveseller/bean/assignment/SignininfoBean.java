/*
 * Carries a user's sign-in state: the user ID, a notice status, the current cycle number and day
 * number, the last sign-in time, whether sign-in is allowed now, the cycle length, the base points
 * and a list of per-day point settings. Every field is a plain value with a getter and setter.
 * Nothing here derives canSignIn or dayNum from the other fields.
 */
package com.mirevex.tianmeiliveseller.bean.assignment;

import java.util.List;

public class SignininfoBean {

    /**
     * noticeStatus : 1
     * cycleNum : 2
     * dayNum : 0
     * lastSignInTime : 20210115
     * canSignIn : true
     * cycleLength : 7
     * basicIntegral : 5
     * customIntegralParam : [{"dayNum":2,"multiple":3,"dayIntegral":15,"extraIntegral":5},{"dayNum":3,"multiple":4,"dayIntegral":20,"extraIntegral":10}]

     */

    private String userId;
    private int noticeStatus;
    private int cycleNum;
    private int dayNum;
    /**
     * lastSignInTime is a String, not a number or date type, so any comparison or parsing happens
     * outside this class.
     */
    private String lastSignInTime;
    private boolean canSignIn;
    private int cycleLength;
    private int basicIntegral;
    /**
     * Each CustomIntegralParamBean entry carries its own dayNum. The sample lists entries for days
     * 2 and 3 only, against a cycle length of 7, so the list need not cover every day. The field
     * is null if never set.
     */
    private List<CustomIntegralParamBean> customIntegralParam;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getNoticeStatus() {
        return noticeStatus;
    }

    public void setNoticeStatus(int noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public int getCycleNum() {
        return cycleNum;
    }

    public void setCycleNum(int cycleNum) {
        this.cycleNum = cycleNum;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public String getLastSignInTime() {
        return lastSignInTime;
    }

    public void setLastSignInTime(String lastSignInTime) {
        this.lastSignInTime = lastSignInTime;
    }

    public boolean isCanSignIn() {
        return canSignIn;
    }

    public void setCanSignIn(boolean canSignIn) {
        this.canSignIn = canSignIn;
    }

    public int getCycleLength() {
        return cycleLength;
    }

    public void setCycleLength(int cycleLength) {
        this.cycleLength = cycleLength;
    }

    public int getBasicIntegral() {
        return basicIntegral;
    }

    public void setBasicIntegral(int basicIntegral) {
        this.basicIntegral = basicIntegral;
    }

    public List<CustomIntegralParamBean> getCustomIntegralParam() {
        return customIntegralParam;
    }

    public void setCustomIntegralParam(List<CustomIntegralParamBean> customIntegralParam) {
        this.customIntegralParam = customIntegralParam;
    }
}
