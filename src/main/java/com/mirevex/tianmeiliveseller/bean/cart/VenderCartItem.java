/*
 * Groups one store's share of the cart: the store, its CartItem list, per-store totals, a selected
 * count, an all-selected flag and an edit-mode flag. It sits inside the venderCartList of
 * CartResponse and CartResponse2.Data. The totals here are plain stored values, not sums over
 * cartItemList, so they match the items only if the producer makes them match.
 */
package com.mirevex.tianmeiliveseller.bean.cart;

import java.util.List;

public class VenderCartItem {

    private StoreItem storeItem ;
    private List<CartItem> cartItemList ;
    private String memo ;
    private int isAllSelect ;
    private int totalPrice ;
    private int totalDiscountPrice ;
    private int totalSelectPrice ;
    private int selectNumber ;
    /**
     * Starts at 0 explicitly, the same as the int default, so a new group begins outside edit
     * mode.
     */
    private int invalid = 0; //是否被选中标识，用来处理编辑购物车 0表示当前商品店铺未处于编辑状态，1表示当前商品店铺为编辑状态
    public int getInvalid() {
        return invalid;
    }

    public void setInvalid(int invalid) {
        this.invalid = invalid;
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

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public StoreItem getStoreItem() {
        return storeItem;
    }

    public void setStoreItem(StoreItem storeItem) {
        this.storeItem = storeItem;
    }

    public List<CartItem> getCartItemList() {
        return cartItemList;
    }

    /**
     * Keeps the list reference given, which may be null, so readers iterating it need a null
     * check.
     */
    public void setCartItemList(List<CartItem> cartItemList) {
        this.cartItemList = cartItemList;
    }
}
