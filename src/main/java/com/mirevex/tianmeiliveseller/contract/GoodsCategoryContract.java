/*
 * Declares loading goods categories, optionally filtered by keyword, and opening a store payment
 * order; the View receives the category list with the isSearch flag and a StorePaymentOrder.
 */
package com.mirevex.tianmeiliveseller.contract;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.store.GoodsCategory;
import com.mirevex.tianmeiliveseller.bean.store.StorePaymentOrder;

import java.util.List;

public class GoodsCategoryContract {
    public interface Presenter extends BasePresenter<View> {
        /**
         * keyword filters the categories by name; isSearch comes back unchanged on
         * getCategorySuc.
         */
        void getGoodsCategory(String keyword, boolean isSearch);

        /**
         * This takes no arguments, so the caller picks no store or amount through this interface.
         */
        void openStorePaymentOrder();
    }

    public interface View extends BaseView {
        /**
         * With isSearch passed back, the View can tell a search result from a plain listing
         * without keeping its own flag.
         */
        void getCategorySuc(List<GoodsCategory> categories, boolean isSearch);

        void setOpenStoreOrder(StorePaymentOrder paymentOrder);
    }

}
