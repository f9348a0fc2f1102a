/*
 * Wraps a list of RefundConsultsBean entries. The list stays null until set, so it cannot be
 * assumed to be empty.
 */
package com.mirevex.tianmeiliveseller.bean;

import java.util.List;

public class RefundProgressBean {

    private List<RefundConsultsBean> refundConsults;

    public List<RefundConsultsBean> getRefundConsults() {
        return refundConsults;
    }

    public void setRefundConsults(List<RefundConsultsBean> refundConsults) {
        this.refundConsults = refundConsults;
    }
}
