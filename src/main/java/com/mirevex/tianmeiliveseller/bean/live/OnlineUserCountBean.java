/*
 * Holds a single online-viewer count, defaulting to 0 until set.
 */
package com.mirevex.tianmeiliveseller.bean.live;

public class OnlineUserCountBean {

    private int onlineUserCount;

    public int getOnlineUserCount() {
        return onlineUserCount;
    }

    public void setOnlineUserCount(int onlineUserCount) {
        this.onlineUserCount = onlineUserCount;
    }
}
