/*
 * Maps the part of an IM custom message payload that the app reads: its type and the serving IM
 * account.
 */
package com.mirevex.tianmeiliveseller.bean;

/**
 * IM 自定义消息里读到的部分：{"type": n, "data": {"currentImAcc": "..."}}。
 */
public class CustomJsonBean {
    private int type;
    private DataBean data;

    public int getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Holds only currentImAcc, which is null until set.
     */
    public static class DataBean {
        private String currentImAcc;//当前接待的IM账号

        public String getCurrentImAcc() {
            return currentImAcc;
        }
    }
}
