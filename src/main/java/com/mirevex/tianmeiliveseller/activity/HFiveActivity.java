/*
 * Shows one web page in a WebView. The URL, initial title and a source tag come from intent extras
 * that obtainIntent packs under "webUrl", "title" and "source". initView configures the WebView,
 * installs the progress and navigation clients, then loads the URL. Page loads drive a progress
 * bar, and a page's own title replaces the top bar title unless source is "电脑端". The top bar back
 * button and the system back key both step back through the page history first, finishing only
 * when there is none. onDestroy tears the WebView down.
 */
package com.mirevex.tianmeiliveseller.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

public class HFiveActivity extends BaseMvpActivity {

    private WebView webView;
    private TopbarTransparentView topbar;
    private ProgressBar progressBar;

    /**
     * Replaced in prepareAction by the intent extras.
     */
    private String url = "";
    private String title = "";
    private String source = ""; //来自哪里
    private String TAG = HFiveActivity.class.getSimpleName();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_hfive;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void prepareAction() {
        super.prepareAction();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // These are the extras written by obtainIntent; getStringExtra returns null for any key
        // the intent lacks.
        url = getIntent().getStringExtra("webUrl");
        Log.e(TAG, "进入的链接" + url);
        title = getIntent().getStringExtra("title");
        source = getIntent().getStringExtra("source");

    }

    @Override
    protected void setListener() {
        super.setListener();
        // The left button shares exit() with onBackPressed, so both go back in page history before
        // leaving.
        topbar.setListener(new TopbarClickListener() {
            @Override
            public void onLeftClick(View v) {
                exit();
            }
        });
    }

    @Override
    protected void setMoreAction() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onShowError(int errorCode, String errorMsg) {

    }

    /**
     * Builds the intent whose extras prepareAction reads back. Passing source "电脑端" keeps the
     * given title from being replaced by the page title.
     */
    public static Intent obtainIntent(Context context, String url, String title, String source) {
        Intent intent = new Intent(context, HFiveActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("title", title);
        intent.putExtra("source", source);
        return intent;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.webview);
        topbar = findViewById(R.id.topbar_layout);
        progressBar = findViewById(R.id.progressbar);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.supportMultipleWindows();
        settings.setAllowContentAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true); //设置支持JavaScript

        settings.setBuiltInZoomControls(true);   //设置支持缩放
        settings.setBlockNetworkImage(false);  // 打开图片资源网络请求
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);  // 加载网页资源的方式
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);// 用setMediaPlaybackRequiresUserGesture属性来控制这个行为
        // On API 21 and up, http resources inside an https page are not loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.e(TAG, "Build.VERSION_CODES.LOLLIPOP");
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // On API 19 and up, images load with the page on a hardware layer. On older versions
        // images start off, and onPageFinished turns them back on once the page has loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Log.e(TAG, "通过");
            webView.getSettings().setLoadsImagesAutomatically(true);//(load images automatically.)
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            Log.e(TAG, "你妈");
            webView.getSettings().setLoadsImagesAutomatically(false);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        initProgressListener();
        setClient();
        // When called on the UI thread, runOnUiThread runs the load at once. From any other thread
        // it posts the load to the UI thread, where WebView must be used.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, url);
                webView.loadUrl(url);
            }
        });
        // Initial title; onReceivedTitle may replace it once the page reports its own.
        topbar.setTitleText(title);
    }

    /**
     * 设置webviewClient,用于处理跳转及各种回调
     */
    public void setClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 如果未自动加载图片，就开启加载
                boolean loadsImagesAutomatically = webView.getSettings().getLoadsImagesAutomatically();
                // True only on the pre-KitKat path, where initView disabled automatic image
                // loading.
                if (!loadsImagesAutomatically) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(TAG, url + "");
                // Returning false for null lets the WebView handle the load itself.
                if (url == null) return false;
                // Non-web schemes, for example "tel:" or "mailto:" links, go to whatever app
                // handles ACTION_VIEW; if there is none, the failure is only logged. Returning
                // true in both cases stops the WebView from trying to load them.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "no app for " + url);
                    }
                    return true;
                }
                // http and https links load into this same view, which keeps them in the history
                // that exit() walks back through.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops loading a page whose certificate check failed; apart from the
                // log, nothing is shown to the user.
                handler.cancel();//证书验证失败时不继续加载
                Log.e(TAG, "傻逼" + error.getCertificate().toString());
            }

        });
    }

    /**
     * 监听进度
     */
    public void initProgressListener() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.e(TAG, "onProgressChanged" + newProgress);
                // The bar is made visible on every update and hidden only at exactly 100, so it
                // reappears whenever a new page starts loading.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored, and pages opened with source "电脑端" keep the title
                // passed in the intent.
                if (!TextUtils.isEmpty(title) && !"电脑端".equals(source)) {
                    topbar.setTitleText(title);
                }
            }
        });
    }

    /**
     * Description: 销毁webview
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and destroys the WebView after the activity's own teardown. The field is then
        // null, so nothing may use webView afterwards. Glide's bitmap pool is cleared to free
        // cached images.
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        Glide.get(this).getBitmapPool().clearMemory();
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    private void exit() {
        // With history, back goes to the previous page; otherwise the activity closes.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
