/*
 * Declares the reception flow: queryWaitingList and getCollection load entries, and setReception
 * takes one user for a store account; the View gets lists of CollectionMsgBean and the received
 * user's id and name.
 */
package com.mirevex.tianmeiliveseller.contract;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.CollectionMsgBean;

import java.util.List;

public class ReceptionContract {

public interface Present extends BasePresenter<View> {
        /**
         * Unlike getCollection, this takes no store account, so it does not scope the waiting list
         * to a store.
         */
        void queryWaitingList();

        void getCollection(String storeImAcc);

        /**
         * receptionSuccessful receives only userImAcc and userName. storeImAcc is not passed back
         * to the View.
         */
        void setReception(String storeImAcc, String userImAcc,String userName);
    }

    public interface View extends BaseView {
        void setCollection(List<CollectionMsgBean> collections);

        void receptionSuccessful(String userId,String name);
    }

}
