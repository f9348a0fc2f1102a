/*
 * Implements the reception contract with three requests: a waiting-list query, a request to take a
 * user into reception, and a collection fetch. Each method builds a parameter map, sends it
 * through HttpManager together with Persist's access token, applies RxUtil's scheduler transformer
 * and registers the subscription with addDisposable from the RxPresenter base. Results go back to
 * the view through mView. All three methods handle errors the same way: an ApiException's own
 * message is shown, and any other failure shows the network_failure string resource, always with
 * code 2001.
 */
package com.mirevex.tianmeiliveseller.presenter;

import android.util.Log;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.contract.ReceptionContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.IntentConstants;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class ReceptionPresenter extends RxPresenter<ReceptionContract.View> implements ReceptionContract.Present {
    @Override
    public void queryWaitingList() {
        Map<String, Object> parameter = new HashMap<>();
        // storeImAcc comes from the IntentConstants.NOWASSISTANCE field rather than from an
        // argument, so the query uses whatever value that field holds at the moment of the call.
        parameter.put("storeImAcc", IntentConstants.NOWASSISTANCE);
        addDisposable(HttpManager.getInstance().queryWaitingList(Persist.getAccessToken(), parameter)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                    // On success the payload is only written to the log and no view method is
                    // called.
                    Log.d("Reception", "未接待列表：" + result.getData());
                }, throwable -> {
                    Log.d("Reception", "IM错误:  " + throwable.getMessage());
                    // Only ApiException gets its message shown. Every other throwable falls to the
                    // generic network_failure text.
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }

    @Override
    public void setReception(String storeImAcc, String userImAcc, String userName) {
        // Only the two account ids go to the server. userName is captured by the success lambda
        // and handed back to receptionSuccessful alongside userImAcc.
        Map<String,Object> parames = new HashMap<>();
        parames.put("storeImAcc",storeImAcc);
        parames.put("userImAcc",userImAcc);
        addDisposable(HttpManager.getInstance().setReception(Persist.getAccessToken(),parames)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(commonResponse -> {
                    // handleCommonResult is not applied here, so this consumer sees the raw
                    // response. Any code other than 200 ends without calling the view at all, not
                    // even onShowError.
                    if (commonResponse.getCode() == 200){
                        mView.receptionSuccessful(userImAcc,userName);
                    }
                }, throwable -> {
                    Log.d("Reception", "setReception:  " + throwable.getMessage());
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }

    @Override
    public void getCollection(String storeImAcc) {
        Map<String,Object> parames = new HashMap<>();
        parames.put("storeImAcc",storeImAcc);
        addDisposable(HttpManager.getInstance().getCollectionList(Persist.getAccessToken(),parames)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribe(collection -> {
                    // After handleCommonResult the consumer receives the payload itself. A null
                    // payload is skipped, so setCollection never gets null.
                    if (collection != null)
                        mView.setCollection(collection);
                }, throwable -> {
                    Log.d("Reception", "getCollection:  " + throwable.getMessage());
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }
}
