/*
 * Provides RxJava transformers that run network calls on a background thread and unwrap the
 * server's response envelopes into their payloads. On a success code the payload is emitted once
 * through createData, and a null payload completes with no item. Any other code becomes an
 * ApiException error. For the two code-based envelopes, a 401 opens the login screen, clears the
 * tokens and push alias, and then completes with no error.
 */
package com.mirevex.tianmeiliveseller.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.mirevex.tianmeiliveseller.App;
import com.mirevex.tianmeiliveseller.activity.LoginActivity;
import com.mirevex.tianmeiliveseller.bean.response.AuthResponse;
import com.mirevex.tianmeiliveseller.bean.response.CommonResponse;
import com.mirevex.tianmeiliveseller.bean.response.PayResponse;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.push.TagAliasOperatorHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 结果和异常统一处理
 */
public class RxUtil {

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        // Subscription work runs on the io scheduler and results arrive on the Android main
        // thread, so compose this after the request and before subscribers that touch views.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 处理 error-sent
     *
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<AuthResponse<T>, T> handleAuthResult() {
        return upstream -> upstream.flatMap(result -> {
            // Success here is status 1 rather than 200; any other status becomes an error carrying
            // that status, with the server msg when it is non-empty.
            if (result.getStatus() == 1) {
                // A null result completes without onNext, so a subscriber that only reacts in
                // onNext sees nothing for a successful empty reply.
                if (result.getResult() == null)
                    return Observable.empty();
                else
                    return createData(result.getResult());
            }
            else{
                if (!TextUtils.isEmpty(result.getMsg())){
                    return Observable.error(new ApiException(result.getStatus(),result.getMsg()));
                }
                return Observable.error(new ApiException(result.getStatus(),
                        "服务器返回"+"error"));
            }
        });
    }
    /**
     * 处理 error-sent
     *
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<PayResponse<T>, T> handleWeChatPayResult() {
        return upstream -> upstream.flatMap(result -> {
            if (result.getCode() == 200) {
                if (result.getExt() == null)
                    return Observable.empty();
                else
                    return createData(result.getExt());
            }
            else if (result.getCode() == 401) {
                // A 401 ends the stream with completion rather than an error, so the caller's
                // error handler never sees the expired session.
                gotoLogin();
                return Observable.empty();
            }
            else{
                if (!TextUtils.isEmpty(result.getMessage())){
                    return Observable.error(new ApiException(result.getCode(),result.getMessage()));
                }
                return Observable.error(new ApiException(result.getCode(),
                        "服务器返回"+"error"));
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<CommonResponse<T>, T> handleCommonResult() {
        return upstream -> upstream.flatMap(result -> {
            if (result.getCode() == 200) {
                if (result.getData() == null)
                    return Observable.empty();
                else
                    return createData(result.getData());
            }
            else if (result.getCode() == 401) {
                gotoLogin();
                return Observable.empty();
            }
            else{
                if (!TextUtils.isEmpty(result.getMessage())){
                    return Observable.error(new ApiException(result.getCode(),result.getMessage()));
                }
                return Observable.error(new ApiException(result.getCode(),
                        "服务器返回"+"error"));
            }
        });
    }

    private static void gotoLogin()  {
        Activity currentActivity = App.getInstance().getCurrentActivity();
        // Started from the application Context, which is not an Activity, so
        // FLAG_ACTIVITY_NEW_TASK is needed; the current activity is only used to build the intent.
        App.getInstance().getApplicationContext().startActivity(LoginActivity.ObtainIntent(currentActivity, false).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Persist.logout();
        deleteAlias();
    }


    private static void deleteAlias(){
        // Any failure while removing the push alias is swallowed, so it cannot interrupt the
        // logout that already ran.
        try{
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            // 3: 删除别名
            tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_DELETE);
            tagAliasBean.setAlias("");
            tagAliasBean.setAliasAction(true);
            TagAliasOperatorHelper.getInstance().handleAction(App.getInstance().getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
        }catch (Exception e){

        }
    }

    /**
     * 生成 Observable
     *
     * @param data 创建 Observable 数据
     * @param <T>  数据类型
     * @return 放回对应类型 Observable
     */
    public static <T> Observable<T> createData(final T data) {
        // Emits exactly one item and then completes; if a downstream onNext throws, the catch
        // routes that exception to onError.
        return Observable.create(emitter -> {
            try {
                emitter.onNext(data);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

}
