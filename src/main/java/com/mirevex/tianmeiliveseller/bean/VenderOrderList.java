/*
 * Groups a list of sub-orders under one purchase type and one order channel. It keeps the channel
 * code and its description as separately set strings, with no check that they agree.
 */
package com.mirevex.tianmeiliveseller.bean;

import java.util.List;

/**
 * buyType is an int code while orderChannel is a String code, so comparisons against the
 * documented channel values must use string equality, not ==.
 */
public class VenderOrderList {

    /**
     * 购买来源，1-商品直接购买，2-购物车下单，3-拼团购买,4.提货券下单5、秒杀订单标识'
     */
    private int buyType;
    /**
     * 订单来源，1-普通购买、2-提货下单、3-J+、4-J盟
     */
    private String orderChannel;
    /**
     * 订单来源描述
     */
    private String orderChannelValue;
    /**
     * 子订单
     */
    private List<VenderOrder> venderOrderList;

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getOrderChannelValue() {
        return orderChannelValue;
    }

    public void setOrderChannelValue(String orderChannelValue) {
        this.orderChannelValue = orderChannelValue;
    }

    public List<VenderOrder> getVenderOrderList() {
        return venderOrderList;
    }

    public void setVenderOrderList(List<VenderOrder> venderOrderList) {
        this.venderOrderList = venderOrderList;
    }

}
