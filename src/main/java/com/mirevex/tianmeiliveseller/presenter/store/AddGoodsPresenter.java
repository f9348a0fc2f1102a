/*
 * Drives the add/edit goods screen: it loads the third-level category list, uploads single images,
 * image groups, a video with progress and a video cover, and submits a new or edited goods record.
 * Each request is built with the stored access token, run through RxUtil's scheduler helper and
 * registered with addDisposable. The upload methods hand their results back to the view tagged
 * with the caller's type or flag, and the returned URLs are later passed into addGoods or
 * editGoods. The video and cover uploads share the disposableVideo field, which is what
 * cancelUpload disposes.
 */
package com.mirevex.tianmeiliveseller.presenter.store;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.bean.store.GoodsSkuInfo;
import com.mirevex.tianmeiliveseller.bean.store.request.AddGoodsRequest;
import com.mirevex.tianmeiliveseller.bean.store.request.EditGoodsRequest;
import com.mirevex.tianmeiliveseller.bean.store.request.EditImageInfo;
import com.mirevex.tianmeiliveseller.bean.store.request.SpuVideoInfo;
import com.mirevex.tianmeiliveseller.contract.store.AddGoodsContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.customRequestBody.ProgressRequestBody;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;
import com.mirevex.tianmeiliveseller.utils.StringUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class AddGoodsPresenter extends RxPresenter<AddGoodsContract.View> implements AddGoodsContract.Presenter {
    /**
     * Holds the subscription of whichever of uploadVideoProgress or uploadVideoCover ran last.
     * Only those two methods set it, and cancelUpload disposes it.
     */
    Disposable disposableVideo;

    @Override
    public void getGoodsCategory() {

        mView.showLoading();
        // handleCommonResult unwraps the response, so failures reach the error lambda. There an
        // ApiException shows the server's message and any other error shows the generic network
        // failure text, both under code 2001. The same split is used by every request below.
        addDisposable(HttpManager.getInstance().getGoodsThirdCategory(Persist.getAccessToken())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribe(list -> {
                    mView.hideLoading();
                    mView.showGoodsCategory(list);
                }, throwable -> {
                    mView.hideLoading();
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }

    @Override
    public void uploadPic(final int type, File file) {
        mView.showLoading();
        // Every file is sent with the "image/jpeg" content type. type is passed back unchanged
        // so the view can put the returned URL in the right slot.
        addDisposable(HttpManager.getInstance().uploadGoodsPicForm(Persist.getAccessToken(), file, "image/jpeg")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribe(uploadFormBean -> {
                    mView.hideLoading();
                    // A null body counts as a failed upload and asks the user to choose the file
                    // again.
                    if (uploadFormBean != null) {
                        mView.upLoadSuccess(type, uploadFormBean.getUrl());
                    } else {
                        mView.onShowError(2001, "上传失败，请重新选择");
                    }
                }, throwable -> {
                    mView.hideLoading();
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }

    @Override
    public void uploadGroupPic(final int type, List<String> paths) {
        mView.showLoading();
        // All paths go up in one request with type 5, and the view receives the whole returned
        // list for the slot of type.
        addDisposable(HttpManager.getInstance().uploadFrom(Persist.getAccessToken(),5,"image/jpeg",paths)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribe(uploadFormBeans -> {
                    mView.hideLoading();
                    if (uploadFormBeans != null) {
                        mView.upLoadGroupSuccess(type, uploadFormBeans);
                    } else {
                        mView.onShowError(2001, "上传失败，请重新选择");
                    }
                    // Cache files are deleted here after a result or a null body, and again in the
                    // error path, so the local copies are dropped whatever the outcome.
                    mView.deleteCacheFile();
                }, throwable -> {
                    mView.hideLoading();
                    mView.deleteCacheFile();
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }

    @Override
    public void addGoods(String videoUrl,String videoCover,String categoryId3, String title, List<EditImageInfo> carouselImages, String detail, List<EditImageInfo> detailImages, List<GoodsSkuInfo> skuInfos, int invitationAmount) {
        mView.showLoading();
        AddGoodsRequest addGoodsRequest=new AddGoodsRequest();
        addGoodsRequest.setCategoryId3(categoryId3);
        addGoodsRequest.setTitle(title);
        addGoodsRequest.setDetail(detail);
        addGoodsRequest.setSkuInfos(skuInfos);
        addGoodsRequest.setInvitationAmount(invitationAmount);
        addGoodsRequest.setCarouselImages(carouselImages);
        addGoodsRequest.setDetailImages(detailImages);
        // Only a non-empty videoUrl attaches a video, paired with videoCover; without a URL the
        // cover is not sent either.
        if (!StringUtils.isEmpty(videoUrl)){
            SpuVideoInfo spuVideoInfo=new SpuVideoInfo(videoUrl,videoCover);
            addGoodsRequest.setVideo(spuVideoInfo);
        }
        // The commit button is disabled before sending and re-enabled in both callbacks, so a
        // second tap cannot submit the same goods again while this request is in flight.
        mView.setTvCommitEnable(false);
        // This call skips handleCommonResult and reads the raw response itself. Code 200 reports
        // success, and any other code shows the server message, or the network failure text when
        // that message is empty.
        addDisposable(HttpManager.getInstance().manageAddSpuCanSortPic(Persist.getAccessToken(),addGoodsRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(response -> {
                    mView.hideLoading();
                    mView.setTvCommitEnable(true);
                    // A null response only hides the loading indicator and re-enables the button;
                    // the view gets neither a success nor an error callback.
                    if (response != null) {
                            if (response.getCode()==200){
                                mView.addSuccess();
                            }else {
                                String fallback  = mView.getContext().getString(R.string.network_failure);
                                mView.onShowError(2001, StringUtils.isEmpty(response.getMessage())?fallback:response.getMessage());
                            }
                    }
                }, throwable -> {
                    mView.hideLoading();
                    mView.setTvCommitEnable(true);
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }

    @Override
    public void getEditGoodsDetail(String spuId) {
        // The spu id is sent in a map body. No loading indicator is shown, and a null detail is
        // dropped without notifying the view.
        HashMap<String,Object> map=new HashMap<>();
        map.put("spuId",spuId);
        addDisposable(HttpManager.getInstance().getEditGoodsDetail(Persist.getAccessToken(),map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribe(goodsDetail -> {
                    if (goodsDetail!=null){
                        mView.showDefaultGoodsDetail(goodsDetail);
                    }
                },throwable -> {
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));

    }

    @Override
    public void editGoods(String videoUrl, String videoCover, String spuId, String categoryId3, String title, List<EditGoodsRequest.GoodsImage> carouselImages, String detail, List<EditGoodsRequest.GoodsImage> detailImages, List<GoodsSkuInfo> skuInfos, int invitationAmount) {
        mView.showLoading();
        // Builds the same request as addGoods plus the spuId of the goods being changed, and uses
        // the same video rule, button locking and code-200 check.
        EditGoodsRequest editGoodsRequest=new EditGoodsRequest();
        editGoodsRequest.setSpuId(spuId);
        editGoodsRequest.setCategoryId3(categoryId3);
        editGoodsRequest.setTitle(title);
        editGoodsRequest.setCarouselImages(carouselImages);
        editGoodsRequest.setDetail(detail);
        editGoodsRequest.setDetailImages(detailImages);
        editGoodsRequest.setSkuInfos(skuInfos);
        editGoodsRequest.setInvitationAmount(invitationAmount);
        if (!StringUtils.isEmpty(videoUrl)){
            SpuVideoInfo spuVideoInfo=new SpuVideoInfo(videoUrl,videoCover);
            editGoodsRequest.setVideo(spuVideoInfo);
        }
        mView.setTvCommitEnable(false);
        addDisposable(HttpManager.getInstance().manageEditSpu(Persist.getAccessToken(),editGoodsRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(response -> {
                    mView.setTvCommitEnable(true);
                    mView.hideLoading();
                    if (response != null) {
                        if (response.getCode()==200){
                            mView.EditSuccess();
                        }else {
                            String fallback= mView.getContext().getString(R.string.network_failure);
                            mView.onShowError(2001,StringUtils.isEmpty(response.getMessage())?fallback:response.getMessage());
                        }
                    }
                }, throwable -> {
                    mView.hideLoading();
                    mView.setTvCommitEnable(true);
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }

    @Override
    public void uploadVideoProgress(final int flag, File file, int type, String fileType, ProgressRequestBody.UploadCallbacks uploadCallbacks) {
        // Uses showUploadProgress rather than showLoading, and hands uploadCallbacks to the upload
        // call so that progress can be reported while the file is sent.
        mView.showUploadProgress();
        // The subscription is stored in disposableVideo so cancelUpload can stop it, and it is
        // also registered with addDisposable.
        disposableVideo = HttpManager.getInstance().uploadFromHasProgress(Persist.getAccessToken(),type,file,uploadCallbacks)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribe(list -> {
                    mView.hideUploadProgress();
                    if (list != null) {
                        // Only the URL of the first returned entry is used. flag is passed back
                        // unchanged so the view knows which slot the video belongs to.
                        mView.uploadVideoSucceed(flag, list.get(0).getUrl());
                    } else {
                        mView.upLoadVideoFail();
                    }
                }, throwable -> {
                    mView.hideUploadProgress();
                    // On error the view gets both the failure callback and an error message.
                    mView.upLoadVideoFail();
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                });

        addDisposable(disposableVideo);
    }

    @Override
    public void uploadVideoCover(File file, int type) {
        mView.showLoading("封面上传中");
        // Overwrites disposableVideo, so after this call cancelUpload targets the cover upload
        // rather than any earlier video upload.
        disposableVideo = HttpManager.getInstance().uploadFrom(Persist.getAccessToken(),type,file)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribe(list -> {
                    mView.hideLoading();
                    if (list != null) {
                        mView.uploadVideoCover(list.get(0).getUrl());
                    } else {
                        // A null list reports through the video failure callback, while a thrown
                        // error only shows a message.
                        mView.upLoadVideoFail();
                    }
                }, throwable -> {
                    mView.hideLoading();
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        mView.onShowError(2001, apiException.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                });

        addDisposable(disposableVideo);
    }

    @Override
    public void cancelUpload() {
        // Disposes the subscription that one of the two video upload methods stored last.
        disposableVideo.dispose();
    }


    /**
     * 检查sku配置
     */
    public boolean checkSku(GoodsSkuInfo skuInfo) {
        // The checks run in this order: image, name, then stock. The first one that fails shows
        // its toast and returns false, so only one message appears. For example, a sku with an
        // image and a name but qty 0 fails at the stock check.
        if (StringUtils.isEmpty(skuInfo.getImage())) {
            EToastUtil.toastShortMessage(mView.getContext(), "请选择规格图");
            return false;
        }

        if (StringUtils.isEmpty(skuInfo.getSkuName())) {
            EToastUtil.toastShortMessage(mView.getContext(), "请填写规格名");
            return false;
        }
        if (skuInfo.getQty() < 1) {
            EToastUtil.toastShortMessage(mView.getContext(), "请填写库存");
            return false;
        }
        return true;
    }


}
