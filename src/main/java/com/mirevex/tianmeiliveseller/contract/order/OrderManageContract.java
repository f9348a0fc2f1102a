/*
 * Declares the order list screen's MVP pair, with a paged list query by status, a shipping call
 * and a logistics-code lookup on the Presenter, and on the View their result callbacks plus
 * resetPage and loading toggles.
 */
package com.mirevex.tianmeiliveseller.contract.order;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.order.OrderResponse;

public class OrderManageContract {
    public interface View extends BaseView {
        void showOrderList(OrderResponse.OrderData orderDataList);

        void sendDeliverSuccess(int position);

        void getCoderSuccessful(String code);

        void hideLoading();

        void resetPage();

        void showLoading();

    }

    public interface Presenter extends BasePresenter<View> {
        void getOrderList(int status, int page, int pageSize);

        void sendDeliver(String itemId, String deliveryNo, String deliveryCompanyId, int position);

        void getCoder(String logisticCode);

    }
}
