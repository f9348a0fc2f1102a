/*
 * Logs a user in with two chained requests. The login call returns a token, and that token is then
 * used to fetch the IM configuration before the view is told of success. The progress dialog is
 * shown at the start of login and hidden once the chain ends, whether through success, a null
 * payload or a failure in either step.
 */
package com.mirevex.tianmeiliveseller.presenter;

import android.util.Log;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.bean.IMConfig;
import com.mirevex.tianmeiliveseller.bean.user.LoginInfo;
import com.mirevex.tianmeiliveseller.contract.LoginContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 登录Presenter层
 */
public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter{


    @Override
    public void login(String userName, String password) {
        // The dialog is shown here but not hidden when login succeeds; it stays up until
        // getIMConfig finishes.
        mView.showProgressDialog();
        Map<String,Object> params = new HashMap<>();
        params.put("loginName",userName);
        params.put("passWord",password);
        addDisposable(
                HttpManager.getInstance()
                        .login(params)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<LoginInfo>handleCommonResult())
                        .subscribe(loginInfo -> {
                            if (loginInfo != null) {
                                Log.d("Login", "登录结果:  成功");
                                // Only the login name is persisted, through setUserPhone; the
                                // returned token is passed straight on.
                                Persist.setUserPhone(userName);
                                // Passes the freshly returned token, since Persist's access token
                                // is not updated in this flow; loginSuccessful later receives it
                                // along with the config.
                                getIMConfig(loginInfo.getToken());
                            } else {
                                mView.loginFailed();
                                mView.hideProgressDialog();
                            }
                        }, throwable -> {
                            Log.d("Login", "登录错误:  " + throwable.getMessage());
                            mView.hideProgressDialog();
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
    public void getIMConfig(String token) {
        addDisposable(
                HttpManager.getInstance()
                        .getIMConfig(token)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<IMConfig>handleCommonResult())
                        .subscribe(config -> {
                            // A null config ends the login as failed even though the login request
                            // itself succeeded. Either way, the dialog is hidden afterwards.
                            if (config != null) {
                                mView.loginSuccessful(token,config);
                            } else {
                                mView.loginFailed();
                            }
                            mView.hideProgressDialog();
                        }, throwable -> {
                            // Failures here are logged with their own prefix, so the log shows
                            // which of the two steps failed.
                            Log.d("Login", "IM错误:  " + throwable.getMessage());
                            mView.hideProgressDialog();
                            if (throwable instanceof ApiException) {
                                ApiException e = (ApiException) throwable;
                                mView.onShowError(2001, e.getMessage());
                            } else {
                                mView.onShowError(2001, mView.getContext().getString(R.string.network_failure));
                            }
                        })
        );
    }
}
