package com.mirevex.tianmeiliveseller.contract;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.order.LogisticsDetailResponse;

public class LogisticsDetailedContract {


    public interface Presenter extends BasePresenter<View> {

        void getLogistics(String expressCompany, String expressNo);

        /**
         * This takes expressNo without expressCompany. Both lookups report through the single
         * setLogistics callback.
         */
        void getRefundLogistics(String expressNo);
    }

    public interface View extends BaseView {
        void setLogistics(LogisticsDetailResponse logistics);
    }

}
