/*
 * Fetches category data and the store-opening payment order for the category screen, each in a
 * single request built with the stored access token and unwrapped by handleCommonResult.
 */
package com.mirevex.tianmeiliveseller.presenter.store;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.contract.GoodsCategoryContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

/**
 * Loads the goods category tree, filtered by a keyword, and loads the store-opening payment
 * order. Neither request shows a loading indicator.
 */
public class GoodsCategoryPresenter extends RxPresenter<GoodsCategoryContract.View> implements GoodsCategoryContract.Presenter {
    @Override
    public void getGoodsCategory(String keyword,boolean isSearch) {
        // keyword filters the categories by name. isSearch is handed back unchanged so the view can
        // tell its calls apart.
        addDisposable(HttpManager.getInstance().getGoodsCategory(Persist.getAccessToken(),keyword)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribe(goodsCategories -> {
                    // A null result is dropped without notifying the view. Errors show the server
                    // message for an ApiException and the generic network failure text otherwise,
                    // both under code 2001.
                    if (goodsCategories!=null){
                        mView.getCategorySuc(goodsCategories,isSearch);
                    }
                },throwable -> {
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }

    @Override
    public void openStorePaymentOrder() {
        // Sends nothing but the access token. The returned order reaches the view only when it is
        // non-null, so on an empty result the view gets no callback at all.
        addDisposable(HttpManager.getInstance().openStorePaymentOrder(Persist.getAccessToken())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribe(storePaymentOrder -> {
                    if (storePaymentOrder!=null){
                        mView.setOpenStoreOrder(storePaymentOrder);
                    }
                },throwable -> {
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }
}
