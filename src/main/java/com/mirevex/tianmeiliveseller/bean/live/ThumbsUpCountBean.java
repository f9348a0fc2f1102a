/*
 * Holds a single like count, defaulting to 0 until set.
 */
package com.mirevex.tianmeiliveseller.bean.live;

public class ThumbsUpCountBean {

    private int thumbsUpCount;

    public int getThumbsUpCount() {
        return thumbsUpCount;
    }

    public void setThumbsUpCount(int thumbsUpCount) {
        this.thumbsUpCount = thumbsUpCount;
    }
}
