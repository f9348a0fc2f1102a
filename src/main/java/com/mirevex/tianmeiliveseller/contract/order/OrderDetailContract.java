/*
 * Declares the order detail screen's MVP pair: the Presenter is typed on this View through
 * BasePresenter, and the View has callbacks to show a loaded OrderDetailResponse, confirm a
 * cancellation and toggle a loading indicator.
 */
package com.mirevex.tianmeiliveseller.contract.order;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.order.OrderDetailResponse;

public class OrderDetailContract {
    public interface View extends BaseView {
        void showOrderDetail(OrderDetailResponse orderDetailResponse);

        void cancelOrderSuccess();

        void hideLoading();

        void showLoading();

    }

    public interface Presenter extends BasePresenter<View> {
        /**
         * getStoreOrderDetail takes the same ids and asks the store endpoint instead.
         */
        void getOrderDetail(String orderId, String itemId);

        void getStoreOrderDetail(String orderId, String itemId);

        void cancelOrder(String orderId, String itemId);

    }
}
