/*
 * Declares an empty class with no fields or methods.
 */
package com.mirevex.tianmeiliveseller.bean.wechat;

public class RefreshToken{
}
