/*
 * Declares the goods management list's MVP pair: the Presenter pages through items with a keyword,
 * deletes one and resubmits one for review, and the View shows the list and gets per-row success
 * callbacks.
 */
package com.mirevex.tianmeiliveseller.contract.store;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.store.GoodsManageResponse;

public class GoodsManageContract {
    public interface View extends BaseView {
        void showGoodsList(GoodsManageResponse goodsManageResponse);

        void deleteSpuSuccess(int position);

        /**
         * Takes a state and a position, as reauditSpu does, so a view can update one row in place.
         */
        void reauditSpuSuccess(int state, int position);

        void resetPage();

        void hideLoading();

        void showLoading();

    }

    public interface Presenter extends BasePresenter<View> {
        /**
         * keyWord filters the list; resetPage lets the view retry the same page after a failed
         * query.
         */
        void getSpu(int listType, int page, int limit, String keyWord);

        void deleteSpu(String spuId, int position);

        void reauditSpu(String spuId, int state, int position);

    }
}
