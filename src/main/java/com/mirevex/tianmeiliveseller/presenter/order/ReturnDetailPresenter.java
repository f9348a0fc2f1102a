/*
 * Serves the refund detail screen: it loads a refund's detail, cancels an order, approves or
 * rejects a refund request, confirms the refund payment, and maps refund states to Chinese labels.
 * Only the detail load composes handleCommonResult; cancel, approve and confirm receive the raw
 * CommonResponse and read its code themselves. Each of those three handles a non-200 reply
 * differently: cancel ignores it, approve sends the message to postApproveRefundFail, and confirm
 * passes the code and message through to refundResult. Network and API exceptions on every call go
 * to onShowError with code 2001.
 */
package com.mirevex.tianmeiliveseller.presenter.order;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.bean.order.RefundDetailBean;
import com.mirevex.tianmeiliveseller.bean.response.CommonResponse;
import com.mirevex.tianmeiliveseller.contract.order.ReturnDetailContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;
import com.mirevex.tianmeiliveseller.utils.StringUtils;

import java.util.HashMap;

import io.reactivex.functions.Consumer;

public class ReturnDetailPresenter extends RxPresenter<ReturnDetailContract.View> implements ReturnDetailContract.Presenter {


    @Override
    public void getOrderDetail(String skuId, String spuId, String itemId) {
        // Although the method is named getOrderDetail, it calls the getRefundDetail endpoint,
        // keyed by the three ids skuId, spuId and itemId.
        HashMap<String, Object> map = new HashMap<>();
        map.put("skuId", skuId);
        map.put("spuId", spuId);
        map.put("itemId", itemId);
        addDisposable(HttpManager.getInstance().getRefundDetail(Persist.getAccessToken(), map)
                .compose(RxUtil.<CommonResponse<RefundDetailBean>>rxSchedulerHelper())
                .compose(RxUtil.<RefundDetailBean>handleCommonResult())
                .subscribe(new Consumer<RefundDetailBean>() {
                    @Override
                    public void accept(RefundDetailBean bean) {
                        // A null payload makes no view call, so the refund detail view stays as it
                        // was.
                        if (bean != null) {
                            mView.setRefundDetail(bean);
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
    public void cancelOrder(String orderId, String itemId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("itemId", itemId);
        addDisposable(HttpManager.getInstance().cancelOrder(Persist.getAccessToken(), map)
                .compose(RxUtil.<CommonResponse>rxSchedulerHelper())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) {
                        // Only code 200 reaches the view. A non-200 reply or a null response makes
                        // no view call at all, unlike the cancel in OrderDetailPresenter, which
                        // shows the server message.
                        if (response != null && response.getCode() == 200) {
                            mView.cancelOrderSuccess();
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
     * Maps the refund state to a label: 0 and 1 both pending review, 2 waiting for the buyer to
     * ship, 3 please handle the refund, 4 refund succeeded, 5 user revoked, 6 review not passed, 7
     * refund closed. Any other value returns "".
     */
    public String getOrderStatus(int status){
        String orderStatus = "";
        switch (status) {
            case 0:
            case 1:
                orderStatus = "待审核";
                break;
            case 2:
                orderStatus = "等待买家发货";
                break;
            case 3:
                orderStatus = "请处理退款";
                break;
            case 4:
                orderStatus = "退款成功";
                break;
            case 5:
                orderStatus = "用户已撤销";
                break;
            case 6:
                orderStatus = "审核未通过";
                break;
            case 7:
                orderStatus = "退款关闭";
                break;
            default:
                break;
        }
        return orderStatus;
    }

    @Override
    public void postApproveRefund(String refundDetailId, String addressId, int status, String approveReason) {
        // refundDetailId and state are always sent; addressId and approveReason are added only
        // when StringUtils.isEmpty says they are non-empty. For example, ("r1", "", 2, "") sends
        // just {refundDetailId: "r1", state: 2}, while ("r1", "a9", 2, "") also adds addressId
        // "a9".
        HashMap<String, Object> map = new HashMap<>();
        map.put("refundDetailId", refundDetailId);
        if (!StringUtils.isEmpty(addressId)) {
            map.put("addressId", addressId);
        }
        if (!StringUtils.isEmpty(approveReason)) {
            map.put("approveReason", approveReason);
        }
        map.put("state", status);
        addDisposable(HttpManager.getInstance().postApproveRefund(Persist.getAccessToken(), map)
                .compose(RxUtil.<CommonResponse>rxSchedulerHelper())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) {
                        // There are three outcomes. Code 200 passes the caller's own status back
                        // to postApproveRefundSucced so the view knows which decision was applied;
                        // any other code passes the server message to postApproveRefundFail; a
                        // null response passes the fixed text "提交失败" (submit failed) to
                        // postApproveRefundFail.
                        if (response != null) {
                            if (response.getCode() == 200) {
                                mView.postApproveRefundSucced(status);
                            } else {
                                mView.postApproveRefundFail(response.getMessage());
                            }
                        } else {
                            mView.postApproveRefundFail("提交失败");
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable e) {
                        // Exceptions go to onShowError, not to postApproveRefundFail, so the view
                        // sees request failures through a different callback than refusals.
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
    public void confirmRefund(String refundDetailId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("refundDetailId", refundDetailId);
        // Confirms the refund through the paymentRefund endpoint with only the refundDetailId.
        addDisposable(HttpManager.getInstance().paymentRefund(Persist.getAccessToken(), map)
                .compose(RxUtil.<CommonResponse>rxSchedulerHelper())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) {
                        // The code is not checked here; refundResult gets the server code and
                        // message as they are, and the view decides what counts as success. A null
                        // response is reported as code -1 with the network_failure text.
                        if (response != null){
                            mView.refundResult(response.getCode(), response.getMessage());
                        } else {
                            mView.refundResult(-1, mView.getContext().getString(R.string.network_failure));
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
