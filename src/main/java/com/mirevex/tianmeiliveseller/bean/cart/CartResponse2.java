/*
 * Wraps a cart reply in an envelope of message, operation time and numeric code, with the cart
 * summary in the nested Data class. Data has the same fields as CartResponse, yet the two types
 * are unrelated, so code handling one cannot take the other without copying field by field. Any
 * part never set stays null or 0.
 */
package com.mirevex.tianmeiliveseller.bean.cart;

import java.util.List;

public class CartResponse2 {


    /**
     * message : ok
     * operationTime : ok
     * code : 0
     */

    private String message;
    private String operationTime;
    /**
     * Int status code; the sample in the comment above shows 0 beside a message of ok.
     */
    private int code;
    /**
     * Null until setData is called, so readers must check it before using the cart figures.
     */
    private Data data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Being static, Data can be created on its own without an enclosing CartResponse2 instance.
     */
    public static class Data {
        /**
         * allNumber : 4
         * selectNumber : 4
         * totalSelectPrice : 50700
         * totalDiscountPrice : 5000
         */

        private int allNumber;
        private int selectNumber;
        private int totalSelectPrice;
        private int totalDiscountPrice;
        /**
         * These two fields and the list are not in the sample comment above, which lists only the
         * first four fields.
         */
        private int totalPrice;
        private int isAllSelect;
        private List<VenderCartItem> venderCartList;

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
         * Stores the given list itself, not a copy.
         */
        public void setVenderCartList(List<VenderCartItem> venderCartList) {
            this.venderCartList = venderCartList;
        }

    }
}
