/*
 * Defines three string constants: an app id, an app secret and an API type.
 */
package com.mirevex.tianmeiliveseller.constants;

public class AuthConfig {
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    public static final String API_TYPE = "zhiBo";
}
