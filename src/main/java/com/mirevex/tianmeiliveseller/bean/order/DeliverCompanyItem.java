/*
 * One courier-company choice: the key is read-only, while the name has a setter so the display
 * label can be replaced locally.
 */
package com.mirevex.tianmeiliveseller.bean.order;

/**
 * 快递公司：key 为公司编码，name 为名称
 */
public class DeliverCompanyItem {

    private String key;
    private String name;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
