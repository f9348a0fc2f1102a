/*
 * Drives a password change in two calls. getSmsCode asks the server to send a verification SMS
 * tagged EDIT_PWD. sendEditPsw then submits that code, the phone and the new password under the
 * stored access token. Neither call unwraps the common response, so the view receives the server's
 * own message.
 */
package com.mirevex.tianmeiliveseller.presenter;

import android.util.Log;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.contract.ChangePasswordContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

import java.util.HashMap;

public class ChangePasswordPresenter extends RxPresenter<ChangePasswordContract.View> implements ChangePasswordContract.Presenter {
    @Override
    public void getSmsCode(String phone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyType", "EDIT_PWD");
        // The message is concatenated onto an empty string, so a null message reaches
        // getSmsCodeSuccess as the text "null" rather than as null.
        addDisposable(HttpManager.getInstance().sendSmsCodeByTmapi(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(commonResponse -> mView.getSmsCodeSuccess("" + commonResponse.getMessage()), throwable -> {
                    // Each failure is logged with the throwable's message before the view is told.
                    Log.d("getSmsCode", "获取验证码:  " + throwable.getMessage());
                    if (throwable instanceof ApiException) {
                        ApiException e = (ApiException) throwable;
                        mView.onShowError(2001, e.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }

    @Override
    public void sendEditPsw(String verifySNCode, String phone, String passWord) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("verifySNCode", verifySNCode);
        map.put("phone", phone);
        map.put("passWord", passWord);
        addDisposable(HttpManager.getInstance().sendEditPsw(Persist.getAccessToken(),map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(commonResponse -> {
                    // Only status 200 counts as a successful change. Any other code still arrives
                    // in this success branch and is reported as editPsw(false, message).
                    // ApiException and transport failures go to onShowError with 2001.
                    if (commonResponse.getCode() == 200) {
                        mView.editPsw(true,commonResponse.getMessage());
                    } else {
                        mView.editPsw(false,commonResponse.getMessage());
                    }
                }, throwable -> {
                    Log.d("getSmsCode", "获取验证码:  " + throwable.getMessage());
                    if (throwable instanceof ApiException) {
                        ApiException e = (ApiException) throwable;
                        mView.onShowError(2001, e.getMessage());
                    } else {
                        mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }
}
