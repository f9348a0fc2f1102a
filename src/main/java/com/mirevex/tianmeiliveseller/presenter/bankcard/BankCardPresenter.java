/*
 * Loads the user's saved bank cards and unbinds one of them, authorising both requests with
 * Persist's access token. The card list goes through handleCommonResult and is wrapped in the
 * view's loading indicator. Unbinding inspects the raw response code and reports the list position
 * back on success. Errors show the ApiException message or the network_failure string, with code
 * 2001.
 */
package com.mirevex.tianmeiliveseller.presenter.bankcard;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.contract.bankcard.BankCardContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class BankCardPresenter extends RxPresenter<BankCardContract.View> implements BankCardContract.Presenter {

    @Override
    public void getMybankcard() {
        // Loading starts before the request. Both the success and error consumers call hideLoading
        // first, so the indicator is cleared on either outcome, even when the payload is null.
        mView.showLoading();
        addDisposable(HttpManager.getInstance().mybankcardbag(Persist.getAccessToken())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribe(mybankCardResponse -> {
                    mView.hideLoading();
                    if (mybankCardResponse != null)
                        mView.setMyBankCard(mybankCardResponse);
                },throwable -> {
                    mView.hideLoading();
                    if (throwable instanceof ApiException){
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }

    @Override
    public void unbindbankcard(String bankCardId,int position) {
        // Only bankCardId goes to the server. position is only passed back to unBindSucceed.
        Map<String,Object> parames = new HashMap<>();
        parames.put("bankCardId",bankCardId);
        addDisposable(HttpManager.getInstance().unbindbankcard(Persist.getAccessToken(),parames)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(commonResponse -> {
                    // Only code 200 counts as success; any other code shows the server's message.
                    if (commonResponse != null){
                        if (commonResponse.getCode() == 200){
                            mView.unBindSucceed(position);
                        }else{
                            mView.onShowError(2001, commonResponse.getMessage());
                        }
                    }
                }, throwable -> {
                    // A null response matches neither branch above and produces no view call.
                    // Thrown errors, by contrast, always show a message.
                    if (throwable instanceof ApiException){
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }
}
