/*
 * Declares two argument-free loads, store info and order counts, each with its own View callback
 * carrying UserBaseInfo or OrderUserCenterCountResponse.
 */
package com.mirevex.tianmeiliveseller.contract;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.order.OrderUserCenterCountResponse;
import com.mirevex.tianmeiliveseller.bean.user.UserBaseInfo;

public class StoreMainContract {

    /**
     * Neither call takes an id, so which store or user is meant is not chosen through this
     * interface.
     */
    public interface Present extends BasePresenter<View> {
        void getStoreInfo();

        void getOrderCount();
    }

    public interface View extends BaseView {
        void getSuccessful(UserBaseInfo info);
        void getOrderCountSuccessful(OrderUserCenterCountResponse orderUserCenterCountResponse);
    }

}
