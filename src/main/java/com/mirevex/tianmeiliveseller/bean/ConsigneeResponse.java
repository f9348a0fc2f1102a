/*
 * Holds an order's consignee as read from a response: name, phone and the address in separate
 * parts. There are only getters, so display code has to join province, city, district, street and
 * the detail line itself; a part never set stays null.
 */
package com.mirevex.tianmeiliveseller.bean;

/**
 * 收货人信息
 */
public class ConsigneeResponse {

    private String realName;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String street;
    private String address;

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }
}
