/*
 * Declares capital flow loading: capitalflow takes a MeidouPageBean request, and setCapitalFlow
 * receives a MultiResult wrapping a List of CapitalFlowBean entries.
 */
package com.mirevex.tianmeiliveseller.contract.bankcard;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.MeidouPageBean;
import com.mirevex.tianmeiliveseller.bean.MultiResult;
import com.mirevex.tianmeiliveseller.bean.bancard.CapitalFlowBean;

import java.util.List;

public class MoneyFlowContract {
    public interface Presenter extends BasePresenter<View> {
        void capitalflow(MeidouPageBean meidouPageBean);
    }

    public interface View extends BaseView {
        void setCapitalFlow(MultiResult<List<CapitalFlowBean>> capitalFlowBeans);
    }
}
