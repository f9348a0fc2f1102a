/*
 * Scans a QR code with a ZBar camera view and hands the decoded text to the rest of the app. The
 * camera preview and recognition start in onStart, stop in onStop, and the view is released in
 * onDestroy. On a successful scan the activity shows a toast and posts a "scan_success" event with
 * the text on the default EventBus, then finishes. Only subscribers registered at that moment
 * receive the result.
 */
package com.mirevex.tianmeiliveseller.activity;

import android.os.Vibrator;
import android.util.Log;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.BaseActivity;
import com.mirevex.tianmeiliveseller.bean.Events;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

import org.greenrobot.eventbus.EventBus;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    private static final String TAG = ScanActivity.class.getName();

    private TopbarTransparentView topbarView;
    private ZBarView mZBarView;

    @Override
    protected void prepareAction() {
        super.prepareAction();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarAlpha(0.3F)
                .init();
    }

    @Override
    protected void initView() {
        topbarView = findViewById(R.id.topbar_layout);
        mZBarView = findViewById(R.id.zbarview);
        // The activity itself gets the scan callbacks below. This must be in place before onStart
        // starts the camera.
        mZBarView.setDelegate(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZBarView.startCamera();          // 打开后置摄像头开始预览，但是并未开始识别
        mZBarView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        // The preview stops each time the activity leaves the foreground, and onStart restarts it,
        // so coming back to this screen resumes scanning.
        mZBarView.stopCamera();           // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZBarView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        ToastUtil.toastShortMessage("扫描成功");
        // The raw decoded string is the event's payload.
        EventBus.getDefault().post(new Events<>("scan_success", result));
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // The failure is only logged, and the activity stays open.
        Log.e(TAG, "打开相机出错");
    }

    @Override
    protected void setListener() {
        super.setListener();
        topbarView.setListener(new TopbarClickListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_scan;
    }

}
