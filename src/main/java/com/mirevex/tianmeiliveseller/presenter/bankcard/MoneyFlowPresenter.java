/*
 * Requests one page of capital-flow records using the parameterised capitalflow overload. The
 * request carries Persist's access token and a map that holds the paging bean. A non-null payload
 * from handleCommonResult goes to setCapitalFlow. Errors show the ApiException message or the
 * network_failure string with code 2001, and no loading indicator is involved.
 */
package com.mirevex.tianmeiliveseller.presenter.bankcard;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.bean.MeidouPageBean;
import com.mirevex.tianmeiliveseller.contract.bankcard.MoneyFlowContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class MoneyFlowPresenter extends RxPresenter<MoneyFlowContract.View> implements MoneyFlowContract.Presenter {


    @Override
    public void capitalflow(MeidouPageBean meidouPageBean) {
        Map<String,Object> parames = new HashMap<>();
        // The whole MeidouPageBean is put into the map as one object under the key pageParm,
        // rather than as separate page fields.
        parames.put("pageParm",meidouPageBean);
        addDisposable(HttpManager.getInstance().capitalflow(Persist.getAccessToken(),parames)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribe(multiResult -> {
                    if (multiResult != null)
                    mView.setCapitalFlow(multiResult);
                }, throwable -> {
                    if ( throwable instanceof ApiException){
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }
}
