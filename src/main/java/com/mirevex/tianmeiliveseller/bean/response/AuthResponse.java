/*
 * Generic wrapper for that service's replies: callers check status and msg, then read result as
 * the declared type T.
 */
package com.mirevex.tianmeiliveseller.bean.response;

/**
 * Envelope of the auth service: {"status":1,"msg":"...","result":...}.
 */
public class AuthResponse<T> {

    private int status;
    private String msg;
    private T result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the reply has no result field.
     */
    public T getResult() {
        return result;
    }
}
