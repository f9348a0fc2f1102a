/*
 * Declares login by phone and password and a separate IM configuration fetch by token; the View
 * shows and hides a progress dialog and gets a success with token and IMConfig, a failure without
 * details, or the config alone.
 */
package com.mirevex.tianmeiliveseller.contract;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.IMConfig;

public class LoginContract {

    public interface Presenter extends BasePresenter<View> {

        void login(String phone, String psw);

        void getIMConfig(String token);
    }

    public interface View extends BaseView {

        void showProgressDialog();
        void hideProgressDialog();

        void loginSuccessful(String token, IMConfig res);
        void loginFailed();

        void getConfigSuccessful(IMConfig res);
    }

}
