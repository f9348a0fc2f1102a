/*
 * Generic reply wrapper of the main API: a caller checks code, shows message on error and reads
 * data as type T.
 */
package com.mirevex.tianmeiliveseller.bean.response;

/**
 * Envelope of the API: {"code":200,"message":"success","data":...}.
 */
public class CommonResponse<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null whenever the reply omits data, whatever the code.
     */
    public T getData() {
        return data;
    }
}
