/*
 * Holds a shipment's tracking view: the courier name, the waybill number, a product picture and
 * the list of track points, all read through getters.
 */
package com.mirevex.tianmeiliveseller.bean.order;

import java.util.List;

/**
 * 物流详情：公司、单号、商品图和轨迹
 */
public class LogisticsDetailResponse {

    private String logisticName;
    private String expressNo;
    private String picUrl;
    private List<LogisticsItem> result;

    public String getLogisticName() {
        return logisticName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * Null if the response omits result, so check before iterating.
     */
    public List<LogisticsItem> getResult() {
        return result;
    }
}
