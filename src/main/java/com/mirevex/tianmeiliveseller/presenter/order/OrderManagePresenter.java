/*
 * Backs the order management list: it pages through orders filtered by a status, submits a
 * tracking number to mark an item shipped, and fetches courier lookup data for a logistic code.
 * getOrderList reports results through showOrderList; on a null payload or any error it only calls
 * resetPage, with no error message. The shipping and lookup calls receive the raw CommonResponse
 * without handleCommonResult. getOrderStatus is a local normalizer that lets 1 through 7 pass
 * unchanged.
 */
package com.mirevex.tianmeiliveseller.presenter.order;

import com.google.gson.Gson;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.bean.order.OrderResponse;
import com.mirevex.tianmeiliveseller.bean.order.request.OrderParams;
import com.mirevex.tianmeiliveseller.bean.response.CommonResponse;
import com.mirevex.tianmeiliveseller.contract.order.OrderManageContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

import java.util.HashMap;

import io.reactivex.functions.Consumer;

public class OrderManagePresenter extends RxPresenter<OrderManageContract.View> implements OrderManageContract.Presenter {

    @Override
    public void getOrderList(int orderStatus, int start, int size) {
        // The paging values are nested in an OrderParams.Params object under the key pageParm, and
        // the start argument becomes page, not an offset. For example, getOrderList(2, 1, 20)
        // sends {orderStatus: 2, pageParm: {page: 1, limit: 20}}.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderStatus", orderStatus);
        OrderParams.Params params = new OrderParams.Params();
        params.setLimit(size);
        params.setPage(start);
        map.put("pageParm", params);
        addDisposable(HttpManager.getInstance().getOrderList(Persist.getAccessToken(), map)
                .compose(RxUtil.<CommonResponse<OrderResponse>>rxSchedulerHelper())
                .compose(RxUtil.<OrderResponse>handleCommonResult())
                .subscribe(new Consumer<OrderResponse>() {
                    @Override
                    public void accept(OrderResponse response) {
                        // A non-null payload passes its getList() straight to the view, unchecked.
                        // A null payload rolls the page back instead, but only when mView is
                        // non-null.
                        if (response != null) {
                            mView.showOrderList(response.getList());
                        } else if (mView != null) {
                            mView.resetPage();
                        }
                    }
                }, new Consumer<Throwable>() {

                    // Errors are not shown to the user on this path; the handler only rolls the
                    // view's page counter back, and only if mView is still non-null.
                    @Override
                    public void accept(Throwable throwable) {
                        if (mView != null) {
                            mView.resetPage();
                        }
                    }
                }));
    }

    @Override
    public void sendDeliver(String itemId, String deliveryNo, String deliveryCompanyId, int selectIndex) {
        // The argument names differ from the wire keys: deliveryNo is sent as expressNo and
        // deliveryCompanyId as logisticType. selectIndex is not sent; it is only handed back to
        // sendDeliverSuccess so the view knows which row shipped.
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("expressNo", deliveryNo);
        map.put("logisticType", deliveryCompanyId);
        addDisposable(HttpManager.getInstance().sendDeliver(Persist.getAccessToken(), map)
                .compose(RxUtil.<CommonResponse>rxSchedulerHelper())
                .subscribe(new Consumer<CommonResponse>() {
                               @Override
                               public void accept(CommonResponse response) {
                                   // Only code 200 counts as shipped; any other code is a refusal
                                   // and goes to onShowError with the server message.
                                   if (response != null && response.getCode() == 200) {
                                       mView.sendDeliverSuccess(selectIndex);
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
                           }
                ));
    }

    @Override
    public void getCoder(String logisticCode) {
        // Asks the server about a single logisticCode; the reply is not unwrapped, so getData() is
        // read from the raw response below.
        HashMap<String, Object> map = new HashMap<>();
        map.put("logisticCode", logisticCode);
        addDisposable(HttpManager.getInstance().getCoderCategory(Persist.getAccessToken(), map)
                .compose(RxUtil.<CommonResponse>rxSchedulerHelper())
                .subscribe(new Consumer<CommonResponse>() {
                               @Override
                               public void accept(CommonResponse response) {
                                   // Any non-null response reaches getCoderSuccessful, whatever
                                   // its code, as getData() serialized back to a JSON string by
                                   // Gson. The cast to Object selects Gson's toJson(Object)
                                   // overload. A null response or a null mView produces no call.
                                   if (response != null && mView != null) {
                                       mView.getCoderSuccessful(new Gson().toJson((Object) response.getData()));
                                   }
                               }
                           }, new Consumer<Throwable>() {

                               @Override
                               public void accept(Throwable e) {
                                   if(e instanceof ApiException) {
                                       ApiException apiException = (ApiException) e;
                                       mView.onShowError(2001, apiException.getMessage());
                                   } else {
                                       mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                                   }
                               }
                           }
                ));
    }

    /**
     * Returns the input unchanged for 1 to 7 and 0 for everything else. For example, 5 → 5, while
     * 0, 8 and -1 all give 0, so 0 also stands for "not one of 1 to 7".
     */
    public int getOrderStatus(int status){
        int orderStatus = 0;
        switch (status) {
            case 1:
                orderStatus = 1;
                break;
            case 2:
                orderStatus = 2;
                break;
            case 3:
                orderStatus = 3;
                break;
            case 4:
                orderStatus = 4;
                break;
            case 5:
                orderStatus = 5;
                break;
            case 6:
                orderStatus = 6;
                break;
            case 7:
                orderStatus = 7;
                break;
            default:
                break;
        }
        return orderStatus;
    }
}
