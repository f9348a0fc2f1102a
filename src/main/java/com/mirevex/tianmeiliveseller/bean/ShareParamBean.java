/*
 * Holds three string values used for sharing, each with a plain getter and setter and no checks.
 * Fields that are never set stay null.
 */
package com.mirevex.tianmeiliveseller.bean;

public class ShareParamBean {

    /**
     * 分享ID
     */
    private String shareId;

    /**
     * 小程序码图片URL
     */
    private String wxaCodePicUrl;

    /**
     *用户昵称 */

    private String userName;

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getWxaCodePicUrl() {
        return wxaCodePicUrl;
    }

    public void setWxaCodePicUrl(String wxaCodePicUrl) {
        this.wxaCodePicUrl = wxaCodePicUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
