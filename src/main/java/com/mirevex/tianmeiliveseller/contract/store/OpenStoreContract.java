/*
 * Declares the open-store screen's MVP pair, covering the fee amount, identity verification, a
 * free opening path, a payment order, AliBean or WechatPayParams pre-orders and payment status
 * checks; the View receives each outcome, including failure messages as strings.
 */
package com.mirevex.tianmeiliveseller.contract.store;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.AliBean;
import com.mirevex.tianmeiliveseller.bean.WechatPayParams;
import com.mirevex.tianmeiliveseller.bean.store.StorePaymentOrder;

public class OpenStoreContract {
    public interface View extends BaseView {
        void showPayAmount(int vlaue);

        void idCardVerifyThrough();

        void idCardVerifyFail(String msg);

        void freeOpenStoreSucceed();

        void freeOpenStoreFail(String msg);

        void setOpenStoreOrder(StorePaymentOrder msg);

        /**
         * Both pre-order callbacks hand back an out_no_1 value beside the payment parameters, the
         * same name newPaymentChannel and wechatPay take.
         */
        void aliPreOrderSuccess(AliBean aliBean, String out_no_1);

        void wxPreOrderSuccess(WechatPayParams wechatPayParams, String out_no_1);

        void payOrderByWechat(WechatPayParams params);

        void showLoading();

        void paySuccess();

        void getStatus(int status);

        void hideLoading();

    }

    public interface Presenter extends BasePresenter<View> {
        void freeopenstore();

        void getStorePayAmount();

        void idCardVerify(String realName, String idCard);

        /**
         * orderPriceYuan is an int, while wechatPay takes its pay_amount as a String.
         */
        void newPaymentChannel(String out_no_1, String outer_apply_quipment, int orderPriceYuan, String subject, int i);

        void wechatPay(String out_no_1, String pay_amount, int source_url, String id, String authorization, int pay_method);

        void openStorePaymentOrder();

        void checkPaymentStatus();

        void requestPayQuery(String id);

    }
}
