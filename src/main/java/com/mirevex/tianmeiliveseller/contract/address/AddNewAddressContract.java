/*
 * Pairs the address form's presenter with its view: the presenter takes every address field as a
 * separate argument to add or edit, and the view is called back with the outcome.
 */
package com.mirevex.tianmeiliveseller.contract.address;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;

public class AddNewAddressContract {

    public interface Presenter extends BasePresenter<View> {
        void addNewAddress(String name, String phone, String provinceId, String provinceName, String cityId, String cityName,
                           String districtId, String districtName, String streetId, String streetName, String address,
                           String zipCode, int isDefault);

        /**
         * Takes the same fields in the same order as addNewAddress, with the address's id in
         * front, so switching between the two only prepends that id.
         */
        void editAddress(String addressId, String name, String phone, String provinceId, String provinceName, String cityId,
                         String cityName, String districtId, String districtName, String streetId, String streetName,
                         String address, String zipCode, int isDefault);
    }

    public interface View extends BaseView {
        void addSuccess();

        void editSuccess();

        void addFail();
    }

}
