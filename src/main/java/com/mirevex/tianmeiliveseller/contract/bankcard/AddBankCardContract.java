package com.mirevex.tianmeiliveseller.contract.bankcard;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.bancard.BandCardBean;
import com.mirevex.tianmeiliveseller.bean.bancard.CheckBankFirst;

public class AddBankCardContract {
    public interface Presenter extends BasePresenter<View> {
        void checkBankCard(String bankCard);

        void getSms(String realName,String identityCard,String cardId,String cellphone,String bankName,int bankCardType);

        /**
         * This repeats the getSms fields and adds mesCode and branchName. The int card type is
         * named bankCardType in getSms and cardtype here.
         */
        void verfiybankcard(String realName,String identityCard,String cardId,String cellphone,String bankName,String mesCode,String branchName,int cardtype);
    }

    public interface View extends BaseView {
        void setCheckBankCard(CheckBankFirst checkBankFirst);

        /**
         * Only this failure callback carries a message. getSmsFail and verfiybankcardFail take no
         * arguments.
         */
        void setCheckBankFail(String errorMsg);

        void getSmsSucceed(BandCardBean bandCardBean);

        void getSmsFail();

        void verfiybankcardSucceed();

        void verfiybankcardFail();
    }
}
