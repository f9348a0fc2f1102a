/*
 * Declares listing the user's bank cards and unbinding one by card id with its list position;
 * unBindSucceed takes a position, and the View also has showLoading and hideLoading for a loading
 * indicator.
 */
package com.mirevex.tianmeiliveseller.contract.bankcard;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.bancard.BandCardListBean;

import java.util.List;

public class BankCardContract {

    public interface Presenter extends BasePresenter<View>{
        void getMybankcard();

        void unbindbankcard(String cardId,int position);
    }

    public interface View extends BaseView{
        void setMyBankCard(List<BandCardListBean> bandCardListBeans);

        void unBindSucceed(int position);

        void showLoading();

        void hideLoading();
    }
}
