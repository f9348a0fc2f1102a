/*
 * Stores the login tokens, token expiry, user phone, user info and first-install flag under fixed
 * keys through BasePersist's put and typed getters. logout removes only the three token entries,
 * so the phone, user info and first-install flag survive a sign-out.
 */
package com.mirevex.tianmeiliveseller.utils;

import com.mirevex.tianmeiliveseller.base.BasePersist;

public class Persist extends BasePersist {

    private static final String KEY_ACCESS_TOKEN = "persist_access_token";
    private static final String KEY_REFRESH_TOKEN = "persist_refresh_token";
    private static final String KEY_TOKEN_EXPIRES = "persist_token_expires";
    private static final String KEY_USER_BASE_INFO = "persist_user_base_info";
    private static final String IS_FIRST_INSTALL = "is_first_install";

    private static final String USER_PHONE = "user_phone";

    public static void setAccessToken(String accessToken) {
        put(KEY_ACCESS_TOKEN, accessToken);
    }

    public static String getAccessToken() {
        return getString(KEY_ACCESS_TOKEN);
    }

    public static void setRefreshToken(String refreshToken) {
        put(KEY_REFRESH_TOKEN, refreshToken);
    }

    public static void setIsFirstInstall(boolean isFirst) {
        put(IS_FIRST_INSTALL, isFirst);
    }

    /**
     * Defaults to true when the flag was never written, so a fresh install reads as first install
     * until setIsFirstInstall(false) is called.
     */
    public static boolean getIsFirstInstall() {
        return getBoolean(IS_FIRST_INSTALL, true);
    }

    public static String getRefreshToken() {
        return getString(KEY_REFRESH_TOKEN);
    }

    public static void setTokenExpires(long tokenExpires) {
        put(KEY_TOKEN_EXPIRES, tokenExpires);
    }

    public static long getTokenExpires() {
        return getLong(KEY_TOKEN_EXPIRES);
    }


    public static String getUserPhone() {
        return getString(USER_PHONE);
    }

    public static void setUserPhone(String userPhone) {
        put(USER_PHONE, userPhone);
    }

    public static void setUserBaseInfo(String userBaseInfo) {
        put(KEY_USER_BASE_INFO, userBaseInfo);
    }

    public static String getUserBaseInfo() {
        return getString(KEY_USER_BASE_INFO);
    }

    /**
     * Removes the access token, refresh token and expiry in one editor batch and returns whatever
     * editor.commit() reports.
     */
    public static boolean logout(){
        editor.remove(KEY_ACCESS_TOKEN);
        editor.remove(KEY_REFRESH_TOKEN);
        editor.remove(KEY_TOKEN_EXPIRES);
        return editor.commit();
    }

}
