/*
 * Declares Retrofit endpoints that live on hosts other than the client's base URL. Each method
 * puts a tm_url_name header on its request. BaseUrlInterceptor reads that header, swaps in the
 * matching base URL's scheme, host and port, and keeps the path declared here. sendSmsCode also
 * sends a fixed Source header, and its caller supplies the Authorization and X-Date values.
 */
package com.mirevex.tianmeiliveseller.http.api;

import com.mirevex.tianmeiliveseller.bean.auth.Authen;
import com.mirevex.tianmeiliveseller.bean.response.AuthResponse;
import com.mirevex.tianmeiliveseller.http.constant.BaseUrlMap;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 需要另外的host（base url）的API请继承此接口
 */
public interface OtherApis {
    /**
     * BaseUrlInterceptor takes only the scheme, host and port from these two constants, so any
     * path segment added to them would be ignored.
     */
    String AUTH_BASE_URL = "https://auth.example";
    String SMS_CODE_BASE_URL = "http://sms-gateway.example/";
    String HOST = "http://203.0.113.10:35721/";

    /**
     * 发送短信
     *
     * @param token
     * @param date
     * @param appId
     * @param appSecret
     * @param phone
     * @return
     */
    @Headers({"Source: ZbApp", "tm_url_name: " + BaseUrlMap.TM_SEND_SMS_INDEX})
    @POST("release/zbsendverify")
    @FormUrlEncoded
    Observable<AuthResponse> sendSmsCode(@Header("Authorization") String token,
                                         @Header("X-Date") String date,
                                         @Field("appId") String appId,
                                         @Field("appSecret") String appSecret,
                                         @Field("phone") String phone);


    /**
     * 获取权限的token2
     *
     * @param appID
     * @param appSecret
     * @param apiType
     * @return
     */
    @FormUrlEncoded
    @Headers({"tm_url_name: " + BaseUrlMap.TM_AUTH_INDEX}) // url_name用来区分host(Base url);
    @POST("api/User/TenApiAuth")
    Observable<AuthResponse<Authen>> getAuthToken(@Field("appID") String appID,
                                                  @Field("appSecret") String appSecret,
                                                  @Field("apiType") String apiType);

}
