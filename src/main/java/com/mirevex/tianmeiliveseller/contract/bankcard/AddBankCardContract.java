/*
 * Declares bank card binding in three calls: checkBankCard checks the card number, getSms requests
 * a code with the holder's name, id number, phone, card number, bank name and certifiedStatus, and
 * verfiybankcard submits that code with the same fields.
 */
package com.mirevex.tianmeiliveseller.contract.bankcard;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.bancard.BandCardBean;
import com.mirevex.tianmeiliveseller.bean.bancard.CheckBankFirst;

public class AddBankCardContract {
    public interface Presenter extends BasePresenter<View> {
        void checkBankCard(String cardNo);

        void getSms(String realName,String idNo,String phone,String cardNo,String bankName,int certifiedStatus);

        /**
         * This takes the SMS code first, then the getSms fields, with bindingTxSN from the SMS
         * answer before certifiedStatus.
         */
        void verfiybankcard(String smsCode,String realName,String idNo,String phone,String cardNo,String bankName,String bindingTxSN,int certifiedStatus);
    }

    /**
     * Each step has its own success and failure callback. Only the check failure carries a
     * message, and among the successes only the SMS step carries data, a BandCardBean.
     */
    public interface View extends BaseView {
        void setCheckBankCard(CheckBankFirst checkBankFirst);

        void setCheckBankFail(String errorMsg);

        void getSmsSucceed(BandCardBean bandCardBean);

        void getSmsFail();

        void verfiybankcardSucceed();

        void verfiybankcardFail();
    }
}
