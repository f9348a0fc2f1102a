/*
 * Declares a Retrofit call to the WeChat OAuth2 refresh endpoint. It passes the app id, grant type
 * and refresh token as query parameters and parses the reply into RefreshToken.
 */
package com.mirevex.tianmeiliveseller.http.api;

import com.mirevex.tianmeiliveseller.bean.wechat.RefreshToken;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WXApis {

    String HOST = "https://api.weixin.qq.com/sns/";

    /**
     *  刷新微信token
     * @param appid
     * @param grantType
     * @param refreshToken
     * @return
     */
    @GET("oauth2/refresh_token")
    Observable<RefreshToken> getRefreshToken(@Query("appid") String appid,
                                             @Query("grant_type") String grantType, @Query("refresh_token") String refreshToken);
}
