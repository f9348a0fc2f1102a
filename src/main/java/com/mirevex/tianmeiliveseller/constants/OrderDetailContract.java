/*
 * Declares two interfaces for the order detail screen. View receives loading state, the order
 * detail, status changes and pre-order results. Presenter, bound to that View through
 * BasePresenter, requests the detail, signing, cancelling, a pay query and a payment channel,
 * mostly keyed by order id and store id.
 */
package com.mirevex.tianmeiliveseller.constants;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.AliBean;
import com.mirevex.tianmeiliveseller.bean.WechatPayParams;
import com.mirevex.tianmeiliveseller.bean.order.OrderDetailResponse;

public class OrderDetailContract {
    public interface View extends BaseView {

        void showLoading();

        void hideLoading();

        void showOrderDetail(OrderDetailResponse orderDetailResponse);

        void signOrderSuccess();

        void cancelOrderSuccess();

        /**
         * A callback that takes a status from the presenter. It does not return one, whatever its
         * name suggests.
         */
        void getStatus(int status);

        /**
         * Passes the order number along with the pay parameters. requestPayQuery takes the same
         * kind of order number.
         */
        void wxPreOrderSuccess(WechatPayParams wechatPayParams, String orderNo);

        void aliPreOrderSuccess(AliBean aliBean, String orderNo);
    }

    public interface Presenter extends BasePresenter<View> {
        void getOrderDetail(String orderId, String storeId);
        /**
         * 门店 查看
         */
        void getStoreOrderDetail(String orderId, String storeId);

        /**
         * 确认收货
         */
        void signOrder(String orderId, String storeId);

        void cancelOrder(String orderId, String storeId);

        void requestPayQuery(String orderNo);

        void newPaymentChannel(String accountId, String routeName, int ship, String outTradeNo, int type);
    }
}
