/*
 * Declares a store video list's MVP pair, where the Presenter pages through short videos for an
 * anchor and the View receives them, resets paging or toggles a loading indicator.
 */
package com.mirevex.tianmeiliveseller.contract.store;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.MultiResult;
import com.mirevex.tianmeiliveseller.bean.main.MainShortVideo;

import java.util.List;

public class StoreVideoContract {
    public interface View extends BaseView {

        void setShortVideos(MultiResult<List<MainShortVideo>> result);

        void resetPage();

        void hideLoading();

        void showLoading();
    }

    public interface Presenter extends BasePresenter<View> {
        /**
         * anchorId filters the search; results arrive as a MultiResult wrapping the list.
         */
        void searchVideo(int page, int pageSize, String anchorId);
    }
}
