/*
 * Declares page-by-page loading of money records: getMoneyRecord takes a page number and a page
 * size, and setMoneyRecord receives a MultiResult wrapping a List of MoneyRecordBean.
 */
package com.mirevex.tianmeiliveseller.contract.bankcard;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.MultiResult;
import com.mirevex.tianmeiliveseller.bean.bancard.MoneyRecordBean;

import java.util.List;

public class WithdrawalRecordContract {

    public interface Presenter extends BasePresenter<View> {
        void getMoneyRecord(int page, int pageSize);
    }

    public interface View extends BaseView {
        void setMoneyRecord(MultiResult<List<MoneyRecordBean>> moneyRecordBeans);
        /**
         * resetPage carries no data, and this interface tracks the page only through
         * getMoneyRecord's page argument.
         */
        void resetPage();
    }
}
