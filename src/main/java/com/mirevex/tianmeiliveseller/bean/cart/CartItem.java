/*
 * Describes one line of a shopping cart: the product objects it points to, price, quantity,
 * discount type and several state flags, and VenderCartItem keeps these in per-store lists.
 * Nothing is computed here, so each getter returns exactly what the producer set, and unset ints
 * read 0, references null and booleans false. Selection and invalid states are ints while canBuy
 * and have are booleans, so callers must test each with the matching type.
 */
package com.mirevex.tianmeiliveseller.bean.cart;

import com.mirevex.tianmeiliveseller.bean.goods.SkuItem;
import com.mirevex.tianmeiliveseller.bean.goods.SpuItem;

public class CartItem {

    private SpuItem spuItem ;
    private SkuItem skuItem ;
    private int discountsType ;
    private int price ;
    private String memo ;
    private int qty ; //加入购物车数量
    private int status ;

    private int isInvalid ; //商品是否失效
    private boolean isCanBuy ;
    private boolean isHave ;
    private int isChoose ; //1选中 0未选中
    private String cartId ;
    private String shareParamId ;

    public String getShareParamId() {
        return shareParamId;
    }

    public void setShareParamId(String shareParamId) {
        this.shareParamId = shareParamId;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    /**
     * Under JavaBeans naming this isHave/setHave pair exposes a property called have, while the
     * field is named isHave, so field-based and accessor-based mapping see different names.
     */
    public boolean isHave() {
        return isHave;
    }

    public void setHave(boolean have) {
        isHave = have;
    }

    /**
     * Same split as with have: the accessor property is canBuy but the field is isCanBuy.
     */
    public boolean isCanBuy() {
        return isCanBuy;
    }

    public void setCanBuy(boolean canBuy) {
        isCanBuy = canBuy;
    }

    public int getIsInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(int isInvalid) {
        this.isInvalid = isInvalid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getDiscountsType() {
        return discountsType;
    }

    public void setDiscountsType(int discountsType) {
        this.discountsType = discountsType;
    }

    public SpuItem getSpuItem() {
        return spuItem;
    }

    public void setSpuItem(SpuItem spuItem) {
        this.spuItem = spuItem;
    }

    public SkuItem getSkuItem() {
        return skuItem;
    }

    public void setSkuItem(SkuItem skuItem) {
        this.skuItem = skuItem;
    }
}
