/*
 * Signs a user in with an account and password, then logs in to IM through TUIKit before opening
 * the main screen. onClick checks both fields and hands them to LoginPresenter, which reports back
 * through loginSuccessful or onShowError. loginSuccessful stores the token and passes the IMConfig
 * to getConfigSuccessful, which initialises TUIKit, logs in, and registers a listener that relays
 * IM events over EventBus. Only then does it start MainActivity and finish. On first install a
 * non-cancellable agreement dialog is shown first.
 */
package com.mirevex.tianmeiliveseller.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.presenter.LoginPresenter;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.utils.IntentConstants;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.widget.AgreementDialog;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {
    private TopbarTransparentView topbar;
    private boolean isReturn;
    private EditText et_phone;
    private EditText et_passWord;
    private ImageView iv_clearPsw;
    private TextView tv_login;
    private TextView tv_policy;
    private TextView tv_agreement;
    private AgreementDialog agreementDialog;
    /**
     * Time in milliseconds of the last back press that showed the quit toast; starting at 0 makes
     * the first press always show it.
     */
    private long firstTime = 0L;

    /**
     * Pass false for canGoBack to hide the top bar back button and require a double back press to
     * quit. onForceOffline opens this screen with false.
     */
    public static Intent ObtainIntent(Context context, boolean canGoBack) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(IntentConstants.COMMON_BOOLEAN, canGoBack);
        return intent;
    }

    @Override
    protected void prepareAction() {
        super.prepareAction();
        ImmersionBar.with(this)
                .barColor(R.color.color_white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initPresenter() {//初始化持有对象
        mPresenter = new LoginPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initView() {
        // The dialog is shown until the user agrees. Agreeing clears the first-install flag, while
        // refusing keeps it set, so the dialog returns on the next launch.
        if (Persist.getIsFirstInstall()) {
            AgreementDialogShow();
        }
        topbar = findViewById(R.id.topbar);
        //手机号
        et_phone = findViewById(R.id.et_phone);
        //密码
        et_passWord = findViewById(R.id.et_passWord);
        //清除密码
        iv_clearPsw = findViewById(R.id.iv_clearPsw);
        //登录
        tv_login = findViewById(R.id.tv_login);
        //隐私
        tv_policy = findViewById(R.id.tv_policy);
        //用户协议
        tv_agreement = findViewById(R.id.tv_agreement);

        // AbsoluteSizeSpan with true gives a 14dp size, applied over the whole hint text only.
        SpannableString phoneHint = new SpannableString("请输入您的账号");
        phoneHint.setSpan(new AbsoluteSizeSpan(14, true), 0, phoneHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_phone.setHint(new SpannedString(phoneHint));

        SpannableString passwordHint = new SpannableString(getResources().getString(R.string.password_tips));
        passwordHint.setSpan(new AbsoluteSizeSpan(14, true), 0, passwordHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_passWord.setHint(new SpannedString(passwordHint));
        // Defaults to true when the extra is missing, so only an intent from ObtainIntent with
        // false locks the screen.
        isReturn = getIntent().getBooleanExtra(IntentConstants.COMMON_BOOLEAN, true);
        if (!isReturn) {
            topbar.setNoCanBack();//设置不可返回
        }
        topbar.setListener(new TopbarClickListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }
        });
        //设置 监听
        iv_clearPsw.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        tv_policy.setOnClickListener(this);
        /**
         * 监听输入手机改变事件
         */
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The login button turns to the pink gradient only when both fields hold text.
                // Each watcher checks the other field, so the look stays right whichever field is
                // edited last.
                if(editable.length()==0||et_passWord.getText().length()==0){
                    tv_login.setBackground(getDrawable(R.drawable.bg_reg_cc_r20));
                }else {
                    tv_login.setBackground(getDrawable(R.drawable.bg_reg_gradient_pink_r20));
                }
            }
        });
        /**
         * 监听输入密码改变事件
         */
        et_passWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()==0||et_phone.getText().length()==0){
                    tv_login.setBackground(getDrawable(R.drawable.bg_reg_cc_r20));
                }else {
                    tv_login.setBackground(getDrawable(R.drawable.bg_reg_gradient_pink_r20));
                }
                // The clear icon shows only while a password is present. Clearing through
                // iv_clearPsw runs this watcher again, which hides the icon and greys the button.
                if (et_passWord.getText().length() > 0) {
                    iv_clearPsw.setVisibility(View.VISIBLE);
                } else {
                    iv_clearPsw.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (!isReturn) {
            // Two presses within 2000 ms close every activity in the task; a slower second press
            // shows the toast again and restarts the window. For example, a press 1500 ms after
            // the toast quits, while one 2500 ms after shows the toast again.
            if (System.currentTimeMillis() - firstTime >= 2000) {
                EToastUtil.toastShortMessage(getContext(), getString(R.string.click_finish));
                firstTime = System.currentTimeMillis();
            } else {
                finishAffinity();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // The whole click, including login, is dropped when doubleClickLimit returns true for this
        // view and 2000.
        if (doubleClickLimit(view, 2000)) return;
        switch (view.getId()) {
            case R.id.iv_clearPsw://清除密码
                et_passWord.setText("");
                break;
            case R.id.tv_agreement:
                startActivity(HFiveActivity.obtainIntent(getContext(), "https://terms.example/TermsOfService.html", "用户协议", ""));
                break;
            case R.id.tv_login:
                // The fields are checked in order, account first, and only for length; the
                // untrimmed text goes to the presenter.
                if (et_phone.getText().length() == 0) {//验证手机号
                    EToastUtil.toastShortMessage(this, "请输入您的手机号");
                    return;
                }
                if (et_passWord.getText().length() == 0) {//验证密码
                    EToastUtil.toastShortMessage(this, "请输入您的密码");
                    return;
                }
                mPresenter.login(et_phone.getText().toString(), et_passWord.getText().toString());
                break;
            case R.id.tv_policy://隐私
                startActivity(HFiveActivity.obtainIntent(getContext(), "https://terms.example/PrivacyPolicy.html", "隐私政策", ""));
                break;
        }
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog("登录中...");
    }

    @Override
    public void hideProgressDialog() {
        hideLoadingDialog();
    }

    @Override
    public void onShowError(int errorCode, String errorMsg) {
        EToastUtil.toastShortMessage(getContext(), errorMsg);
    }

    @Override
    public void loginSuccessful(String accesstoken, IMConfig config) {
        // The token is saved before IM setup, so it stays stored even if the IM login below fails.
        Persist.setAccessToken(accesstoken);
        Persist.setRefreshToken(accesstoken);
        getConfigSuccessful(config);
    }

    @Override
    public void loginFailed() {
    }

    @Override
    public void getConfigSuccessful(IMConfig config) {
        // If TUIKit.init returns false, nothing else happens and the user stays here with no
        // message.
        if (TUIKit.init(getApplicationContext(), config.getAppID(), new ConfigHelper().getConfigs())) {
            TUIKit.login(config.getUserId(), config.getUserSig(), new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    // The listener is registered only after a successful IM login and before
                    // leaving this screen, so later IM events are relayed to EventBus subscribers.
                    TUIKit.addIMEventListener(new IMEventListener() {
                        @Override
                        public void onRefreshConversation(List<V2TIMConversation> conversations) {
                            super.onRefreshConversation(conversations);
                            Log.d("IMEventListener", "新会话");
                            // Subscribers tell the events apart by id: "refresh_conversation"
                            // carries no payload, while "new_message" carries the message.
                            EventBus.getDefault().post(new Events<String>("refresh_conversation"));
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
                            // Clears the access token and reopens login with canGoBack false,
                            // started from the activity that
                            // App.getInstance().getCurrentActivity() returns. The user then cannot
                            // back out without signing in again.
                            Persist.setAccessToken("");
                            startActivity(LoginActivity.ObtainIntent(App.getInstance().getCurrentActivity(), false));
                        }
                    });
                    // Both values are set before MainActivity starts, so they are in place when it
                    // opens; PHONE is the raw account text.
                    IntentConstants.NOWASSISTANCE = config.getUserId();
                    IntentConstants.PHONE = et_phone.getText().toString();
                    startActivity(MainActivity.ObtainIntent(getContext()));
                    // Finishing removes login from the back stack, so back from the main screen
                    // does not return here.
                    finish();
                }

                @Override
                public void onError(String module, int code, String desc) {
                    // An IM login failure only shows the error text; the stored token stays and
                    // the user remains on this screen.
                    EToastUtil.toastShortMessage(getContext(), desc);
                }
            });

        }
    }


    private void AgreementDialogShow() {
        // The dialog is built once and reused, while the listener is set again on each show.
        if (agreementDialog == null) {
            agreementDialog = new AgreementDialog(this);
        }
        agreementDialog.setListener(new AgreementDialog.AgreementDialogClickListener() {
            @Override
            public void userAgreementClick() {
                startActivity(HFiveActivity.obtainIntent(getContext(), "https://terms.example/TermsOfService.html", "用户协议", ""));
            }

            @Override
            public void privacyAgreementClick() {
                startActivity(HFiveActivity.obtainIntent(getContext(), "https://terms.example/PrivacyPolicy.html", "隐私政策", ""));
            }

            @Override
            public void agreeClick() {
                // Agreeing clears the flag, so initView skips the dialog on later launches.
                Persist.setIsFirstInstall(false);
            }

            @Override
            public void refusedClick() {
                Persist.setIsFirstInstall(true);
                // Refusing leaves the flag set and ends the process, so the dialog appears again
                // on the next start.
                System.exit(0);// 程序完全退出
            }
        });

        // With both calls, neither an outside tap nor the back key dismisses the dialog.
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.setCancelable(false);
        agreementDialog.show();
    }

}
