/*
 * Holds a logistics message and its update time, both as unparsed strings.
 */
package com.mirevex.tianmeiliveseller.bean.order;

/**
 * 最后的物流更新消息
 */
public class LastLogistics {
    private String logisticMsg;
    /**
     * Kept as given. No date parsing or format check is done.
     */
    private String updateTime;

    public String getLogisticMsg() {
        return logisticMsg;
    }

    public void setLogisticMsg(String logisticMsg) {
        this.logisticMsg = logisticMsg;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
