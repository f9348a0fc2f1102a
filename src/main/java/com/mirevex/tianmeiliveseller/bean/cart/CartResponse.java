/*
 * Summarises a whole cart: item counts and price totals for all items and for the selected ones,
 * an all-selected flag, and a list of per-store groups that carry their own totals and items.
 * Every setter stores its argument as given and nothing derives one figure from another, so
 * keeping the top-level numbers consistent with the groups is up to whoever fills this object.
 */
package com.mirevex.tianmeiliveseller.bean.cart;

import java.util.List;

public class CartResponse {
    private int allNumber ; //所有商品数量
    private int selectNumber ;
    private int totalSelectPrice ; //选中商品总价
    private int totalDiscountPrice ;
    private int totalPrice ; //所有商品总价
    private int isAllSelect ;
    private List<VenderCartItem> venderCartList ;

    public int getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(int allNumber) {
        this.allNumber = allNumber;
    }

    public int getSelectNumber() {
        return selectNumber;
    }

    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
    }

    public int getTotalSelectPrice() {
        return totalSelectPrice;
    }

    public void setTotalSelectPrice(int totalSelectPrice) {
        this.totalSelectPrice = totalSelectPrice;
    }

    public int getTotalDiscountPrice() {
        return totalDiscountPrice;
    }

    public void setTotalDiscountPrice(int totalDiscountPrice) {
        this.totalDiscountPrice = totalDiscountPrice;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getIsAllSelect() {
        return isAllSelect;
    }

    public void setIsAllSelect(int isAllSelect) {
        this.isAllSelect = isAllSelect;
    }

    public List<VenderCartItem> getVenderCartList() {
        return venderCartList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show
     * through the getter.
     */
    public void setVenderCartList(List<VenderCartItem> venderCartList) {
        this.venderCartList = venderCartList;
    }
}
