/*
 * Describes one user in a search result: follow state, id, name, fan and follow counts, phone,
 * head image and tmAccountId. Each is accessed through plain getters and setters.
 */
package com.mirevex.tianmeiliveseller.bean;

public class SearchUserBean {

    /**
     * Follows boolean accessor naming, isFocus() and setFocus(). It defaults to false.
     */
    private boolean isFocus;
    /**
     * id and tmAccountId are separate strings, and nothing here keeps them in step.
     */
    private String id;
    private String userName;
    /**
     * Both counts are ints that default to 0. Nothing keeps them non-negative.
     */
    private int fansNumber;
    private int focusNumber;
    private String phone;
    private String headThumb;
    private String tmAccountId;

    public String getTmAccountId() {
        return tmAccountId;
    }

    public void setTmAccountId(String tmAccountId) {
        this.tmAccountId = tmAccountId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getFansNumber() {
        return fansNumber;
    }

    public void setFansNumber(int fansNumber) {
        this.fansNumber = fansNumber;
    }

    public int getFocusNumber() {
        return focusNumber;
    }

    public void setFocusNumber(int focusNumber) {
        this.focusNumber = focusNumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadThumb() {
        return headThumb;
    }

    public void setHeadThumb(String headThumb) {
        this.headThumb = headThumb;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }
}
