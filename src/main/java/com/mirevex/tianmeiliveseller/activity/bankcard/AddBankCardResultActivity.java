/*
 * Final step of the bank card flow, showing the bound card type passed in as the cardType extra.
 * The complete button and the top bar's back action both post the same Events message on the
 * default EventBus. Each then finishes every activity registered with ActivityStackManager, then
 * this one. No presenter is used.
 */
package com.mirevex.tianmeiliveseller.activity.bankcard;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.bean.Events;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.utils.ActivityStackManager;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

import org.greenrobot.eventbus.EventBus;

public class AddBankCardResultActivity extends BaseMvpActivity implements View.OnClickListener {

    private TopbarTransparentView topbar;
    private TextView tv_bank_card;
    private Button btn_complete;
    private String cardType;

    @Override
    protected void prepareAction() {
        super.prepareAction();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar_layout);
        tv_bank_card = findViewById(R.id.tv_bank_card);
        btn_complete = findViewById(R.id.btn_complete);
        cardType = getIntent().getStringExtra("cardType");
        tv_bank_card.setText(cardType);
    }

    @Override
    protected void setListener() {
        super.setListener();
        btn_complete.setOnClickListener(this);
        topbar.setListener(new TopbarClickListener() {
            @Override
            public void onLeftClick(View view) {
                // Back behaves exactly like the complete button rather than returning to the form
                // steps.
                EventBus.getDefault().post(new Events<>("bing_bink_card"));
                ActivityStackManager.getInstance().finishAllActivity();
                finish();
            }
        });
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onShowError(int errorCode, String errorMsg) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_complete) {
            // Posting first, then closing the registered step activities and this one, ends the
            // whole add-card flow.
            EventBus.getDefault().post(new Events<>("bing_bink_card"));
            ActivityStackManager.getInstance().finishAllActivity();
            finish();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_bank_card_reult;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
