/*
 * Declares the goods create and edit screen's MVP pair. The Presenter uploads media as one
 * picture, a group of pictures, a video cover or a video with progress callbacks, loads categories
 * and an existing item for editing, and submits new or edited goods. The View receives uploaded
 * URLs and failures keyed by an int type, the category list, prefilled edit data, the commit
 * button's enabled state and loading or upload-progress toggles.
 */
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

public class AddGoodsContract {
    public interface View extends BaseView {
        void addSuccess();

        void showUploadProgress();

        /**
         * upLoadSuccess and upLoadFail carry an int type, as uploadPic and uploadGroupPic take
         * one, so a view can tell which upload a result belongs to.
         */
        void upLoadSuccess(int type, String url);

        void upLoadVideoFail();

        void uploadVideoCover(String url);

        void uploadVideoSucceed(int flag, String videoUrl);

        void upLoadGroupSuccess(int type, List<UploadFormBean> bean);

        void upLoadFail(int type);

        void hideUploadProgress();

        void deleteCacheFile();

        void hideLoading();

        void showGoodsCategory(List<ThirdCategory> categoryList);

        void setTvCommitEnable(boolean isEnable);

        void showLoading();

        void EditSuccess();

        /**
         * Overload of showLoading that also takes a title to display.
         */
        void showLoading(String title);

        void showDefaultGoodsDetail(EditGoodsRequest editGoodsRequest);

    }

    public interface Presenter extends BasePresenter<View> {
        /**
         * invitationAmount is the invitation bonus in fen.
         */
        void addGoods(String videoUrl, String videoCover, String categoryId3, String title,
                      List<EditImageInfo> carouselImages, String detail, List<EditImageInfo> detailImages,
                      List<GoodsSkuInfo> skuInfos, int invitationAmount);

        /**
         * type is the upload type sent with the file and flag comes back in uploadVideoSucceed;
         * progress is reported through callbacks, not through the View.
         */
        void uploadVideoProgress(int flag, File file, int type, String fileType,
                                 ProgressRequestBody.UploadCallbacks callbacks);

        /**
         * Uploads one File; uploadGroupPic takes its files as a list of path strings instead.
         */
        void uploadPic(int type, File file);

        void uploadGroupPic(int type, List<String> files);

        /**
         * type is the upload type sent with the file; the result arrives through
         * uploadVideoCover on the View.
         */
        void uploadVideoCover(final File file, final int type);

        void cancelUpload();

        void getGoodsCategory();

        /**
         * Loads an item by spuId for editing; showDefaultGoodsDetail receives it as an
         * EditGoodsRequest, the type whose GoodsImage entries editGoods takes.
         */
        void getEditGoodsDetail(String spuId);

        /**
         * Unlike addGoods, editGoods needs the item's spuId and takes its images as
         * EditGoodsRequest.GoodsImage rather than EditImageInfo.
         */
        void editGoods(String videoUrl, String videoCover, String spuId, String categoryId3, String title,
                       List<EditGoodsRequest.GoodsImage> carouselImages, String detail, List<EditGoodsRequest.GoodsImage> detailImages,
                       List<GoodsSkuInfo> skuInfos, int invitationAmount);
    }
}
