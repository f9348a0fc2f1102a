/*
 * Shows and toggles whether the conversation between one store IM account and one user IM account
 * is collected. The starting state comes from the launch intent and is drawn at once;
 * setMoreAction then asks the presenter for the server state, and getCollection writes that over
 * it. Taps call setCollect without a target state, and collectResult flips the local flag only
 * when the server reports success.
 */
package com.mirevex.tianmeiliveseller.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.contract.CollectionMsgContract;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.presenter.CollectionMsgPresenter;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

/**
 * 聊天设置：查看并切换本会话是否收藏。
 */
public class CollectionMsgActivity extends BaseMvpActivity<CollectionMsgPresenter> implements CollectionMsgContract.View {

    private TopbarTransparentView topbar;
    private TextView tvCollect;
    private String storeImAcc;
    private String userImAcc;
    private boolean isCollected;

    /**
     * The extra keys written here must match the ones read in initView; launching through this
     * method keeps them in step.
     */
    public static Intent obtainIntent(Context context, String storeImAcc, String userImAcc, boolean isCollection) {
        Intent intent = new Intent(context, CollectionMsgActivity.class);
        intent.putExtra("storeImAcc", storeImAcc);
        intent.putExtra("userImAcc", userImAcc);
        intent.putExtra("isCollection", isCollection);
        return intent;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_collection_msg;
    }

    @Override
    protected void initView() {
        storeImAcc = getIntent().getStringExtra("storeImAcc");
        userImAcc = getIntent().getStringExtra("userImAcc");
        // Defaults to not collected when the caller leaves the extra out.
        isCollected = getIntent().getBooleanExtra("isCollection", false);
        topbar = findViewById(R.id.topbar_layout);
        tvCollect = findViewById(R.id.tv_collect);
        showCollected();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CollectionMsgPresenter();
    }

    @Override
    protected void setListener() {
        topbar.setListener(new TopbarClickListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }
        });
        // Passes only the two accounts, so the presenter decides the new state; the local flag
        // changes later, in collectResult.
        tvCollect.setOnClickListener(v -> mPresenter.setCollect(storeImAcc, userImAcc));
    }

    @Override
    protected void setMoreAction() {
        mPresenter.checkCollection(storeImAcc, userImAcc);
    }

    private void showCollected() {
        tvCollect.setText(isCollected ? "取消收藏" : "收藏会话");
    }

    @Override
    public void getCollection(boolean isCollected) {
        this.isCollected = isCollected;
        showCollected();
    }

    @Override
    public void collectResult(boolean isSucceed) {
        // When isSucceed is false, neither the flag nor the label changes.
        if (isSucceed) {
            isCollected = !isCollected;
            showCollected();
            EToastUtil.toastShortMessage(this, isCollected ? "已收藏" : "已取消收藏");
        }
    }

    @Override
    public void onShowError(int resultCode, String msg) {
        EToastUtil.toastShortMessage(this, msg);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
