/*
 * Declares the refund progress screen's MVP pair, where the Presenter fetches progress and return
 * logistics by id and the View displays a RefundProgressBean or a LogisticsDetailResponse.
 */
package com.mirevex.tianmeiliveseller.contract.order;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.RefundProgressBean;
import com.mirevex.tianmeiliveseller.bean.order.LogisticsDetailResponse;

public class ReturnProgressContract {
    public interface View extends BaseView {
        void showRefundProgress(RefundProgressBean progress);

        void showLogistics(LogisticsDetailResponse logistics);

    }

    public interface Presenter extends BasePresenter<View> {
        void refundProgress(String id);

        void getRefundLogistics(String id);

    }
}
