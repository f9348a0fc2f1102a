/*
 * Fixed pair of a video URL and its cover URL: both are set in the constructor and there are no
 * setters, so a change needs a new instance.
 */
package com.mirevex.tianmeiliveseller.bean.store.request;

/**
 * The goods video: its URL and the URL of its cover picture.
 */
public class SpuVideoInfo {
    private String videoUrl;
    private String thumbUrl;

    public SpuVideoInfo(String videoUrl, String thumbUrl) {
        this.videoUrl = videoUrl;
        this.thumbUrl = thumbUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
