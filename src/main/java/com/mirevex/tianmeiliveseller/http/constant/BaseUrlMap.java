/*
 * Holds the header name, and its values, that BaseUrlInterceptor uses to pick a request's host.
 */
package com.mirevex.tianmeiliveseller.http.constant;

public class BaseUrlMap {
    public static final String URL_NAME = "tm_url_name";
    public static final String TM_AUTH_INDEX = "tm_index_authen";
    public static final String TM_SEND_SMS_INDEX = "tm_index_send_sms";
}
