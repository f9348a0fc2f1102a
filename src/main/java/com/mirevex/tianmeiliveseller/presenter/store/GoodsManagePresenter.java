/*
 * Serves the goods management list. getSpu pages through the goods, while reauditSpu and deleteSpu
 * act on a single item and pass the caller's list position back so the view can update that row.
 * The list query is unwrapped by handleCommonResult, while the two item actions read the raw
 * response and treat only code 200 as success.
 */
package com.mirevex.tianmeiliveseller.presenter.store;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.bean.store.request.SpuPageParm;
import com.mirevex.tianmeiliveseller.bean.store.request.SpuRequest;
import com.mirevex.tianmeiliveseller.contract.store.GoodsManageContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

import java.util.HashMap;

public class GoodsManagePresenter extends RxPresenter<GoodsManageContract.View> implements GoodsManageContract.Presenter {
    @Override
    public void getSpu(int listType, int page, int limit, String keyWord) {
        // page, limit and keyWord go into the nested page parameter, while listType sits on the
        // outer request.
        SpuRequest spuRequest=new SpuRequest();
        SpuPageParm pageParm=new SpuPageParm();
        pageParm.setPage(page);
        pageParm.setLimit(limit);
        pageParm.setKeyWord(keyWord);
        spuRequest.setListType(listType);
        spuRequest.setPageParm(pageParm);
        addDisposable(HttpManager.getInstance().querySpu(Persist.getAccessToken(),spuRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribe(goodsManageResponse -> {
                    // The response goes to the view without a null check.
                    mView.showGoodsList(goodsManageResponse);
                },throwable -> {
                    // On failure the view is told to reset its page, and this path shows no error
                    // message.
                    mView.resetPage();
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                    }
                }));
    }

    @Override
    public void reauditSpu(String spuId, int state,int position) {
        // state is sent to the server and is also handed back on success, together with position,
        // for the affected row.
        mView.showLoading();
        HashMap<String,Object> map=new HashMap<>();
        map.put("spuId",spuId);
        map.put("state",state);
        addDisposable(HttpManager.getInstance().reauditSpu(Persist.getAccessToken(),map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(response -> {
                    mView.hideLoading();
                    // A null response or a code other than 200 only hides the loading indicator,
                    // and the view is not notified.
                    if (response!=null && response.getCode()==200){
                        mView.reauditSpuSuccess(state,position);
                    }
                },throwable -> {
                    mView.hideLoading();
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }

    @Override
    public void deleteSpu(String spuId,int position) {
        mView.showLoading();
        // Only the spu id is sent; position is kept for the success callback.
        HashMap<String,Object> map=new HashMap<>();
        map.put("spuId",spuId);
        addDisposable(HttpManager.getInstance().manageDeleteSpu(Persist.getAccessToken(),map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(response -> {
                    mView.hideLoading();
                    // Same rule as in reauditSpu: only code 200 reports the deletion, and any
                    // other code passes silently after the loading indicator is hidden.
                    if (response!=null && response.getCode()==200){
                        mView.deleteSpuSuccess(position);
                    }
                },throwable -> {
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
