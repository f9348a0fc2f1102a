/*
 * Lists, removes and sets the default delivery address for the signed-in user, using Persist's
 * access token on every call. The list request goes through handleCommonResult and hands the
 * payload to showAddressList. Remove and set-default check the raw response for code 200
 * themselves. Both take a list position that is never sent to the server and is only echoed back
 * to the view's success callback.
 */
package com.mirevex.tianmeiliveseller.presenter.address;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.contract.address.AddressManagerContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class AddressManagerPresenter extends RxPresenter<AddressManagerContract.View> implements AddressManagerContract.Presenter {

    @Override
    public void getAddressList() {
        // The list request needs no parameters beyond the token.
        addDisposable(HttpManager.getInstance().getAddressList(Persist.getAccessToken())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribe(addresses -> {
                    // Only a null payload is skipped. A non-null empty list still reaches
                    // showAddressList.
                    if (addresses != null) {
                        mView.showAddressList(addresses);
                    }
                }, throwable -> {
                    // Errors follow the shared pattern: the ApiException text, or otherwise
                    // network_failure, always with code 2001.
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }

    @Override
    public void removeAddress(String addressId, int position) {
        Map<String, Object> parameter = new HashMap<>();
        // Only addressId is sent. position stays in the lambda and is passed to removeSuccess.
        parameter.put("addressId",addressId);
        addDisposable(HttpManager.getInstance().removeAddress(Persist.getAccessToken(),parameter)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                    // A non-200 or null response ends silently without calling the view.
                    if (result != null && result.getCode() == 200){
                        mView.removeSuccess(position);
                    }
                }, throwable -> {
                    if (throwable instanceof ApiException){
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }

    @Override
    public void setDefaultAddress(String addressId, int position) {
        Map<String, Object> parameter = new HashMap<>();
        // Same request shape as removeAddress, sent to setDefaultAddress instead.
        parameter.put("addressId",addressId);
        addDisposable(HttpManager.getInstance().setDefaultAddress(Persist.getAccessToken(),parameter)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                    if (result != null && result.getCode() == 200) {
                        // position is handed back unchanged, so the view gets the same index it
                        // passed in.
                        mView.setDefaultSuccess(position);
                    }
                }, throwable -> {
                    if (throwable instanceof ApiException){
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }
}
