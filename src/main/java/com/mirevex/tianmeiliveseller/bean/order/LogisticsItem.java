/*
 * One tracking event with a status note, the station text and a time, kept as plain strings; the
 * time is not parsed here.
 */
package com.mirevex.tianmeiliveseller.bean.order;

/**
 * 一条物流轨迹
 */
public class LogisticsItem {

    private String statusMemo;
    private String acceptStation;
    private String acceptTime;

    public String getStatusMemo() {
        return statusMemo;
    }

    public String getAcceptStation() {
        return acceptStation;
    }

    public String getAcceptTime() {
        return acceptTime;
    }
}
