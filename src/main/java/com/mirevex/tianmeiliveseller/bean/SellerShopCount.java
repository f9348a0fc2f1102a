/*
 * Holds three product counts for a seller's shop as a plain mutable holder. The constructor sets
 * all three at once, and each count also has its own getter and setter with no validation.
 * Negative or inconsistent values are kept exactly as given.
 */
package com.mirevex.tianmeiliveseller.bean;

public class SellerShopCount {

    /**
     * 销售中验商品个数
     */
    private int salesCount;
    /**
     * 待审核验个数
     */
    private int auditCount;
    /**
     * 已下架验商品个数
     */
    private int removedCount;

    public SellerShopCount(int salesCount, int auditCount, int removedCount) {
        this.salesCount = salesCount;
        this.auditCount = auditCount;
        this.removedCount = removedCount;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public int getAuditCount() {
        return auditCount;
    }

    public void setAuditCount(int auditCount) {
        this.auditCount = auditCount;
    }

    public int getRemovedCount() {
        return removedCount;
    }

    public void setRemovedCount(int removedCount) {
        this.removedCount = removedCount;
    }
}
