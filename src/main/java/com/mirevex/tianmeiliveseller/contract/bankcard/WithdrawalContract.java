package com.mirevex.tianmeiliveseller.contract.bankcard;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.bancard.BandCardListBean;
import com.mirevex.tianmeiliveseller.bean.bancard.CapitalFlowInfoBean;

import java.util.List;

public class WithdrawalContract {
    public interface Presenter extends BasePresenter<View> {
        void getCapitialFlowInfo();

        void getMybankcard();

        /**
         * money is an int in hundredths, so it cannot hold fractions. bankCardId is a String, as in
         * BankCardContract.
         */
        void cashoutapplytrans(int money, String bankCardId, int applyType);
    }

    public interface View extends BaseView {
        void setCapitialFlowInfo(CapitalFlowInfoBean capitalFlowInfoBean);
        void setMyBankCard(List<BandCardListBean> bandCardListBeans);
        void cashoutSucceed();
    }
}
