/*
 * Drives bank-card binding with three requests: checking a card number, asking for an SMS code,
 * and verifying that code together with the card holder's details. Each sends a map with Persist's
 * access token through HttpManager. Nothing in this class enforces an order between the three
 * calls. The first two apply handleCommonResult and pass the payload to the view. Verification
 * inspects the raw response code itself. An ApiException both shows its message and, depending on
 * the method, reports it through setCheckBankFail, getSmsFail or verfiybankcardFail. Other
 * throwables only show the network_failure string.
 */
package com.mirevex.tianmeiliveseller.presenter.bankcard;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.contract.bankcard.AddBankCardContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class AddBanKCardPresenter extends RxPresenter<AddBankCardContract.View> implements AddBankCardContract.Presenter {


    @Override
    public void checkBankCard(String cardNo) {
        Map<String,Object> parames = new HashMap<>();
        parames.put("cardNo",cardNo);
        addDisposable(HttpManager.getInstance().checkbankcard(Persist.getAccessToken(),parames)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribe(bankCard -> {
                    // A null payload is skipped, so setCheckBankCard never receives null.
                    if (bankCard != null)
                        mView.setCheckBankCard(bankCard);
                }, throwable -> {
                    // Only an ApiException reaches setCheckBankFail, and that call comes before
                    // onShowError. A network-level error shows network_failure only.
                    if (throwable instanceof ApiException){
                        ApiException apiException = (ApiException) throwable;
                        mView.setCheckBankFail(apiException.getMessage());
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }

    @Override
    public void getSms(String realName, String idNo, String phone, String cardNo, String bankName,int certifiedStatus) {
        Map<String,Object> parames = new HashMap<>();
        // Sends the holder's name, ID number, phone, card number, bank name and certifiedStatus,
        // all under keys of the same names.
        parames.put("realName",realName);
        parames.put("idNo",idNo);
        parames.put("phone",phone);
        parames.put("cardNo",cardNo);
        parames.put("bankName",bankName);
        parames.put("certifiedStatus",certifiedStatus);
        addDisposable(HttpManager.getInstance().bankcardsmscode(Persist.getAccessToken(),parames)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribe(bankCardResponse -> {
                    if (bankCardResponse != null)
                    mView.getSmsSucceed(bankCardResponse);
                }, throwable -> {
                    // For an ApiException the order is getSmsFail, then onShowError, then
                    // setCheckBankFail. Other throwables call neither getSmsFail nor
                    // setCheckBankFail.
                    if (throwable instanceof ApiException){
                        mView.getSmsFail();
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                        mView.setCheckBankFail(apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }

    @Override
    public void verfiybankcard(String smsCode, String realName, String idNo, String phone, String cardNo, String bankName, String bindingTxSN,int certifiedStatus) {
        Map<String,Object> parames = new HashMap<>();
        // The smsCode argument is sent under the key verifySNCode. bindingTxSN is supplied by the
        // caller.
        parames.put("verifySNCode",smsCode);
        parames.put("realName",realName);
        parames.put("idNo",idNo);
        parames.put("phone",phone);
        parames.put("cardNo",cardNo);
        parames.put("bankName",bankName);
        parames.put("bindingTxSN",bindingTxSN);
        parames.put("certifiedStatus",certifiedStatus);
        addDisposable(HttpManager.getInstance().verfiybankcard(Persist.getAccessToken(),parames)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(commonResponse -> {
                    // Three outcomes: code 200 calls verfiybankcardSucceed; any other code only
                    // toasts the server's message and does not call verfiybankcardFail; a null
                    // response calls verfiybankcardFail.
                    if (commonResponse != null){
                        if (commonResponse.getCode() == 200){
                            mView.verfiybankcardSucceed();
                        }else{
                            EToastUtil.toastShortMessage(mView.getContext(),commonResponse.getMessage());
                        }
                    }else {
                        mView.verfiybankcardFail();
                    }
                }, throwable -> {
                    // Every error calls verfiybankcardFail first, before the ApiException branch
                    // chooses which message to show.
                    mView.verfiybankcardFail();
                    if (throwable instanceof ApiException){
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                        mView.setCheckBankFail(apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }
}
