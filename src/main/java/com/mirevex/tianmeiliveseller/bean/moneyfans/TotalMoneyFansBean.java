/*
 * Three follower totals: overall, new today and added yesterday. Each is an int that defaults to 0
 * until set.
 */
package com.mirevex.tianmeiliveseller.bean.moneyfans;

public class TotalMoneyFansBean {
    private int shareFollower;
    /**
     * The lowercase "t" in "newtoday" is part of the accessor names, which are
     * getNewtodayShareFollower and setNewtodayShareFollower.
     */
    private int newtodayShareFollower;
    private int addedYesterdayShareFollower;

    public int getShareFollower() {
        return shareFollower;
    }

    public void setShareFollower(int shareFollower) {
        this.shareFollower = shareFollower;
    }

    public int getNewtodayShareFollower() {
        return newtodayShareFollower;
    }

    public void setNewtodayShareFollower(int newtodayShareFollower) {
        this.newtodayShareFollower = newtodayShareFollower;
    }

    public int getAddedYesterdayShareFollower() {
        return addedYesterdayShareFollower;
    }

    public void setAddedYesterdayShareFollower(int addedYesterdayShareFollower) {
        this.addedYesterdayShareFollower = addedYesterdayShareFollower;
    }
}
