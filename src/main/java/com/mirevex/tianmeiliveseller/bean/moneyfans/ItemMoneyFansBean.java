/*
 * One row of the fan list: identity, avatar, seven-day share bonus and invite counts, and login
 * and sign-up times. The class is only fields with getters and setters, and it does no checking or
 * conversion.
 */
package com.mirevex.tianmeiliveseller.bean.moneyfans;

public class ItemMoneyFansBean {

    private String userId;
    private String headThumb;
    private String userName;
    /**
     * Ints default to 0, so a row that never had a count set looks the same as a row whose real
     * count is zero.
     */
    private int nearly7DaysShareBonus;
    private int nearly7DaysInvite;
    /**
     * Times are kept as raw strings. No date format is parsed or enforced here, so sorting or
     * comparing them is up to the caller.
     */
    private String lastLoginTime;
    private String signUpTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadThumb() {
        return headThumb;
    }

    public void setHeadThumb(String headThumb) {
        this.headThumb = headThumb;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getNearly7DaysShareBonus() {
        return nearly7DaysShareBonus;
    }

    public void setNearly7DaysShareBonus(int nearly7DaysShareBonus) {
        this.nearly7DaysShareBonus = nearly7DaysShareBonus;
    }

    public int getNearly7DaysInvite() {
        return nearly7DaysInvite;
    }

    public void setNearly7DaysInvite(int nearly7DaysInvite) {
        this.nearly7DaysInvite = nearly7DaysInvite;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getSignUpTime() {
        return signUpTime;
    }

    public void setSignUpTime(String signUpTime) {
        this.signUpTime = signUpTime;
    }
}
