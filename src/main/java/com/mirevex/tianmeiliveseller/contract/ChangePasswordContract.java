/*
 * Declares the password change: getSmsCode for a phone, then sendEditPsw with that code, the phone
 * and the new password; the View receives a token string and a boolean result with a message.
 */
package com.mirevex.tianmeiliveseller.contract;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;

public class ChangePasswordContract {


    public interface Presenter extends BasePresenter<View> {
        void getSmsCode(String phone);
        void sendEditPsw(String smsCode, String phone, String newPsw);
    }

    public interface View extends BaseView {
        void getSmsCodeSuccess(String token);
        void editPsw(boolean ret, String msg);
    }

}
