/*
 * Carries three boolean flags for selection, touch pass-through and sliding state. Every flag
 * starts as false.
 */
package com.mirevex.tianmeiliveseller.bean;

public class ChangeThemeBean {
    /**
     * The three fields have no access modifier, so classes in the same package can read and write
     * them directly and bypass the setters.
     */
    boolean isSelect;
    boolean transparent; //穿透 false:消费手势 true：穿透，分享到平台界面
    boolean isSliding; //是否处于滑动状态

    /**
     * Each overload sets a leading run of the flags in declaration order, and any flag it leaves
     * out stays false.
     */
    public ChangeThemeBean(boolean isSelect) {
        this.isSelect = isSelect;
    }
    public ChangeThemeBean() {

    }

    public ChangeThemeBean(boolean isSelect, boolean transparent) {
        this.isSelect = isSelect;
        this.transparent = transparent;
    }

    public ChangeThemeBean(boolean isSelect, boolean transparent, boolean isSliding) {
        this.isSelect = isSelect;
        this.transparent = transparent;
        this.isSliding = isSliding;
    }

    public boolean isSliding() {
        return isSliding;
    }

    public void setSliding(boolean sliding) {
        isSliding = sliding;
    }

    public boolean isTransparent() {
        return transparent;
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
