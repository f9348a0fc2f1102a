/*
 * Read-only result of one stored upload; getUrl gives the served address, or null if none was set.
 */
package com.mirevex.tianmeiliveseller.bean;

/**
 * One stored upload from api/admin/m/live/uploadform: the URL it is served at.
 */
public class UploadFormBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
