/*
 * Declares the refund detail screen's MVP pair: the Presenter loads order detail, approves or
 * rejects a refund, confirms a refund and cancels an order, while the View shows refund and order
 * data and receives success, failure and result callbacks.
 */
package com.mirevex.tianmeiliveseller.contract.order;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.order.OrderDetailResponse;
import com.mirevex.tianmeiliveseller.bean.order.RefundDetailBean;

public class ReturnDetailContract {
    public interface View extends BaseView {
        void setRefundDetail(RefundDetailBean refundDetail);

        void cancelOrderSuccess();

        void postApproveRefundSucced(int type);

        void postApproveRefundFail(String msg);

        void refundResult(int code, String msg);

        void showOrderDetail(OrderDetailResponse order);

        void hideLoading();

        void showLoading();

    }

    public interface Presenter extends BasePresenter<View> {
        void getOrderDetail(String skuId, String spuId, String itemId);

        /**
         * agree is an int rather than a boolean, and postApproveRefundSucced takes an int type as
         * well.
         */
        void postApproveRefund(String refundDetailId, String addressId, int agree, String approveReason);

        /**
         * refundResult carries the response code and message for the outcome.
         */
        void confirmRefund(String refundDetailId);

        void cancelOrder(String orderId, String itemId);

    }
}
