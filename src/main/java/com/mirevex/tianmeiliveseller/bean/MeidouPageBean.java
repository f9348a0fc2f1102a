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

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }
}
