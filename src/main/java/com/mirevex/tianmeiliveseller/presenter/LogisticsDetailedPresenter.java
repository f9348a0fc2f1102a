/*
 * Fetches logistics tracking details for either an order item or a refund and passes both kinds of
 * result to the same setLogistics callback. Each request carries the stored access token and
 * unwraps the common response into a LogisticsDetailResponse. Server errors show their message and
 * other failures show the network-failure string, both with code 2001.
 */
package com.mirevex.tianmeiliveseller.presenter;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.bean.order.LogisticsDetailResponse;
import com.mirevex.tianmeiliveseller.contract.LogisticsDetailedContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

import java.util.HashMap;

public class LogisticsDetailedPresenter extends RxPresenter<LogisticsDetailedContract.View> implements LogisticsDetailedContract.Presenter {
    @Override
    public void getLogistics(String orderId, String itemId) {
        addDisposable(
                HttpManager.getInstance()
                        .getLogistic(Persist.getAccessToken(), orderId, itemId)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<LogisticsDetailResponse>handleCommonResult())
                        .subscribe(logisticsDetailResponse -> {
                            // A null payload is treated like a network failure and shown with the
                            // network_failure string.
                            if (logisticsDetailResponse != null) {
                                mView.setLogistics(logisticsDetailResponse);
                            } else {
                                mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                            }
                        }, throwable -> {
                            if (throwable instanceof ApiException) {
                                ApiException e = (ApiException) throwable;
                                mView.onShowError(2001, e.getMessage());
                            } else {
                                mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                            }
                        })
        );
    }

    @Override
    public void getRefundLogistics(String refundDetailId) {
        // The refund endpoint takes its id in a map, unlike getLogistics, which passes orderId and
        // itemId as separate arguments.
        HashMap<String, Object> map = new HashMap<>();
        map.put("refundDetailId", refundDetailId);
        addDisposable(
                HttpManager.getInstance()
                        .getRefundLogistic(Persist.getAccessToken(), map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<LogisticsDetailResponse>handleCommonResult())
                        .subscribe(logisticsDetailResponse -> {
                            // Unlike getLogistics, a null payload here is dropped and the view is
                            // not told.
                            if (logisticsDetailResponse != null) {
                                mView.setLogistics(logisticsDetailResponse);
                            }
                        }, throwable -> {
                            if (throwable instanceof ApiException) {
                                ApiException e = (ApiException) throwable;
                                mView.onShowError(2001, e.getMessage());
                            } else {
                                mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                            }
                        })
        );
    }
}
