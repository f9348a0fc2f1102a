package com.mirevex.tianmeiliveseller.bean;

/**
 * IM 自定义消息：{"type": n, "message": "...", "data": {...}}。
 */
public class CustomJsonBean {
    private int type;
    private String message;
    private DataBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String currentImAcc;//当前接待的IM账号

        public String getCurrentImAcc() {
            return currentImAcc;
        }

        public void setCurrentImAcc(String currentImAcc) {
            this.currentImAcc = currentImAcc;
        }
    }
}
