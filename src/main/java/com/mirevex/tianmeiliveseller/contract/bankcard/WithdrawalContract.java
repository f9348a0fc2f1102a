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
         * bankcardid is an int here, but BankCardContract passes cardId as a String. cashoutAmt is
         * an int, so it cannot hold fractions.
         */
        void cashoutapplytrans(int bankcardid, String psd, int cashoutAmt);
    }

    public interface View extends BaseView {
        void setCapitialFlowInfo(CapitalFlowInfoBean capitalFlowInfoBean);
        void setMyBankCard(List<BandCardListBean> bandCardListBeans);
        void cashoutSucceed();
    }
}
