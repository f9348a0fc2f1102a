/*
 * Loads two views of one refund, both keyed by refundDetailId: the return-shipping logistics and
 * the refund negotiation progress. Each request is unwrapped by handleCommonResult, passes a
 * non-null payload to its own view callback (showLogistics or showRefundProgress), and drops a
 * null payload silently. Errors show the ApiException message or the network_failure string under
 * code 2001.
 */
package com.mirevex.tianmeiliveseller.presenter.order;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.bean.RefundProgressBean;
import com.mirevex.tianmeiliveseller.bean.response.CommonResponse;
import com.mirevex.tianmeiliveseller.bean.order.LogisticsDetailResponse;
import com.mirevex.tianmeiliveseller.contract.order.ReturnProgressContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

import java.util.HashMap;

import io.reactivex.functions.Consumer;

public class ReturnProgressPresenter extends RxPresenter<ReturnProgressContract.View> implements ReturnProgressContract.Presenter{
    @Override
    public void getRefundLogistics(String refundDetailId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("refundDetailId", refundDetailId);
        // Calls the getRefundLogisticAgain endpoint; the payload type is LogisticsDetailResponse.
        addDisposable(HttpManager.getInstance().getRefundLogisticAgain(Persist.getAccessToken(), map)
                .compose(RxUtil.<CommonResponse<LogisticsDetailResponse>>rxSchedulerHelper())
                .compose(RxUtil.<LogisticsDetailResponse>handleCommonResult())
                .subscribe(new Consumer<LogisticsDetailResponse>() {
                    @Override
                    public void accept(LogisticsDetailResponse response) {
                        if (response != null) {
                           mView.showLogistics(response);
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            mView.onShowError(2001, apiException.getMessage());
                        } else {
                            mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                        }

                    }
                }));
    }

    @Override
    public void refundProgress(String id) {
        // The argument is named id but is sent under the same refundDetailId key as
        // getRefundLogistics, so callers pass the same refund detail id to both methods.
        HashMap<String, Object> map = new HashMap<>();
        map.put("refundDetailId", id);
        addDisposable(HttpManager.getInstance().getRefundConsult(Persist.getAccessToken(), map)
                .compose(RxUtil.<CommonResponse<RefundProgressBean>>rxSchedulerHelper())
                .compose(RxUtil.<RefundProgressBean>handleCommonResult())
                .subscribe(new Consumer<RefundProgressBean>() {
                    @Override
                    public void accept(RefundProgressBean bean){
                        // A null progress payload produces no view call and no error, so the view
                        // cannot tell it apart from a request still in progress.
                        if (bean != null) {
                            mView.showRefundProgress(bean);
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            mView.onShowError(2001, apiException.getMessage());
                        } else {
                            mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                        }
                    }
                }));
    }
}
