/*
 * Carries session token data through getter and setter pairs: a string unixTime, an accessToken, a
 * long accessTokenUtcExpires, a refreshToken, a string ed and an int isFirstLogin. There is no
 * logic beyond plain field access. Every value stays null or 0 until its setter runs.
 */
package com.mirevex.tianmeiliveseller.bean.user;

public class OAuth  {

    private String unixTime;
    private String accessToken;

    public String getUnixTime() {
        return unixTime;
    }

    public void setUnixTime(String unixTime) {
        this.unixTime = unixTime;
    }

    public String getEd() {
        return ed;
    }

    public void setEd(String ed) {
        this.ed = ed;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Returns 0 when the value was never set. Any check against the current time then sees an
     * expiry at the epoch.
     */
    public long getAccessTokenUtcExpires() {
        return accessTokenUtcExpires;
    }

    public void setAccessTokenUtcExpires(long accessTokenUtcExpires) {
        this.accessTokenUtcExpires = accessTokenUtcExpires;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * These fields sit below the accessors that use them. That is legal Java, because instance
     * fields are in scope across the whole class body whatever their position.
     */
    private String ed;
    private long accessTokenUtcExpires;
    private String refreshToken;
    private int isFirstLogin;

    public int getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(int isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }
}
