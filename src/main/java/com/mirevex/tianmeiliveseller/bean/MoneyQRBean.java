/*
 * Holds a link string and a QR code URL string with no validation of either.
 */
package com.mirevex.tianmeiliveseller.bean;

public class MoneyQRBean {

    private String link;
    private String qrCodeUrl;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * The accessors use the qRCodeUrl spelling, but they read and write the qrCodeUrl field.
     */
    public String getqRCodeUrl() {
        return qrCodeUrl;
    }

    public void setqRCodeUrl(String qRCodeUrl) {
        this.qrCodeUrl = qRCodeUrl;
    }
}
