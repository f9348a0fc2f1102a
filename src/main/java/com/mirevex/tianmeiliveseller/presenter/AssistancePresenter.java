/*
 * Runs the server calls behind AssistanceContract through HttpManager and reports the results to
 * the view held in mView. Each request takes the stored access token where the endpoint needs one,
 * passes through RxUtil's scheduler transformer and is registered with addDisposable. getIMConfig,
 * getStoreId and setFilter also unwrap the common response into a typed payload and report
 * failures with code 2001. The push and chat-cache calls subscribe to the raw response instead.
 */
package com.mirevex.tianmeiliveseller.presenter;

import android.util.Log;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.bean.IMConfig;
import com.mirevex.tianmeiliveseller.bean.StoreAssistanceBean;
import com.mirevex.tianmeiliveseller.bean.response.CommonResponse;
import com.mirevex.tianmeiliveseller.contract.AssistanceContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

import java.util.HashMap;

public class AssistancePresenter extends RxPresenter<AssistanceContract.View> implements AssistanceContract.Presenter {

    @Override
    public void getIMConfig() {
        addDisposable(
                HttpManager.getInstance()
                        .getIMConfig(Persist.getAccessToken())
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<IMConfig>handleCommonResult())
                        .subscribe(config -> {
                            // A null payload is dropped without telling the view. mView is checked
                            // when the result arrives because it may be null by then; in that case
                            // the result is only logged.
                            if (config != null) {
                                if (mView != null) {
                                    mView.getConfigSuccessful(config);
                                } else {
                                    Log.d("mViewError", "mView is null");
                                }
                            }
                        }, throwable -> {
                            // Unlike the success branch, a missing view here returns quietly
                            // without logging.
                            if (mView == null) return;
                            if (throwable instanceof ApiException) {
                                ApiException e = (ApiException) throwable;
                                mView.onShowError(2001, e.getMessage());
                            } else {
                                mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                            }
                        })
        );
    }

    @Override
    public void getStoreId(String storeId) {
        // Requests the store detail for the given storeId. The StoreAssistanceBean is delivered
        // without a null check, unlike getIMConfig, which drops a null payload.
        addDisposable(
                HttpManager.getInstance()
                        .getStoreDetailed(Persist.getAccessToken(),storeId)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<StoreAssistanceBean>handleCommonResult())
                        .subscribe(storeAssistanceBean -> {
                            if (mView != null) {
                                mView.getStoreDetailedSuccess(storeAssistanceBean);
                            } else {
                                Log.d("mViewError", "mView is null");
                            }
                        }, throwable -> {
                            if (mView == null) return;
                            // Server errors show their message; any other failure shows the
                            // network-failure string resource.
                            if (throwable instanceof ApiException) {
                                ApiException e = (ApiException) throwable;
                                mView.onShowError(2001, e.getMessage());
                            } else {
                                mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                            }
                        })
        );
    }

    @Override
    public void setFilter(String replyStr) {
        // Sends the raw reply text without an access token; the filtered string returned by the
        // server is handed to filterSuccess.
        addDisposable(
                HttpManager.getInstance()
                        .filterWord(replyStr)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<String>handleCommonResult())
                        .subscribe(filteredText -> {
                            if (mView != null) {
                                mView.filterSuccess(filteredText);
                            } else {
                                Log.d("mViewError", "mView is null");
                            }
                        }, throwable -> {
                            if (mView == null) return;
                            if (throwable instanceof ApiException) {
                                ApiException e = (ApiException) throwable;
                                mView.onShowError(2001, e.getMessage());
                            } else {
                                // For non-server failures this call uses a fixed literal message
                                // rather than the network_failure resource used by the other
                                // calls.
                                mView.onShowError(2001, "网络异常，请稍后再试");
                            }
                        })
        );
    }

    @Override
    public void JpushwithMessage(HashMap<String, Object> map) {
        // There is no handleCommonResult step, so any non-null response counts as success whatever
        // its status code. The failure handler is empty, so the view hears only about success.
        addDisposable(
                HttpManager.getInstance()
                        .JpushwithNotification(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(commonResponse -> {
                            if (commonResponse!=null){
                                mView.JpushwithMessageSucceed();
                            }
                        },throwable -> {

                        })
        );
    }

    @Override
    public void InChatCache(HashMap<String, Object> map) {
        // The map is sent with the access token, and neither the response nor a failure reaches
        // the view.
        addDisposable(
                HttpManager.getInstance()
                        .InChatCache(Persist.getAccessToken(),map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(commonResponse->{

                        },throwable -> {

                        })
        );
    }

    @Override
    public void setMarkC2C(String userId) {

    }
}
