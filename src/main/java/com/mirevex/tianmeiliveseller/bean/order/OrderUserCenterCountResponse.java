/*
 * Holds ten integer order counters and passes them between Android components as a Parcelable.
 * writeToParcel and the protected constructor, which is reached through CREATOR, must stay in
 * lockstep. writeToParcel emits the ten ints in one fixed order, and the constructor reads them
 * back in that same order, because the Parcel stores values by position with no field names. The
 * getters and setters expose each counter without checks, so any int is accepted, including a
 * negative one.
 */
package com.mirevex.tianmeiliveseller.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderUserCenterCountResponse implements Parcelable {

    /**
     * The fields are declared in the same order the parcel uses, so the declarations, the
     * constructor and writeToParcel can be compared line by line when a counter is added.
     */
    private int waitPayCount;//待付款数
    private int waitSendCount;//待发货数
    private int waitConfirmCount;//待收货数
    private int waitEvaluateCount;//待评价数
    private int waitRefundCount;//待退款
    private int allRefundCount;//全部退款
    private int doneCount;//已完成
    private int closeCount;//已关闭
    private int allCount;//全部
    private int sendCount;//所有未完成


    /**
     * Reads the counters by position. If two reads are swapped, each value silently lands in the
     * other's field, because both are plain ints and nothing fails.
     */
    protected OrderUserCenterCountResponse(Parcel in) {
        waitPayCount = in.readInt();
        waitSendCount = in.readInt();
        waitConfirmCount = in.readInt();
        waitEvaluateCount = in.readInt();
        waitRefundCount = in.readInt();
        allRefundCount = in.readInt();
        doneCount = in.readInt();
        closeCount = in.readInt();
        allCount = in.readInt();
        sendCount = in.readInt();
    }

    /**
     * Lets Parcel rebuild instances. createFromParcel delegates to the protected constructor, and
     * newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<OrderUserCenterCountResponse> CREATOR = new Creator<OrderUserCenterCountResponse>() {
        @Override
        public OrderUserCenterCountResponse createFromParcel(Parcel in) {
            return new OrderUserCenterCountResponse(in);
        }

        @Override
        public OrderUserCenterCountResponse[] newArray(int size) {
            return new OrderUserCenterCountResponse[size];
        }
    };

    public int getAllRefundCount() {
        return allRefundCount;
    }

    public void setAllRefundCount(int allRefundCount) {
        this.allRefundCount = allRefundCount;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public int getCloseCount() {
        return closeCount;
    }

    public void setCloseCount(int closeCount) {
        this.closeCount = closeCount;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public int getWaitEvaluateCount() {
        return waitEvaluateCount;
    }

    public void setWaitEvaluateCount(int waitEvaluateCount) {
        this.waitEvaluateCount = waitEvaluateCount;
    }

    public int getWaitPayCount() {
        return waitPayCount;
    }

    public void setWaitPayCount(int waitPayCount) {
        this.waitPayCount = waitPayCount;
    }

    public int getWaitSendCount() {
        return waitSendCount;
    }

    public void setWaitSendCount(int waitSendCount) {
        this.waitSendCount = waitSendCount;
    }

    public int getWaitConfirmCount() {
        return waitConfirmCount;
    }

    public void setWaitConfirmCount(int waitConfirmCount) {
        this.waitConfirmCount = waitConfirmCount;
    }

    public int getWaitRefundCount() {
        return waitRefundCount;
    }

    public void setWaitRefundCount(int waitRefundCount) {
        this.waitRefundCount = waitRefundCount;
    }

    /**
     * Returns 0 because only ints are written and no file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all ten counters as ints and ignores flags. A new field must be added here and in the
     * constructor at the same position, or every later value shifts by one slot when read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(waitPayCount);
        dest.writeInt(waitSendCount);
        dest.writeInt(waitConfirmCount);
        dest.writeInt(waitEvaluateCount);
        dest.writeInt(waitRefundCount);
        dest.writeInt(allRefundCount);
        dest.writeInt(doneCount);
        dest.writeInt(closeCount);
        dest.writeInt(allCount);
        dest.writeInt(sendCount);
    }
}
