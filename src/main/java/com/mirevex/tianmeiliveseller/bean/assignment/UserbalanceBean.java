/*
 * Holds a user's points balance, its money equivalent, a withdrawal-log people count and an
 * exchange rate string, and can be passed between Android components as a Parcelable. Its only
 * constructor reads from a Parcel, and writeToParcel writes the same four fields in the same
 * order. The two must therefore change together whenever a field is added, removed or reordered.
 */
package com.mirevex.tianmeiliveseller.bean.assignment;

import android.os.Parcel;
import android.os.Parcelable;

public class UserbalanceBean implements Parcelable {
    private int balanceIntegral;//积分余额
    /**
     * moneyAmount is an int, so a fractional amount cannot be held here. The class does not
     * compute it from balanceIntegral and integralRate.
     */
    private int moneyAmount;//转换成金额
    private int cashOutNumPeople;//提现日志的人数
    private String integralRate;//兑换比例

    protected UserbalanceBean(Parcel in) {
        balanceIntegral = in.readInt();
        moneyAmount = in.readInt();
        cashOutNumPeople = in.readInt();
        integralRate = in.readString();
    }

    /**
     * CREATOR is the factory Android uses to rebuild instances, delegating to the Parcel
     * constructor.
     */
    public static final Creator<UserbalanceBean> CREATOR = new Creator<UserbalanceBean>() {
        @Override
        public UserbalanceBean createFromParcel(Parcel in) {
            return new UserbalanceBean(in);
        }

        @Override
        public UserbalanceBean[] newArray(int size) {
            return new UserbalanceBean[size];
        }
    };

    public int getBalanceIntegral() {
        return balanceIntegral;
    }

    public void setBalanceIntegral(int balanceIntegral) {
        this.balanceIntegral = balanceIntegral;
    }

    public int getMoneyAmount() {
        return moneyAmount;
    }

    public void setMoneyAmount(int moneyAmount) {
        this.moneyAmount = moneyAmount;
    }

    public int getCashOutNumPeople() {
        return cashOutNumPeople;
    }

    public void setCashOutNumPeople(int cashOutNumPeople) {
        this.cashOutNumPeople = cashOutNumPeople;
    }

    public String getIntegralRate() {
        return integralRate;
    }

    public void setIntegralRate(String integralRate) {
        this.integralRate = integralRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(balanceIntegral);
        dest.writeInt(moneyAmount);
        dest.writeInt(cashOutNumPeople);
        dest.writeString(integralRate);
    }
}
