/*
 * An entry screen that sends the user either to login or to the main screen. initPresenter creates
 * the LoginPresenter and, when an access token is stored, asks it for the chat configuration. The
 * presenter answers through getConfigSuccessful, which initialises the chat kit, logs in,
 * registers an event listener and opens MainActivity. Without a token, the login button opens
 * LoginActivity instead. initView also starts the storage-permission check, and refusing it closes
 * the screen.
 */
package com.mirevex.tianmeiliveseller.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.mirevex.tianmeiliveseller.App;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.bean.Events;
import com.mirevex.tianmeiliveseller.bean.IMConfig;
import com.mirevex.tianmeiliveseller.contract.LoginContract;
import com.mirevex.tianmeiliveseller.helper.ConfigHelper;
import com.mirevex.tianmeiliveseller.presenter.LoginPresenter;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.utils.IntentConstants;
import com.mirevex.tianmeiliveseller.utils.Persist;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WelcomeActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    private TextView tv_login;

    @Override
    protected void prepareAction() {
        super.prepareAction();
        ImmersionBar.with(this).transparentBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void initView() {
        tv_login = findViewById(R.id.tv_login);
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button acts only when the stored token is empty. With a token it does
                // nothing, and the screen waits for the config request started in initPresenter.
                if (Persist.getAccessToken().equals("")) {
                    startActivity(LoginActivity.ObtainIntent(WelcomeActivity.this, true));
                    finish();
                }
            }
        });

        WelcomeActivityPermissionsDispatcher.requestPermissionWithPermissionCheck(this);

    }

    @Override
    protected void initPresenter() {
        mPresenter = new LoginPresenter();
        // This uses the same token rule as the login button: the config request runs only for a
        // non-empty stored token.
        if (!Persist.getAccessToken().equals("")) {
            mPresenter.getIMConfig(Persist.getAccessToken());
        }
    }

    /**
     * Called once the storage permissions are held, either already or after the prompt. It has no
     * work to do.
     */
    void requestPermission() {

    }

    /**
     * Any denial ends the welcome screen.
     */
    void refusePermission() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WelcomeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onShowError(int errorCode, String error) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_welcome;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void loginSuccessful(String token, IMConfig imConfig) {
        // A successful login goes straight to the config step; the token is not used here.
        getConfigSuccessful(imConfig);
    }

    @Override
    public void loginFailed() {

    }

    @Override
    public void getConfigSuccessful(IMConfig config) {
        // ConfigHelper是配置类
        if (TUIKit.init(getApplicationContext(), config.getAppID(), new ConfigHelper().getConfigs())) {
            TUIKit.login(config.getUserId(), config.getUserSig(), new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    // Registered only after login succeeds. It relays conversation refreshes and
                    // new messages to the default EventBus as "refresh_conversation" and
                    // "new_message" events, and the second carries the message.
                    TUIKit.addIMEventListener(new IMEventListener() {
                        @Override
                        public void onRefreshConversation(List<V2TIMConversation> conversations) {
                            super.onRefreshConversation(conversations);
                            Log.d("IMEventListener", "新会话");
                            EventBus.getDefault().post(new Events<>("refresh_conversation"));
                        }

                        @Override
                        public void onNewMessage(V2TIMMessage msg) {
                            super.onNewMessage(msg);
                            Log.d("IMEventListener", "新消息");
                            EventBus.getDefault().post(new Events<>("new_message", msg));
                        }

                        @Override
                        public void onForceOffline() {
                            super.onForceOffline();
                            // Clears the stored token so that a later start takes the login path.
                            // It then opens login from the activity App reports as current, since
                            // WelcomeActivity finishes right after login.
                            Persist.setAccessToken("");
                            startActivity(LoginActivity.ObtainIntent(App.getInstance().getCurrentActivity(), false));
                        }
                    });
                    // These static fields hold the chat user ID and the phone for other screens,
                    // and they are set before MainActivity starts.
                    IntentConstants.NOWASSISTANCE = config.getUserId();
                    IntentConstants.PHONE = Persist.getUserPhone();
                    startActivity(MainActivity.ObtainIntent(getContext()));
                    finish();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // A failed chat login only shows a toast, and the user stays on this screen.
                    EToastUtil.toastShortMessage(getContext(), errMsg);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly.
        finish();
    }
}
