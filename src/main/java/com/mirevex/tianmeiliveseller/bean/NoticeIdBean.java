/*
 * Wraps a single noticeId string with a getter and setter and no checks.
 */
package com.mirevex.tianmeiliveseller.bean;

public class NoticeIdBean {

    private String noticeId;

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }
}
