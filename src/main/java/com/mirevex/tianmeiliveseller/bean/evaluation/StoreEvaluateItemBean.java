/*
 * Holds one store's rating record: a store id and three integer scores for description match,
 * logistics service and service attitude, each read and written through plain getters and setters.
 */
package com.mirevex.tianmeiliveseller.bean.evaluation;

public class StoreEvaluateItemBean {
    private String storeId;
    /**
     * The setters store any int as given; no range or default other than 0 is enforced here.
     */
    private int descriptionMatch;
    private int logisticsService;
    private int ServiceAttitude;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getDescriptionMatch() {
        return descriptionMatch;
    }

    public void setDescriptionMatch(int descriptionMatch) {
        this.descriptionMatch = descriptionMatch;
    }

    public int getLogisticsService() {
        return logisticsService;
    }

    public void setLogisticsService(int logisticsService) {
        this.logisticsService = logisticsService;
    }

    public int getServiceAttitude() {
        return ServiceAttitude;
    }

    /**
     * The field is named with a capital S, so the assignment needs no this prefix; the accessor
     * pair still uses the name serviceAttitude.
     */
    public void setServiceAttitude(int serviceAttitude) {
        ServiceAttitude = serviceAttitude;
    }
}
