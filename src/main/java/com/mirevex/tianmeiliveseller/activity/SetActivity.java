/*
 * A settings screen with entries for changing the password, the user agreement and privacy policy
 * pages in HFiveActivity, the app version, and logout. Logout goes through a confirmation popup
 * built in initData. Confirming logs out of the chat kit, and only when that succeeds does it open
 * the login screen, remove the push alias and clear the stored session through Persist. A failed
 * logout leaves the session in place and shows a network-failure toast with the kit's message.
 */
package com.mirevex.tianmeiliveseller.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.BaseActivity;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.popupwindow.CommonTipsPopupWindow;
import com.mirevex.tianmeiliveseller.push.TagAliasOperatorHelper;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.StringUtils;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

public class SetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in initData and null until then, which is why the logout click checks it.
     */
    private CommonTipsPopupWindow tipsPopupWindow;

    @Override
    protected void prepareAction() {
        super.prepareAction();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initView() {
        TextView tv_version = findViewById(R.id.tv_version);
        TopbarTransparentView topbar_layout = findViewById(R.id.topbar_layout);
        topbar_layout.setListener(new TopbarClickListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }
        });
        findViewById(R.id.rl_change_password).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
        findViewById(R.id.ll_agreement).setOnClickListener(this);
        findViewById(R.id.ll_policy).setOnClickListener(this);
        // Shows "版本" followed by the version name from StringUtils.
        tv_version.setText("版本" + StringUtils.getVerName(this));
    }

    @Override
    protected void initData() {
        tipsPopupWindow = new CommonTipsPopupWindow(this);
        tipsPopupWindow.setContentText("是否确定退出登录？");
        tipsPopupWindow.setContentGravity(Gravity.CENTER);
        tipsPopupWindow.setCommonPopupWindowClick(new CommonTipsPopupWindow.CommonPopupWindowClick() {
            @Override
            public void onConfirmClick() {
                TUIKit.logout(new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // The login screen is started before the alias removal and the session
                        // clearing. All three run only after the chat logout has succeeded, and
                        // this activity is not finished here.
                        startActivity(LoginActivity.ObtainIntent(SetActivity.this, false));
                        deleteAlias();
                        Persist.logout();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        // The toast text is the network_failure string and errMsg joined by a
                        // space.
                        EToastUtil.
                                toastShortMessage(SetActivity.this,
                                        getResources().getString(R.string.network_failure) + " " + errMsg);
                    }
                });
            }

            @Override
            public void onCancelClick() {
                // Cancel only closes the popup, and the session is left as it was.
                tipsPopupWindow.dismiss();
            }
        });
    }

    /**
     * Asks the push helper to delete the device alias, passing a bean marked as a delete action on
     * the alias together with the helper's shared sequence number.
     */
    private void deleteAlias() {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // 3: delete action
        tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_DELETE);
        tagAliasBean.setAlias("");
        tagAliasBean.setAliasAction(true);
        TagAliasOperatorHelper.getInstance().handleAction(this.getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    @Override
    public void onClick(View view) {
        // Routes the clicks registered in initView. The agreement and policy rows open web pages
        // with a title and an empty last argument.
        switch (view.getId()) {
            case R.id.topbar_layout:
                finish();
                break;
            case R.id.rl_change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.tv_logout:
                // Shows the confirmation instead of logging out directly.
                if (tipsPopupWindow != null) {
                    tipsPopupWindow.show();
                }
                break;
            case R.id.ll_agreement:
                startActivity(HFiveActivity.obtainIntent(this, "https://agreement.example/TermsOfService.html", "用户协议", ""));
                break;
            case R.id.ll_policy:
                startActivity(HFiveActivity.obtainIntent(this, "https://agreement.example/PrivacyPolicy.html", "隐私政策", ""));
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set;
    }
}
