/*
 * Holds the outcome of an application check as a numeric code plus a reason string.
 */
package com.mirevex.tianmeiliveseller.bean;

public class CheckAnchorApplyBean {
    /**
     * 0-审核中；1-审核通过；2-回填信息；3-用户恶人
     */
    public int checkCode;
    /**
     * 失败理由
     */
    public String auditReason;

    public int getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(int checkCode) {
        this.checkCode = checkCode;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }
}
