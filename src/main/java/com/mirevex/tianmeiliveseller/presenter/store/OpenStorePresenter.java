/*
 * Runs the seller's store-opening flow: it fetches the fee, creates a payment order, pre-pays
 * through WeChat or the aggregated channel, verifies the seller's identity, requests the free
 * opening, and checks payment results. Each method sends one HttpManager request with the token
 * from Persist and passes it through RxUtil composers. Results go back to mView through
 * OpenStoreContract.View callbacks. The presenter keeps no state between calls, so the view
 * decides the order of calls; newPaymentChannel hands the view a txSn that requestPayQuery later
 * takes. Every error callback shows the ApiException message if there is one, otherwise the
 * network_failure string, always under code 2001.
 */
package com.mirevex.tianmeiliveseller.presenter.store;

import android.util.Log;

import com.google.gson.Gson;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.bean.AliBean;
import com.mirevex.tianmeiliveseller.bean.PayStatus;
import com.mirevex.tianmeiliveseller.bean.PaymentBean;
import com.mirevex.tianmeiliveseller.bean.PaymentCallBackBean;
import com.mirevex.tianmeiliveseller.bean.WechatPayParams;
import com.mirevex.tianmeiliveseller.bean.response.CommonResponse;
import com.mirevex.tianmeiliveseller.bean.store.StorePayAmountResponse;
import com.mirevex.tianmeiliveseller.bean.store.StorePaymentOrder;
import com.mirevex.tianmeiliveseller.contract.store.OpenStoreContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class OpenStorePresenter extends RxPresenter<OpenStoreContract.View> implements OpenStoreContract.Presenter {
    @Override
    public void getStorePayAmount() {
        // Loading is shown before the request and hidden first in both callbacks, so the indicator
        // clears whether the call succeeds or fails.
        mView.showLoading();
        // handleCommonResult narrows CommonResponse<StorePayAmountResponse> to the bare
        // StorePayAmountResponse, which is what the success lambda receives.
        addDisposable(HttpManager.getInstance().getStorePayAmount(Persist.getAccessToken())
                .compose(RxUtil.<CommonResponse<StorePayAmountResponse>>rxSchedulerHelper())
                .compose(RxUtil.<StorePayAmountResponse>handleCommonResult())
                .subscribe(response -> {
                    mView.hideLoading();
                    // A null payload skips showPayAmount without any error reaching the view.
                    if (response != null) {
                        mView.showPayAmount(response.getPayAmount());
                    }
                }, e -> {
                    mView.hideLoading();
                    // An ApiException's own message is shown as-is; any other throwable falls back
                    // to the localized network_failure text.
                    if (e instanceof ApiException) {
                        ApiException a = (ApiException) e;
                        mView.onShowError(2001, a.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }

    @Override
    public void checkPaymentStatus() {
        // Like getStorePayAmount, this pairs showLoading with a hideLoading in each callback.
        mView.showLoading();
        addDisposable(HttpManager.getInstance().checkPaymentStatus(Persist.getAccessToken())
                .compose(RxUtil.<CommonResponse<PayStatus>>rxSchedulerHelper())
                .compose(RxUtil.<PayStatus>handleCommonResult())
                .subscribe(status -> {
                    mView.hideLoading();
                    // Only payStatus 1 triggers paySuccess; any other value, or a null status,
                    // just hides the loading, so the view gets no callback for an unpaid result.
                    if (status != null && status.getPayStatus() == 1)
                        mView.paySuccess();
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
    public void idCardVerify(String idNo, String realName) {
        // idNo and realName are sent exactly as passed; nothing here trims them or checks for
        // empty values.
        Map<String, Object> map = new HashMap<>();
        map.put("idNo", idNo);
        map.put("realName", realName);
        // This call skips handleCommonResult and reads the envelope itself: code 200 calls
        // idCardVerifyThrough, and any other code passes the server message to idCardVerifyFail
        // instead of reaching the error callback.
        addDisposable(HttpManager.getInstance().idcardverify(Persist.getAccessToken(), map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(response -> {
                    if (response != null) {
                        if (response.getCode() == 200)
                            mView.idCardVerifyThrough();
                        else
                            mView.idCardVerifyFail(response.getMessage());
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
    public void openStorePaymentOrder() {
        // No loading indicator is touched here; a non-null order goes to setOpenStoreOrder, and a
        // null one is dropped silently.
        addDisposable(HttpManager.getInstance().openStorePaymentOrder(Persist.getAccessToken())
                .compose(RxUtil.<CommonResponse<StorePaymentOrder>>rxSchedulerHelper())
                .compose(RxUtil.<StorePaymentOrder>handleCommonResult())
                .subscribe(order -> {
                    if (order != null) {
                        mView.setOpenStoreOrder(order);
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
    public void wechatPay(String orderId, String title, int payment, String closeTime, String tradeType, int type) {
        // All six arguments go into the body unchanged, with payment and type as integers, so
        // their units are whatever the caller supplies.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("title", title);
        params.put("payment", payment);
        params.put("closeTime", closeTime);
        params.put("tradeType", tradeType);
        params.put("type", type);
        // handleWeChatPayResult stands in for the common handler on this endpoint and yields the
        // WechatPayParams that payOrderByWechat receives.
        addDisposable(HttpManager.getInstance().wechatPrePay(Persist.getAccessToken(), params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<WechatPayParams>handleWeChatPayResult())
                .subscribe(payParams -> {
                    if (payParams != null) {
                        mView.payOrderByWechat(payParams);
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
    public void newPaymentChannel(String payType, String orderNo, int amount, String goodsName, int orderType) {
        HashMap<String, Object> params = new HashMap<>();
        // redirectSource and payWay are fixed on every call; only the other five fields come from
        // the caller.
        params.put("redirectSource", 10);                   // 跳转来源
        params.put("payWay", 46);                           // 支付渠道
        params.put("payType", payType);                     // 支付方式
        params.put("orderNo", orderNo);                     // 订单id
        params.put("amount", amount);                       // 支付金额
        params.put("goodsName", goodsName);                 // 商品名称
        params.put("orderType", orderType);                 // 订单类型
        addDisposable(HttpManager.getInstance().juhepay(Persist.getAccessToken(), params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<PaymentBean>handleCommonResult())
                .subscribe(bean -> {
                    Log.d("Payment", "is null");
                    if (bean != null) {
                        Log.d("Payment", bean.getQrAuthCode());
                        // qrAuthCode carries a JSON string whose shape depends on the channel: any
                        // string containing "product_code" is parsed as AliBean for
                        // aliPreOrderSuccess, anything else as WechatPayParams for
                        // wxPreOrderSuccess, and both receive txSn for a later requestPayQuery.
                        if (bean.getQrAuthCode().contains("product_code"))
                            mView.aliPreOrderSuccess(new Gson().fromJson(bean.getQrAuthCode(), AliBean.class), bean.getTxSn());
                        else
                            mView.wxPreOrderSuccess(new Gson().fromJson(bean.getQrAuthCode(), WechatPayParams.class), bean.getTxSn());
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
    public void freeopenstore() {
        // As in idCardVerify, the raw envelope is checked: code 200 calls freeOpenStoreSucceed,
        // and other codes give the server message to freeOpenStoreFail.
        addDisposable(HttpManager.getInstance().freeopenstore(Persist.getAccessToken())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(response -> {
                    if (response != null) {
                        if (response.getCode() == 200)
                            mView.freeOpenStoreSucceed();
                        else
                            mView.freeOpenStoreFail(response.getMessage());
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

    /**
     * Looks up the payment result for a txSn returned by newPaymentChannel and hands the raw
     * status to the view. Other errors reach the view as the network failure message.
     */
    @Override
    public void requestPayQuery(String txSn) {
        // The map holds only txSn, copied unchanged from what newPaymentChannel delivered to the
        // view.
        HashMap<String, Object> params = new HashMap<>();
        Log.d("txSn", "txSn " + txSn);
        params.put("txSn", txSn);
        addDisposable(HttpManager.getInstance().payquery(Persist.getAccessToken(), params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<PaymentCallBackBean>handleCommonResult())
                .subscribe(bean -> {
                    Log.d("requestPayQuery", "result " + bean.getStatus() + " " + new Gson().toJson(bean));
                    if (bean != null) {
                        // The status is forwarded without interpretation; what each value means is
                        // left to the view's getStatus.
                        mView.getStatus(bean.getStatus());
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
}
