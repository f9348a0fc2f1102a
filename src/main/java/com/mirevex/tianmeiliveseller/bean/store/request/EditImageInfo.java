/*
 * Pairs an image URL with an integer shortId. It can be filled in one step by the two-argument
 * constructor, or by the empty constructor followed by the setters.
 */
package com.mirevex.tianmeiliveseller.bean.store.request;

public class EditImageInfo {
    private String url;
    private int shortId;

    public EditImageInfo(String url, int shortId) {
        this.url = url;
        this.shortId = shortId;
    }

    public EditImageInfo() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getShortId() {
        return shortId;
    }

    public void setShortId(int shortId) {
        this.shortId = shortId;
    }
}
