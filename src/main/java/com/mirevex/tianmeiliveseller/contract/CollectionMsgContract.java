/*
 * Declares checking and setting a collection flag for a pair of store and user IM accounts; the
 * View gets the current flag through getCollection and a success flag through collectResult.
 */
package com.mirevex.tianmeiliveseller.contract;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;

public class CollectionMsgContract {

    public interface View extends BaseView {
        void getCollection(boolean isCollected);

        void collectResult(boolean isSucceed);
    }

    public interface Present extends BasePresenter<View> {
        void checkCollection(String storeImAcc,String userImAcc);

        void setCollect(String storeImAcc,String userImAcc);
    }
}
