/*
 * Drives the withdrawal screen: it submits a cash-out request and loads the capital-flow summary
 * and the user's bank card list. Each request reads the access token from Persist, goes through
 * RxUtil.rxSchedulerHelper, and has its subscription handed to addDisposable from RxPresenter. The
 * cash-out call receives the raw CommonResponse and checks the code itself. The two load calls
 * also compose handleCommonResult, which turns the stream from CommonResponse<T> into plain T, so
 * their success handlers see only the payload. Every error handler reports through onShowError
 * with code 2001, using the ApiException message or the network_failure string.
 */
package com.mirevex.tianmeiliveseller.presenter.bankcard;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.bean.bancard.BandCardListBean;
import com.mirevex.tianmeiliveseller.bean.bancard.CapitalFlowInfoBean;
import com.mirevex.tianmeiliveseller.bean.response.CommonResponse;
import com.mirevex.tianmeiliveseller.contract.bankcard.WithdrawalContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Consumer;

public class WithdrawalPresenter extends RxPresenter<WithdrawalContract.View> implements WithdrawalContract.Presenter{
    @Override
    public void cashoutapplytrans(int money, String bankCardId, int applyType) {
        // Builds the request body from the arguments plus a fixed platformType. For example, money
        // 500, card "c1" and applyType 1 give {amount: 500, bankCardId: "c1", type: 1,
        // platformType: "ANDROID"}; the int amount is sent unchanged.
        HashMap<String, Object> map = new HashMap<>();
        map.put("amount", money);
        map.put("bankCardId", bankCardId);
        map.put("type", applyType);
        map.put("platformType", "ANDROID");
        addDisposable(HttpManager.getInstance().cashoutapplytrans(Persist.getAccessToken(), map)
                .compose(RxUtil.<CommonResponse>rxSchedulerHelper())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) {
                        // A null response produces no view callback and no toast. A non-200 code
                        // is shown as a short toast with the server message, not through
                        // onShowError, and cashoutSucceed is not called.
                        if (response != null)
                            if (response.getCode() == 200) {
                                mView.cashoutSucceed();
                            } else {
                                EToastUtil.toastShortMessage(mView.getContext(), response.getMessage());
                            }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // Transport and API failures land here rather than in the toast branch
                        // above. An ApiException shows its own message and anything else shows the
                        // generic network_failure text, both under code 2001.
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
    public void getCapitialFlowInfo() {
        // The stream is unwrapped to CapitalFlowInfoBean before it is subscribed, so the success
        // handler below never sees the response code.
        addDisposable(HttpManager.getInstance().capitalflow(Persist.getAccessToken())
                .compose(RxUtil.<CommonResponse<CapitalFlowInfoBean>>rxSchedulerHelper())
                .compose(RxUtil.<CapitalFlowInfoBean>handleCommonResult())
                .subscribe(new Consumer<CapitalFlowInfoBean>() {
                    @Override
                    public void accept(CapitalFlowInfoBean bean) {
                        // A null payload is dropped without any view call, so the screen keeps
                        // whatever it showed before.
                        if (bean != null) {
                            mView.setCapitialFlowInfo(bean);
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
    public void getMybankcard() {
        // Same pipeline as the capital-flow call, but the payload is a list of BandCardListBean.
        addDisposable(HttpManager.getInstance().mybankcardbag(Persist.getAccessToken())
                .compose(RxUtil.<CommonResponse<List<BandCardListBean>>>rxSchedulerHelper())
                .compose(RxUtil.<List<BandCardListBean>>handleCommonResult())
                .subscribe(new Consumer<List<BandCardListBean>>() {
                    @Override
                    public void accept(List<BandCardListBean> list) {
                        // Only null is filtered here, so an empty list still reaches setMyBankCard
                        // and the view has to handle the no-cards case.
                        if (list != null) {
                            mView.setMyBankCard(list);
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
