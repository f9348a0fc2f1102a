/*
 * Sets and queries whether a chat between a store IM account and a user IM account is collected.
 * Both calls send the same two-key map, storeImAcc from fromAccount and userImAcc from toAccount,
 * together with the stored access token. Both read the raw common response rather than an
 * unwrapped payload.
 */
package com.mirevex.tianmeiliveseller.presenter;

import android.util.Log;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.contract.CollectionMsgContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class CollectionMsgPresenter extends RxPresenter<CollectionMsgContract.View> implements CollectionMsgContract.Present {

    @Override
    public void setCollect(String fromAccount, String toAccount) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeImAcc", fromAccount);
        params.put("userImAcc", toAccount);
        addDisposable(
                HttpManager.getInstance()
                        .collectChat(Persist.getAccessToken(), params)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(commonResponse -> {
                            // Any code but 200 reports false. On a failure the view first gets
                            // collectResult(false) and then the error, so it receives a false
                            // result as well as the message.
                            if (commonResponse.getCode() == 200) {
                                mView.collectResult(true);
                            } else {
                                mView.collectResult(false);
                            }
                        }, throwable -> {
                            Log.d("Reception", "setReception:  " + throwable.getMessage());
                            mView.collectResult(false);
                            if (throwable instanceof ApiException){
                                ApiException e = (ApiException) throwable;
                                mView.onShowError(2001, e.getMessage());
                            } else {
                                mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                            }
                        })
        );
    }

    @Override
    public void checkCollection(String fromAccount, String toAccount) {
        // This is the same parameter map as setCollect, so both calls must agree on which account
        // is the store side.
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeImAcc", fromAccount);
        params.put("userImAcc", toAccount);

        addDisposable(
                HttpManager.getInstance()
                        .checkCollection(Persist.getAccessToken(), params)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(commonResponse -> {
                            if (commonResponse!=null){
                                // The data field is turned back into text and reparsed as JSON. If
                                // it is not a JSON object, the JSONException thrown here is routed
                                // by the lambda subscriber to the error handler below, which shows
                                // the network-failure message.
                                JSONObject jsonObject = new JSONObject(commonResponse.getData().toString());
                                // optInt returns 0 when status is absent or not numeric. So
                                // {"status":1} gives true, while {} or {"status":0} gives false;
                                // every non-zero value counts as collected.
                                int status = jsonObject.optInt("status");
                                Log.d("checkCollection", "收藏状态=== " + status);
                                if (status==0){
                                    mView.getCollection(false);
                                } else {
                                    mView.getCollection(true);
                                }
                            }
                        }, throwable -> {
                            Log.d("Reception", "setReception:  " + throwable.getMessage());
                            if (throwable instanceof ApiException){
                                ApiException e = (ApiException) throwable;
                                mView.onShowError(2001, e.getMessage());
                            } else {
                                mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                            }
                        })
        );
    }
}
