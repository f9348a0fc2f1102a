/*
 * Lets the signed-in seller change the password with an SMS code. The phone comes from Persist and
 * is only displayed; the code button asks the presenter to send a code to it, and submit checks
 * that code and password are non-empty before handing both to the presenter. Results come back
 * through the ChangePasswordContract.View callbacks getSmsCodeSuccess, editPsw and onShowError,
 * each answering with a toast, and editPsw closes the screen on success.
 */
package com.mirevex.tianmeiliveseller.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.contract.ChangePasswordContract;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.presenter.ChangePasswordPresenter;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

/**
 * 修改密码: an SMS code is sent to the stored phone, then the code and the new password are sent.
 */
public class ChangePasswordActivity extends BaseMvpActivity<ChangePasswordPresenter> implements ChangePasswordContract.View, View.OnClickListener {
    private TopbarTransparentView topbar;
    private TextView tvPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private EditText etPassword;
    private TextView btnSubmit;
    /**
     * Read once in initData and used unchanged for both the code request and the submit.
     */
    private String phone;

    @Override
    protected void prepareAction() {
        super.prepareAction();
        // White status and navigation bars need dark font and icons to stay legible;
        // fitsSystemWindows keeps the layout clear of the system bars.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ChangePasswordPresenter();
    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar_layout);
        tvPhone = findViewById(R.id.tv_phone);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        etPassword = findViewById(R.id.et_password);
        btnSubmit = findViewById(R.id.btn_submit);
    }

    @Override
    protected void initData() {
        super.initData();
        phone = Persist.getUserPhone();
        tvPhone.setText(phone);
    }

    @Override
    protected void setListener() {
        super.setListener();
        topbar.setListener(new TopbarClickListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }
        });
        tvGetCode.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_code) {
            // Sends the stored phone, not anything typed on screen.
            mPresenter.getSmsCode(phone);
        } else if (v.getId() == R.id.btn_submit) {
            // Both inputs are trimmed, so whitespace-only input counts as empty; the code is
            // checked before the password, so only one toast shows when both are missing.
            String code = etCode.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                EToastUtil.toastShortMessage(getContext(), "请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                EToastUtil.toastShortMessage(getContext(), R.string.password_tips);
                return;
            }
            // ChangePasswordPresenter takes the code first, then the phone.
            mPresenter.sendEditPsw(code, phone, password);
        }
    }

    @Override
    public void getSmsCodeSuccess(String token) {
        EToastUtil.toastShortMessage(getContext(), "验证码已发送");
    }

    @Override
    public void editPsw(boolean ret, String msg) {
        // On failure the server message is shown and the screen stays open so the user can try
        // again.
        if (ret) {
            EToastUtil.toastShortMessage(getContext(), "修改成功");
            finish();
        } else {
            EToastUtil.toastShortMessage(getContext(), msg);
        }
    }

    @Override
    public void onShowError(int resultCode, String msg) {
        EToastUtil.toastShortMessage(getContext(), msg);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
