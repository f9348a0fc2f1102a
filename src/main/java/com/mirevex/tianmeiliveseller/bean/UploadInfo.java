/*
 * Read-only upload answer; getUrl returns where the stored file is served.
 */
package com.mirevex.tianmeiliveseller.bean;

/**
 * Answer of an upload (api/admin/m/live/headuploadform): where the stored file is served.
 */
public class UploadInfo {

    private String url;

    public String getUrl() {
        return url;
    }
}
