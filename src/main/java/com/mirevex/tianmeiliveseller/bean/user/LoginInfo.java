/*
 * Holds the token a login answer carries; nothing in this class sets it.
 */
package com.mirevex.tianmeiliveseller.bean.user;

/**
 * Answer of a successful login: the access token.
 */
public class LoginInfo {

    private String token;

    public String getToken() {
        return token;
    }
}
