/*
 * Declares the calls a Presenter, bound to this View through BasePresenter, offers for store
 * details, IM configuration, text filtering, push messages and chat caching, and the View
 * callbacks that take a StoreAssistanceBean, an IMConfig, a filtered string or a bare success
 * signal.
 */
package com.mirevex.tianmeiliveseller.contract;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.IMConfig;
import com.mirevex.tianmeiliveseller.bean.StoreAssistanceBean;

import java.util.HashMap;

public class AssistanceContract {

    public interface Presenter extends BasePresenter<View> {
        void getStoreId(String storeId);

        void setMarkC2C(String userId);

        void getIMConfig();

        void setFilter(String text);

        /**
         * Message and chat data go in as untyped String-to-Object maps, so keys and value types
         * are not checked here.
         */
        void JpushwithMessage(HashMap<String, Object> messageMap);

        void InChatCache(HashMap<String, Object> chatMap);
    }

    public interface View extends BaseView {

        void getStoreDetailedSuccess(StoreAssistanceBean assistanceBean);

        void getConfigSuccessful(IMConfig config);

        void filterSuccess(String filter);

        void JpushwithMessageSucceed();
    }
}
