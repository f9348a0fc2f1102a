/*
 * Fetches the account's capital-flow summary with Persist's access token and no other parameters.
 * The view's loading indicator is shown first and hidden on both success and failure. A non-null
 * payload from handleCommonResult goes to setCapitialFlowInfo. Failures show the ApiException
 * message or the network_failure string with code 2001.
 */
package com.mirevex.tianmeiliveseller.presenter.bankcard;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.contract.bankcard.BillManagementContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

public class BillManagementPresenter extends RxPresenter<BillManagementContract.View> implements BillManagementContract.Presenter {

    @Override
    public void getCapitialFlowInfo() {
        // showLoading runs before the request is built, and both consumers hide it again.
        mView.showLoading();
        addDisposable(HttpManager.getInstance().capitalflow(Persist.getAccessToken())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribe(capitalFlowInfoBean -> {
                    mView.hideLoading();
                    if (capitalFlowInfoBean != null)
                    mView.setCapitialFlowInfo(capitalFlowInfoBean);
                }, throwable -> {
                    mView.hideLoading();
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }
}
