/*
 * Declares a store goods list's MVP pair: one paged getGoodsList call on the Presenter, and View
 * hooks to show a GoodsListResponse, reset paging and toggle loading.
 */
package com.mirevex.tianmeiliveseller.contract.store;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.GoodsListResponse;

public class StoreGoodsContract {
    public interface View extends BaseView {

        void showGoodsList(GoodsListResponse goodsListResponse);

        void resetPage();

        void hideLoading();

        void showLoading();

    }

    public interface Presenter extends BasePresenter<View> {
        void getGoodsList(String storeId, int page, int pageSize);


    }
}
