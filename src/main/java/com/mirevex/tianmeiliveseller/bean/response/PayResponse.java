/*
 * Same shape as CommonResponse except that the payload sits in ext, so it needs its own class for
 * the field name to match.
 */
package com.mirevex.tianmeiliveseller.bean.response;

/**
 * Envelope of the pay endpoint: {"code":200,"message":"...","ext":...}.
 */
public class PayResponse<T> {

    private int code;
    private String message;
    private T ext;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getExt() {
        return ext;
    }
}
