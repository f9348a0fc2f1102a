package com.mirevex.tianmeiliveseller.contract;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.store.GoodsCategory;
import com.mirevex.tianmeiliveseller.bean.store.StorePaymentOrder;

import java.util.List;

public class GoodsCategoryContract {
    public interface Presenter extends BasePresenter<View> {
        /**
         * isRefresh is the only paging input. The View learns about paging through the isFirstPage
         * flag on getCategorySuc.
         */
        void getGoodsCategory(String commodityName, boolean isRefresh);

        /**
         * This takes no arguments. The order comes back through setOpenStoreOrder.
         */
        void openStorePaymentOrder();
    }

    public interface View extends BaseView {
        void getCategorySuc(List<GoodsCategory> categories, boolean isFirstPage);

        void setOpenStoreOrder(StorePaymentOrder paymentOrder);
    }

}
