/*
 * Loads and edits the current account's profile: it fetches user details and store info, uploads a
 * portrait file and saves edited fields, all with the stored access token. getUserInfo,
 * uploadPortrait and getStoreInfo unwrap the common response into a payload, while saveInfo reads
 * the raw response and checks its code. Failures in getUserInfo, uploadPortrait and saveInfo reach
 * the view as code -1 with the throwable's own message, which may be null.
 */
package com.mirevex.tianmeiliveseller.presenter;

import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.bean.UploadInfo;
import com.mirevex.tianmeiliveseller.bean.response.CommonResponse;
import com.mirevex.tianmeiliveseller.bean.user.UserDetailInfo;
import com.mirevex.tianmeiliveseller.contract.ModifyUserInfoContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

import java.io.File;
import java.util.Map;

public class ModifyUserInfoPresenter extends RxPresenter<ModifyUserInfoContract.View> implements ModifyUserInfoContract.Presenter {

    @Override
    public void getUserInfo() {
        addDisposable(
                HttpManager.getInstance()
                        .userInfo(Persist.getAccessToken())
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<UserDetailInfo>handleCommonResult())
                        .subscribe(userDetailInfo -> {
                            // A null payload is skipped without any view call.
                            if (userDetailInfo != null) {
                                mView.setUserInfo(userDetailInfo);
                            }
                        }, throwable -> mView.onShowError(-1, throwable.getMessage()))
        );
    }

    @Override
    public void uploadPortrait(File file) {
        // The portrait file is passed to uploadPortrait as given; the returned UploadInfo reaches
        // the view only when it is non-null.
        addDisposable(
                HttpManager.getInstance()
                        .uploadPortrait(Persist.getAccessToken(), file)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<UploadInfo>handleCommonResult())
                        .subscribe(uploadInfo -> {
                            if (uploadInfo != null) {
                                mView.uploadPortraitSuccess(uploadInfo);
                            }
                        }, throwable -> mView.onShowError(-1, throwable.getMessage()))
        );
    }

    @Override
    public void saveInfo(Map<String, Object> map) {
        addDisposable(
                HttpManager.getInstance()
                        .editUserInfo(Persist.getAccessToken(), map)
                        .compose(RxUtil.<CommonResponse>rxSchedulerHelper())
                        .subscribe(commonResponse -> {
                            // Status 200 means the fields were saved; any other code passes the
                            // server's message to saveFail.
                            if (commonResponse != null ) {
                                if (commonResponse.getCode()==200){
                                    mView.saveSuccess();
                                } else {
                                    mView.saveFail(commonResponse.getMessage());
                                }
                            } else {
                                mView.saveFail(commonResponse.getMessage());
                            }
                        }, throwable -> mView.onShowError(-1, throwable.getMessage()))
        );
    }

    @Override
    public void getStoreInfo() {
        addDisposable(
                HttpManager.getInstance()
                        .userCenter(Persist.getAccessToken())
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleCommonResult())
                        .subscribe(storeUserInfo -> {
                            if (storeUserInfo ==null)return;
                            if (mView != null) {
                                mView.getSuccessful(storeUserInfo);
                            }
                        }, throwable -> {})
        );
    }
}
