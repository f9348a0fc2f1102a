/*
 * Declares one argument-free load of a capital flow summary, delivered as a CapitalFlowInfoBean to
 * setCapitialFlowInfo, with showLoading and hideLoading on the View.
 */
package com.mirevex.tianmeiliveseller.contract.bankcard;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.bancard.CapitalFlowInfoBean;

public class BillManagementContract {
    public interface Presenter extends BasePresenter<View> {
        void getCapitialFlowInfo();
    }

    public interface View extends BaseView {
        void setCapitialFlowInfo(CapitalFlowInfoBean capitalFlowInfoBean);

        void showLoading();

        void hideLoading();
    }
}
