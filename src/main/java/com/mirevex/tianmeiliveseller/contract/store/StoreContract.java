/*
 * Declares the store page's MVP pair: the Presenter loads store info and paged goods, requests a
 * code image, uploads a background file and changes an anchor's follow status, and the View
 * receives each result plus resetPage and loading toggles.
 */
package com.mirevex.tianmeiliveseller.contract.store;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.GoodsListResponse;
import com.mirevex.tianmeiliveseller.bean.ShareParamBean;
import com.mirevex.tianmeiliveseller.bean.UploadFormBean;
import com.mirevex.tianmeiliveseller.bean.store.StoreInfo;

import java.io.File;
import java.util.List;

public class StoreContract {
    public interface View extends BaseView {
        void showStoreInfo(StoreInfo bean);

        void showGoodsList(GoodsListResponse goodsListResponse);

        void getCodeSuccessful(ShareParamBean result, boolean isSkip);

        void upLoadSuccess(List<UploadFormBean> bean);

        void resetPage();

        void hideLoading();

        void showLoading();

        void followSuccess(int status);

        void followFail(String msg);

    }

    public interface Presenter extends BasePresenter<View> {
        /**
         * anchorId is passed with the store id when loading store info.
         */
        void getStoreInfo(String storeId, String anchorId);

        void getGoodsList(String storeId, int page, int pageSize);

        /**
         * getWxCode and getCodeSuccessful both carry an isSkip flag, so the caller's choice can
         * travel with the result.
         */
        void getWxCode(String storeId, int width, boolean isSkip);

        /**
         * Takes a single File, while upLoadSuccess receives a list of UploadFormBean.
         */
        void uploadBackground(File file);

        /**
         * followSuccess returns the status sent; followFail returns the message to
         * show.
         */
        void followAuthor(String anchorId, int status);

    }
}
