package com.mirevex.tianmeiliveseller.contract;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.order.LogisticsDetailResponse;

public class LogisticsDetailedContract {


    public interface Presenter extends BasePresenter<View> {

        void getLogistics(String orderId, String itemId);

        /**
         * This takes refundDetailId without orderId or itemId. Both lookups report through the
         * single setLogistics callback.
         */
        void getRefundLogistics(String refundDetailId);
    }

    public interface View extends BaseView {
        void setLogistics(LogisticsDetailResponse logistics);
    }

}
