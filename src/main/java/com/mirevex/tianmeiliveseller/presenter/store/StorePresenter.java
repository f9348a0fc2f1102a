/*
 * Backs a store page view: it loads the store's profile and goods, follows or unfollows the
 * anchor, uploads a background image and requests a WeChat code for the store. Each method builds
 * a parameter map, calls one HttpManager endpoint with the token from Persist, and reports to
 * StoreContract.View; nothing is kept between calls. Errors reach onShowError with code 2001 and
 * the ApiException message, or network_failure for other throwables.
 */
package com.mirevex.tianmeiliveseller.presenter.store;

import android.text.TextUtils;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.bean.GoodsListResponse;
import com.mirevex.tianmeiliveseller.bean.ShareParamBean;
import com.mirevex.tianmeiliveseller.bean.response.CommonResponse;
import com.mirevex.tianmeiliveseller.bean.store.StoreInfo;
import com.mirevex.tianmeiliveseller.contract.store.StoreContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;
import com.mirevex.tianmeiliveseller.utils.StringUtils;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StorePresenter extends RxPresenter<StoreContract.View> implements StoreContract.Presenter {
    @Override
    public void getStoreInfo(String storeId, String anchorId) {
        // Loading is shown here, but only the error callback below hides it.
        mView.showLoading();
        HashMap<String, Object> map = new HashMap<>();
        // Either id may be left out; with both empty the request goes out with an empty map.
        if (!StringUtils.isEmpty(storeId)) {
            map.put("storeId", storeId);
        }
        if (!StringUtils.isEmpty(anchorId)) {
            map.put("anchorId", anchorId);
        }
        addDisposable(HttpManager.getInstance().getStoreInfo(Persist.getAccessToken(), map)
                .compose(RxUtil.<CommonResponse<StoreInfo>>rxSchedulerHelper())
                .compose(RxUtil.<StoreInfo>handleCommonResult())
                .subscribe(info -> {
                    if (info != null) {
                        mView.showStoreInfo(info);
                    }
                }, e -> {
                    mView.hideLoading();
                    if (e instanceof ApiException) {
                        ApiException a = (ApiException) e;
                        mView.onShowError(2001, a.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }

    @Override
    public void getGoodsList(String storeId, int page, int limit) {
        // Same query as StoreGoodFragementPresenter.getGoodsList, except that the success path
        // doesn't call hideLoading; a null payload or an error still calls resetPage.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        if (!TextUtils.isEmpty(storeId)) {
            map.put("storeId", storeId);
        }
        addDisposable(HttpManager.getInstance().getGoodsOfStoreInLive(Persist.getAccessToken(), map)
                .compose(RxUtil.<CommonResponse<GoodsListResponse>>rxSchedulerHelper())
                .compose(RxUtil.<GoodsListResponse>handleCommonResult())
                .subscribe(response -> {
                    if (response != null) {
                        mView.showGoodsList(response);
                    }else {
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

    @Override
    public void followAuthor(String anchorId, int status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("anchorId", anchorId);
        map.put("status", status);
        // The reply is checked by code rather than unwrapped: 200 echoes the requested status back
        // to followSuccess, and other codes pass the server message to followFail.
        addDisposable(HttpManager.getInstance().followShortVideoAuthor(Persist.getAccessToken(), map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(response -> {
                    if (response != null) {
                        if (response.getCode() == 200)
                            mView.followSuccess(status);
                        else
                            mView.followFail(response.getMessage());
                    }
                }, e -> {
                    if (e instanceof ApiException) {
                        ApiException a = (ApiException) e;
                        mView.onShowError(2001, a.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }

    @Override
    public void uploadBackground(File file) {
        mView.showLoading();
        // The file goes to uploadFrom with a fixed 10 as the second argument; a non-null unwrapped
        // payload is passed to upLoadSuccess, and loading is hidden on both paths.
        addDisposable(HttpManager.getInstance().uploadFrom(Persist.getAccessToken(), 10, file)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribe(list -> {
                    mView.hideLoading();
                    if (list != null)
                        mView.upLoadSuccess(list);
                }, e -> {
                    mView.hideLoading();
                    if (e instanceof ApiException) {
                        ApiException a = (ApiException) e;
                        mView.onShowError(2001, a.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }

    @Override
    public void getWxCode(String storeId, int width, boolean save) {
        mView.showLoading();
        HashMap<String, Object> map = new HashMap<>();
        // The size options travel as a nested JSONObject: width from the caller and autoColor
        // always true.
        JSONObject object = new JSONObject();
        try {
            object.put("width", width);
            object.put("autoColor", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("sceneType", 6);
        map.put("storeId", storeId);
        map.put("wxaCodeSetInfo", object);
        addDisposable(HttpManager.getInstance().getWxCode(Persist.getAccessToken(), map)
                .compose(RxUtil.<CommonResponse<ShareParamBean>>rxSchedulerHelper())
                .compose(RxUtil.<ShareParamBean>handleCommonResult())
                .subscribe(bean -> {
                    // save is passed through untouched for the view to act on; a null payload is
                    // treated like a network failure, with loading hidden first.
                    if (bean != null) {
                        mView.getCodeSuccessful(bean, save);
                    } else {
                        mView.hideLoading();
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }, e -> {
                    mView.hideLoading();
                    if (e instanceof ApiException) {
                        ApiException a = (ApiException) e;
                        mView.onShowError(2001, a.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }
}
