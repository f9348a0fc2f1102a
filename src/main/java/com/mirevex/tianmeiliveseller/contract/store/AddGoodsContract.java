package com.mirevex.tianmeiliveseller.contract.store;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.UploadFormBean;
import com.mirevex.tianmeiliveseller.bean.store.GoodsSkuInfo;
import com.mirevex.tianmeiliveseller.bean.store.ThirdCategory;
import com.mirevex.tianmeiliveseller.bean.store.request.EditGoodsRequest;
import com.mirevex.tianmeiliveseller.bean.store.request.EditImageInfo;
import com.mirevex.tianmeiliveseller.http.customRequestBody.ProgressRequestBody;

import java.io.File;
import java.util.List;

/**
 * Contract for creating and editing goods, including the image and video uploads that come before
 * the final submit.
 */
public class AddGoodsContract {
    public interface View extends BaseView {
        void addSuccess();

        void showUploadProgress();

        /**
         * type is the value passed to the upload call, so the view can tell which image slot
         * finished.
         */
        void upLoadSuccess(int type, String url);

        void upLoadVideoFail();

        void uploadVideoCover(String url);

        void uploadVideoSucceed(int uploadNum, String videoId);

        void upLoadGroupSuccess(int type, List<UploadFormBean> bean);

        /**
         * Upload failures carry the same type as the request, so the view can reset just that
         * slot.
         */
        void upLoadFail(int type);

        void hideUploadProgress();

        void deleteCacheFile();

        void hideLoading();

        void showGoodsCategory(List<ThirdCategory> categoryList);

        void setTvCommitEnable(boolean isEnable);

        void showLoading();

        void EditSuccess();

        void showLoading(String title);

        void showDefaultGoodsDetail(EditGoodsRequest editGoodsRequest);

    }

    public interface Presenter extends BasePresenter<View> {
        /**
         * mainGoodsImagePosition indexes into gallery to mark the main image.
         */
        void addGoods(String typeId, String categoryId, String name, String coverPath,
                      List<EditImageInfo> gallery, String videoPath, List<EditImageInfo> skuImg,
                      List<GoodsSkuInfo> goodsSkuInfos, int mainGoodsImagePosition);

        /**
         * watermarkWidth and watermarkUrl describe the watermark for the video; progress is
         * reported through callbacks, not through the View.
         */
        void uploadVideoProgress(int type, File file, int watermarkWidth, String watermarkUrl,
                                 ProgressRequestBody.UploadCallbacks callbacks);

        void uploadPic(int type, File file);

        void uploadGroupPic(int type, List<String> files);

        /**
         * timeUs is the frame time in microseconds, as the name says; the result arrives through
         * uploadVideoCover on the View.
         */
        void uploadVideoCover(final File srcFile, final int timeUs);

        void cancelUpload();

        void getGoodsCategory();

        /**
         * Fills the form for editing through showDefaultGoodsDetail.
         */
        void getEditGoodsDetail(String goodsId);

        void editGoods(String goodsId, String typeId, String categoryId, String name, String coverPath,
                       List<EditGoodsRequest.GoodsImage> gallery, String videoPath, List<EditGoodsRequest.GoodsImage> skuImg,
                       List<GoodsSkuInfo> goodsSkuInfos, int mainGoodsImagePosition);
    }
}
