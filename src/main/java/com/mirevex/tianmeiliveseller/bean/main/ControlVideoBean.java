/*
 * Holds two independent boolean flags with plain accessors. Both start false, and setting one
 * never changes the other.
 */
package com.mirevex.tianmeiliveseller.bean.main;

/**
 * 已经离开主页面，聚焦状态标志
 */
public class ControlVideoBean {

    private boolean isFocus;
    private boolean leaveMain;

    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    public boolean isLeaveMain() {
        return leaveMain;
    }

    public void setLeaveMain(boolean leaveMain) {
        this.leaveMain = leaveMain;
    }
}
