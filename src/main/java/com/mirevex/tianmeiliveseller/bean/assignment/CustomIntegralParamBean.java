/*
 * Holds the point settings for one sign-in day as four integers; SignininfoBean keeps a list of
 * these. In the sample data there, dayIntegral equals basicIntegral times multiple (5 × 3 = 15),
 * but this class neither computes nor checks that.
 */
package com.mirevex.tianmeiliveseller.bean.assignment;

public class CustomIntegralParamBean {
    private int dayNum;
    private int multiple;
    private int dayIntegral;
    private int extraIntegral;

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public int getDayIntegral() {
        return dayIntegral;
    }

    public void setDayIntegral(int dayIntegral) {
        this.dayIntegral = dayIntegral;
    }

    public int getExtraIntegral() {
        return extraIntegral;
    }

    public void setExtraIntegral(int extraIntegral) {
        this.extraIntegral = extraIntegral;
    }
}
