/*
 * Loads one page of a store's goods for a fragment view and then tells the view either to render
 * that page or to reset its paging. getGoodsList sends page, limit and an optional storeId to
 * getGoodsOfStoreInLive with the saved access token. The reply is unwrapped to GoodsListResponse
 * and passed to showGoodsList.
 */
package com.mirevex.tianmeiliveseller.presenter.store;

import android.text.TextUtils;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.bean.GoodsListResponse;
import com.mirevex.tianmeiliveseller.bean.response.CommonResponse;
import com.mirevex.tianmeiliveseller.contract.store.StoreGoodsContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

import java.util.HashMap;

public class StoreGoodFragementPresenter extends RxPresenter<StoreGoodsContract.View> implements StoreGoodsContract.Presenter {
    @Override
    public void getGoodsList(String storeId, int page, int limit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        // TextUtils.isEmpty treats null and "" alike, so in both cases the request carries only
        // page and limit.
        if (!TextUtils.isEmpty(storeId)) {
            map.put("storeId", storeId);
        }
        addDisposable(HttpManager.getInstance().getGoodsOfStoreInLive(Persist.getAccessToken(), map)
                .compose(RxUtil.<CommonResponse<GoodsListResponse>>rxSchedulerHelper())
                .compose(RxUtil.<GoodsListResponse>handleCommonResult())
                .subscribe(response -> {
                    // hideLoading runs on both paths although this method never calls showLoading,
                    // so showing the indicator is up to the caller.
                    mView.hideLoading();
                    if (response != null) {
                        mView.showGoodsList(response);
                    }else {
                        // A null payload and any error both end in resetPage, so the view's paging
                        // reacts the same way to missing data and to a failed request.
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
