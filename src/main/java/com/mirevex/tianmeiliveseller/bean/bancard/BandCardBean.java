/*
 * Holds one string, bindingTxSN, read and written through plain accessors with no validation or
 * defaults beyond null.
 */
package com.mirevex.tianmeiliveseller.bean.bancard;

public class BandCardBean {


    private String bindingTxSN;

    public String getBindingTxSN() {
        return bindingTxSN;
    }

    public void setBindingTxSN(String bindingTxSN) {
        this.bindingTxSN = bindingTxSN;
    }
}
