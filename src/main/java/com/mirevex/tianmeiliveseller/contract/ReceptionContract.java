package com.mirevex.tianmeiliveseller.contract;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.CollectionMsgBean;

import java.util.List;

public class ReceptionContract {

/**
 * The interface is named Present, not Presenter.
 */
public interface Present extends BasePresenter<View> {
        void queryWaitingList();

        void getCollection(String collectionId);

        /**
         * receptionSuccessful receives only collectionId and userId. messageId is not passed back
         * to the View.
         */
        void setReception(String collectionId, String userId,String messageId);
    }

    public interface View extends BaseView {
        void setCollection(List<CollectionMsgBean> mMessages);

        void receptionSuccessful(String collectionId,String userId);
    }

}
