/*
 * Serves the order detail screen: it fetches one order item's detail from a regular or a store
 * endpoint, cancels an order, and turns integer codes into Chinese display labels. Both detail
 * fetches call showLoading before the request and hideLoading first in both their success and
 * error handlers, so the indicator clears on every outcome. The two detail methods send the same
 * orderId/itemId body and both answer through showOrderDetail, so the view cannot tell which
 * endpoint replied. The label methods are plain lookups with no network access and return an empty
 * string for codes they do not know.
 */
package com.mirevex.tianmeiliveseller.presenter.order;

import android.util.Log;

import com.google.gson.Gson;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.bean.order.OrderDetailResponse;
import com.mirevex.tianmeiliveseller.bean.response.CommonResponse;
import com.mirevex.tianmeiliveseller.contract.order.OrderDetailContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

import java.util.HashMap;

import io.reactivex.functions.Consumer;

public class OrderDetailPresenter extends RxPresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter{
    @Override
    public void getOrderDetail(String orderId,String itemId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("itemId", itemId);
        // The loading indicator is shown before the request starts; each callback below clears it
        // as its first step, including when the payload is null.
        mView.showLoading();
        addDisposable(HttpManager.getInstance().getOrderDetail(Persist.getAccessToken(), map)
                .compose(RxUtil.<CommonResponse<OrderDetailResponse>>rxSchedulerHelper())
                .compose(RxUtil.<OrderDetailResponse>handleCommonResult())
                .subscribe(new Consumer<OrderDetailResponse>() {
                    @Override
                    public void accept(OrderDetailResponse response) {
                        mView.hideLoading();
                        // Logs the whole payload as JSON under the tag showOrderDetail before the
                        // null check, so a null payload is logged as the text "null".
                        Log.d("showOrderDetail","response "+new Gson().toJson(response));
                        if (response != null) {
                           mView.showOrderDetail(response);
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable e) {
                        mView.hideLoading();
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
    public void getStoreOrderDetail(String orderId, String itemId) {
        // Same body and view callback as getOrderDetail; only the endpoint differs
        // (getStoreOrderDetail). This variant does not log the payload.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("itemId", itemId);
        mView.showLoading();
        addDisposable(HttpManager.getInstance().getStoreOrderDetail(Persist.getAccessToken(), map)
                .compose(RxUtil.<CommonResponse<OrderDetailResponse>>rxSchedulerHelper())
                .compose(RxUtil.<OrderDetailResponse>handleCommonResult())
                .subscribe(new Consumer<OrderDetailResponse>() {
                    @Override
                    public void accept(OrderDetailResponse data) {
                        mView.hideLoading();
                        if (data != null) {
                            mView.showOrderDetail(data);
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable e) {
                        // hideLoading comes before the error message, so the indicator never stays
                        // on behind the error.
                        mView.hideLoading();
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
    public void cancelOrder(String orderId, String itemId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("itemId", itemId);
        // Cancelling shows no loading indicator and does not compose handleCommonResult, so the
        // success handler receives the raw response and checks the code itself.
        addDisposable(HttpManager.getInstance().cancelOrder(Persist.getAccessToken(), map)
                .compose(RxUtil.<CommonResponse>rxSchedulerHelper())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) {
                        // Only code 200 counts as cancelled. Any other code goes to onShowError
                        // with the server message; a null response produces no view callback.
                        if (response != null && response.getCode() == 200) {
                            mView.cancelOrderSuccess();
                        } else if (response != null) {
                            mView.onShowError(2001, response.getMessage());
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
    /**
     * Maps the order's match status to a label: 0 awaiting buyer payment, 1 buyer has paid, 2
     * seller has shipped, 3 and 4 both trade successful, -2 trade closed, -1 trade cancelled. Any
     * other value falls to default and returns the empty string, e.g. 5 → "".
     */
    public String getOrderStatus(int matchStatus){
        String orderStatus = "";
        switch (matchStatus) {
            case 0:
                orderStatus = "等待买家付款";
                break;
            case 1:
                orderStatus = "买家已付款";
                break;
            case 2:
                orderStatus = "卖家已发货";
                break;
            case 3:
            case 4:
                orderStatus = "交易成功";
                break;
            case -2:
                orderStatus = "交易关闭";
                break;
            case -1:
                orderStatus = "交易取消";
                break;
            default:
                break;
        }
        return orderStatus;
    }
    /**
     * Returns label text for a refund status, not any button: 1, 2 and 3 all show refund in
     * progress, 4 refund succeeded, 5 revoked, 6 refund failed, 7 refund closed. Anything else,
     * including 0, returns "".
     */
    public String getRefundButtons(int status){
        String refundStatus = "";
        switch (status) {
            case 1:
            case 2:
            case 3:
                refundStatus = "退款中";
                break;
            case 4:
                refundStatus = "退款成功";
                break;
            case 5:
                refundStatus = "已撤销";
                break;
            case 6:
                refundStatus = "退款失败";
                break;
            case 7:
                refundStatus = "退款关闭";
                break;
            default:
                break;
        }
        return refundStatus;
    }
}
