/*
 * Holds one region row with a read-only id, name and zip code, plus a mutable selection flag that
 * the list UI flips.
 */
package com.mirevex.tianmeiliveseller.bean.cityselector;

/**
 * One row of api/address/list: a province, city, district or street. isSelected is the row's
 * check mark in the selector, read directly by RegionAdapter.
 */
public class RegionItem {

    private String regionId;
    private String regionName;
    private String zipCode;
    /**
     * Public and false by default. It is the only mutable state here, so clearing the previously
     * chosen row is up to the caller.
     */
    public boolean isSelected;

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
