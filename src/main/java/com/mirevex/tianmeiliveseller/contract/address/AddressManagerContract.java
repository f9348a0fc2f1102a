/*
 * Declares listing addresses and setting a default or removing one by id.
 */
package com.mirevex.tianmeiliveseller.contract.address;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.AddressItem;

import java.util.List;

public class AddressManagerContract {

    public interface Presenter extends BasePresenter<View> {
        void getAddressList();

        /**
         * This and removeAddress take a list position beside the id. Their success callbacks take
         * a position too, so the View can update one row without reloading the whole list.
         */
        void setDefaultAddress(String addressId, int position);

        void removeAddress(String addressId, int position);
    }

    public interface View extends BaseView {
        void showAddressList(List<AddressItem> list);

        void setDefaultSuccess(int position);

        void removeSuccess(int position);
    }

}
