/*
 * Base for the app's screens, running a fixed setup sequence in onCreate: status bar,
 * prepareAction, the subclass's layout, then initView, initData, setListener and setMoreAction. It
 * also offers a repeated-click guard that remembers the last clicked view and the time of its
 * click. A loading dialog is created on first use, reused afterward, and dismissed in onDestroy.
 * getResources pins the font scale at 1.0 so text size ignores the system font setting.
 */
package com.mirevex.tianmeiliveseller.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.widget.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created lazily by showLoadingDialog and shared by every later show and hide call.
     */
    protected LoadingDialog mLoadingDialog;
    /**
     * Together with clickView, the state of the repeated-click guard; updated by both
     * doubleClickLimit overloads.
     */
    private long lastClickTime;
    private View clickView;

    private long startTime;
    private String storeId = "";
    private String pageCategory = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("onCreate",getClass().getName());
        // prepareAction runs before setContentView, so views do not exist yet; initView and
        // everything after it run once the layout is set.
        setStatusBar();
        prepareAction();
        int contentViewId = getContentViewId();
        setContentView(contentViewId);
        initView();
        initData();
        setListener();
        setMoreAction();
    }

    protected void setStatusBar() {
        ImmersionBar.with(this)
                .init();  //所有子类都将继承这些相同的属性
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected abstract int getContentViewId();

    protected void prepareAction() {
    }

    protected void setMoreAction() {
    }

    protected void setListener() {
    }

    protected abstract void initView();

    protected abstract void initData();

    /**
     * The first click on a view stores it and returns false. A repeat on the same view returns
     * true within 2000ms. Trace: A at t=0 gives false; A at 1500 gives true; A at 3600 gives false
     * (2100 > 2000). A different view restarts the cycle.
     */
    protected boolean doubleClickLimit(View v) {
        if (this.clickView != null && this.clickView == v)
            return isDoubleClick(2000);
        this.clickView = v;
        this.lastClickTime = System.currentTimeMillis();
        return false;
    }

    /**
     * Same guard with a caller-chosen window in milliseconds instead of 2000.
     */
    protected boolean doubleClickLimit(View v, long interval) {
        if (this.clickView != null && this.clickView == v)
            return isDoubleClick(interval);
        this.clickView = v;
        this.lastClickTime = System.currentTimeMillis();
        return false;
    }

    private boolean isDoubleClick(long limit) {
        long now = System.currentTimeMillis();
        long duration = now - this.lastClickTime;
        // The time is updated even when a click is rejected, so steady rapid tapping stays blocked
        // until a gap longer than the limit.
        this.lastClickTime = now;
        return duration <= limit;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed before the activity goes away so the dialog's window does not outlive it.
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        clickView = null;
    }

    protected void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // The default text is reset on every call, so a custom message from an earlier
        // showLoadingDialog(String) does not carry over.
        mLoadingDialog.setMessageText("请稍等.");
        mLoadingDialog.show();
    }

    protected void showLoadingDialog(String str) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // A null or empty message falls back to the default text.
        if (!TextUtils.isEmpty(str)) {
            mLoadingDialog.setMessageText(str);
        } else {
            mLoadingDialog.setMessageText("请稍等.");
        }
        mLoadingDialog.show();
    }

    protected void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any non-default scale, larger or smaller, is rewritten to 1.0 on the shared Resources
        // object before it is returned.
        if (res != null && res.getConfiguration().fontScale != 1.0f) {//非默认值
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1.0f;//设置正常字体大小的倍数
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
