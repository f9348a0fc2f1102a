/*
 * Fetches one page of an anchor's short videos and hands them to a fragment view. searchVideo
 * sends page, limit and anchorId to listHomeShortVideo, which, unlike the store calls, gets no
 * access token. The unwrapped result goes to setShortVideos.
 */
package com.mirevex.tianmeiliveseller.presenter.store;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.bean.MultiResult;
import com.mirevex.tianmeiliveseller.bean.response.CommonResponse;
import com.mirevex.tianmeiliveseller.contract.store.StoreVideoContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

import java.util.HashMap;

public class StoreVideoFragementPresenter extends RxPresenter<StoreVideoContract.View> implements StoreVideoContract.Presenter {
    @Override
    public void searchVideo(int page, int limit, String anchorId) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("page", page);
        requestParams.put("limit", limit);
        // anchorId is put even when null, because HashMap accepts null values.
        requestParams.put("anchorId", anchorId);
        addDisposable(HttpManager.getInstance().listHomeShortVideo(requestParams)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribe(result ->{
                    // A null result and any error both hide loading and call resetPage; errors
                    // then also show the ApiException message or network_failure under code 2001.
                    mView.hideLoading();
                    if (result != null) {
                        mView.setShortVideos(result);
                    } else {
                        mView.resetPage();
                    }
                }, e -> {
                    mView.hideLoading();
                    mView.resetPage();
                    if (e instanceof ApiException) {
                        ApiException a = (ApiException) e;
                        mView.onShowError(2001, a.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }
}
