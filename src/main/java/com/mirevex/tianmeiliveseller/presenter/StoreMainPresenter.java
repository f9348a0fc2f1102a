/*
 * Loads the store's user-centre data and its order counts through two independent requests, each
 * carrying Persist's access token. Each result is delivered to the view only if both the payload
 * and mView are non-null.
 */
package com.mirevex.tianmeiliveseller.presenter;

import android.util.Log;

import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.contract.StoreMainContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

public class StoreMainPresenter extends RxPresenter<StoreMainContract.View> implements StoreMainContract.Present {

    @Override
    public void getStoreInfo() {
        // Logs the wall-clock time in milliseconds when the request starts, under the tag
        // getStoreInfo.
        Log.d("getStoreInfo",""+System.currentTimeMillis());
        // The error consumer is empty, so a failure leaves the view unchanged. Supplying it still
        // keeps RxJava from raising OnErrorNotImplementedException.
        addDisposable(HttpManager.getInstance().userCenter(Persist.getAccessToken())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribe(userCenterResponse -> {
                    // The mView check drops a response that arrives once the view reference is
                    // null.
                    if (userCenterResponse != null && mView != null) {
                        mView.getSuccessful(userCenterResponse);
                    }
                }, throwable -> {
                }));
    }

    @Override
    public void getOrderCount() {
        addDisposable(HttpManager.getInstance().getOrderCount(Persist.getAccessToken())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribe(orderUserCenterCountResponse -> {
                    // Same guard as in getStoreInfo. A failed order-count request is likewise
                    // ignored by its empty error consumer.
                    if (orderUserCenterCountResponse != null && mView != null) {
                        mView.getOrderCountSuccessful(orderUserCenterCountResponse);
                    }
                }, throwable -> {
                }));
    }
}
