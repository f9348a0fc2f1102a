/*
 * Creates or edits a delivery address by flattening every form field into a string-keyed map and
 * sending it with Persist's access token through HttpManager. The two methods send the same field
 * set, except that editAddress adds addressId. Neither applies handleCommonResult, so each checks
 * the raw response for code 200 itself. The view hears addSuccess or editSuccess only in that
 * case. Failures go to onShowError with code 2001, carrying the ApiException message or, for any
 * other throwable, the network_failure string.
 */
package com.mirevex.tianmeiliveseller.presenter.address;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.contract.address.AddNewAddressContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class AddNewAddressPresenter extends RxPresenter<AddNewAddressContract.View> implements AddNewAddressContract.Presenter {
    @Override
    public void addNewAddress(String name, String phone, String provinceId, String provinceName, String cityId, String cityName,
                              String districtId, String districtName, String streetId, String streetName, String address,
                              String zipCode, int isDefault) {
        // Each argument maps to a key of the same name. HashMap accepts null values, so a null
        // argument is stored under its key here rather than left out.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("name", name);
        parameters.put("phone", phone);
        parameters.put("provinceId", provinceId);
        parameters.put("provinceName", provinceName);
        parameters.put("cityId", cityId);
        parameters.put("cityName", cityName);
        parameters.put("districtId", districtId);
        parameters.put("districtName", districtName);
        parameters.put("streetId", streetId);
        parameters.put("streetName", streetName);
        parameters.put("address", address);
        parameters.put("zipCode", zipCode);
        // isDefault is boxed into an Integer. Its allowed values are not checked in this class.
        parameters.put("isDefault", isDefault);
        addDisposable(HttpManager.getInstance().addNewAddress(Persist.getAccessToken(), parameters)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                    // A null result or any code other than 200 produces no callback at all: no
                    // success and no error. For example, a code 500 response leaves the view
                    // waiting.
                    if (result != null && result.getCode() == 200) {
                        mView.addSuccess();
                    }
                }, throwable -> {
                    // ApiException carries a message that is shown directly. Other throwables get
                    // the localized network_failure text from the view's Context.
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }

    @Override
    public void editAddress(String addressId, String name, String phone, String provinceId, String provinceName, String cityId,
                            String cityName, String districtId, String districtName, String streetId, String streetName,
                            String address, String zipCode, int isDefault) {
        Map<String, Object> parameters = new HashMap<>();
        // addressId is put in front of the same thirteen fields that addNewAddress sends.
        parameters.put("addressId",addressId);
        parameters.put("name",name);
        parameters.put("phone",phone);
        parameters.put("provinceId",provinceId);
        parameters.put("provinceName",provinceName);
        parameters.put("cityId",cityId);
        parameters.put("cityName",cityName);
        parameters.put("districtId",districtId);
        parameters.put("districtName",districtName);
        parameters.put("streetId",streetId);
        parameters.put("streetName",streetName);
        parameters.put("address",address);
        parameters.put("zipCode",zipCode);
        parameters.put("isDefault",isDefault);
        addDisposable(HttpManager.getInstance().editAddress(Persist.getAccessToken(),parameters)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                    // Same rule as adding: only a non-null response with code 200 reaches
                    // editSuccess.
                    if (result != null && result.getCode() == 200){
                        mView.editSuccess();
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
