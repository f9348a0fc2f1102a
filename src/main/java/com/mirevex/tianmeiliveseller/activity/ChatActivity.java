/*
 * Hosts ChatFragment in R.id.fl_chat and copies the launch extras into its arguments; the userId
 * extra is passed on under the key "im", while name, type, COMMON_BOOLEAN and goods keep their
 * keys.
 */
package com.mirevex.tianmeiliveseller.activity;

import android.content.Intent;
import android.os.Bundle;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.BaseActivity;
import com.mirevex.tianmeiliveseller.fragment.ChatFragment;
import com.mirevex.tianmeiliveseller.utils.IntentConstants;

/**
 * 聊天页：承载 ChatFragment，把启动方的 userId、name、type、COMMON_BOOLEAN、goods 交给它。
 */
public class ChatActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putString("im", intent.getStringExtra("userId"));
        bundle.putString("name", intent.getStringExtra("name"));
        // Missing extras fall back to type 0 and false; missing string extras stay null.
        bundle.putInt("type", intent.getIntExtra("type", 0));
        bundle.putBoolean(IntentConstants.COMMON_BOOLEAN, intent.getBooleanExtra(IntentConstants.COMMON_BOOLEAN, false));
        bundle.putString("goods", intent.getStringExtra("goods"));
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(bundle);
        // replace, not add, so any fragment already in fl_chat is swapped out rather than stacked
        // under the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_chat, chatFragment).commit();
    }

    @Override
    protected void initData() {
    }
}
