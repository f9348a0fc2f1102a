package com.mirevex.tianmeiliveseller.bean.live;

import java.util.List;

/**
 * Holds a balance and a list of recharge options, each option with an id, two integer amounts and
 * a reward value. The nested SettingItemsBean describes one option. Both classes only store values
 * through getters and setters; no totals or conversions are computed.
 */
public class RechargeBean {

    /**
     * balance : 1231
     * settingItems : [{"id":"setting1","rmb":300,"meiDou":123,"rechargeReward":10},{"id":"setting1","rmb":300,"meiDou":123,"rechargeReward":10}]
     */

    private int balance;
    /**
     * Null until setSettingItems is called; callers must check for null before iterating.
     */
    private List<SettingItemsBean> settingItems;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object's list.
     */
    public List<SettingItemsBean> getSettingItems() {
        return settingItems;
    }

    public void setSettingItems(List<SettingItemsBean> settingItems) {
        this.settingItems = settingItems;
    }

    /**
     * Static nested class, so each option can exist without a RechargeBean instance.
     */
    public static class SettingItemsBean {
        /**
         * id : setting1
         * rmb : 300
         * meiDou : 123
         * rechargeReward : 10
         */

        private String id;
        /**
         * The amounts are plain ints with no unit or range checks; an unset amount reads as 0.
         */
        private int rmb;
        private int meiDou;
        private int rechargeReward;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getRmb() {
            return rmb;
        }

        public void setRmb(int rmb) {
            this.rmb = rmb;
        }

        public int getMeiDou() {
            return meiDou;
        }

        public void setMeiDou(int meiDou) {
            this.meiDou = meiDou;
        }

        public int getRechargeReward() {
            return rechargeReward;
        }

        public void setRechargeReward(int rechargeReward) {
            this.rechargeReward = rechargeReward;
        }
    }
}
