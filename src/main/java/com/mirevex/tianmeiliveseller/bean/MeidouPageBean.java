/*
 * Request body for paged, time-bounded queries; it has setters only, and page and limit stay 0
 * until set.
 */
package com.mirevex.tianmeiliveseller.bean;

/**
 * 分页及时间段参数。
 */
public class MeidouPageBean {

    private int page;
    private int limit;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String fromTime;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String toTime;

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Sent as given; nothing here checks the format or that it comes before toTime.
     */
    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }
}
