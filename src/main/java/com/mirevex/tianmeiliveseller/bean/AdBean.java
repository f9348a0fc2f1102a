/*
 * Holds three advertisement settings (a type, an open flag and a mobile system label) behind plain
 * getters and setters that do no checking.
 */
package com.mirevex.tianmeiliveseller.bean;

public class AdBean {

    private String advertisementType;
    /**
     * Stored as an int, not a boolean, so callers must compare it with a number. It stays 0 until
     * set.
     */
    private int isOpen;
    private String mobileSystem;

    public String getAdvertisementType() {
        return advertisementType;
    }

    public void setAdvertisementType(String advertisementType) {
        this.advertisementType = advertisementType;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getMobileSystem() {
        return mobileSystem;
    }

    public void setMobileSystem(String mobileSystem) {
        this.mobileSystem = mobileSystem;
    }
}
