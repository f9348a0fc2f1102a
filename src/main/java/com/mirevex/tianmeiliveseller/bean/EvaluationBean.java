/*
 * Groups an item id, a list of order details and a store flag so they can move between Android
 * components as a Parcelable. writeToParcel writes the item id, then the list, then the flag, and
 * the Parcel constructor reads them back in that same order. CREATOR hands that constructor to the
 * framework.
 */
package com.mirevex.tianmeiliveseller.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirevex.tianmeiliveseller.bean.order.OrderDetail;

import java.util.ArrayList;
import java.util.List;

public class EvaluationBean implements Parcelable {
    private String itemId;
    /**
     * Starts as an empty list, so a bean built with the no-argument constructor never returns null
     * here. The Parcel path can still replace it with null.
     */
    private List<OrderDetail> orderDetailList=new ArrayList<>();
    private String storeItem;//0没有店铺评分，1有店铺评分

    public EvaluationBean() {
    }

    protected EvaluationBean(Parcel in) {
        itemId = in.readString();
        // createTypedArrayList rebuilds each OrderDetail through its CREATOR. A list that was
        // written as null comes back as null, not as an empty list.
        orderDetailList = in.createTypedArrayList(OrderDetail.CREATOR);
        storeItem = in.readString();
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public List<OrderDetail> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<OrderDetail> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    public String getStoreItem() {
        return storeItem;
    }

    public void setStoreItem(String storeItem) {
        this.storeItem = storeItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        // Must stay between the two strings to match the read order. If it moves, storeItem and
        // everything after it are misread.
        dest.writeTypedList(orderDetailList);
        dest.writeString(storeItem);
    }

    public static final Creator<EvaluationBean> CREATOR = new Creator<EvaluationBean>() {
        @Override
        public EvaluationBean createFromParcel(Parcel in) {
            return new EvaluationBean(in);
        }

        @Override
        public EvaluationBean[] newArray(int size) {
            return new EvaluationBean[size];
        }
    };
}
