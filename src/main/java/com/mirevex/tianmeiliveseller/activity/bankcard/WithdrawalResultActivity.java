/*
 * Shows the result of a withdrawal request from the launch extras alone: card name and logo, the
 * amount in hundredths, the request time, and a time one day later. It creates no presenter and
 * makes no requests.
 */
package com.mirevex.tianmeiliveseller.activity.bankcard;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.utils.ImageLoader;
import com.mirevex.tianmeiliveseller.utils.Kits;
import com.mirevex.tianmeiliveseller.utils.StringUtils;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

/**
 * 提现结果
 */
public class WithdrawalResultActivity extends BaseMvpActivity {
    private TopbarTransparentView topbar;
    private int takeMoney;
    private String bankCartName, cardlogo;
    private TextView tv_card_name, tv_take_money, time_start, time_end;
    private ImageView iv_bank_card_logo;
    private long startTime;

    @Override
    protected void prepareAction() {
        super.prepareAction();
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // Amount in hundredths; 0 if the extra is missing.
        takeMoney = getIntent().getIntExtra("takeMoney", 0);
        bankCartName = getIntent().getStringExtra("bankCartName");
        cardlogo = getIntent().getStringExtra("cardlogo");
        // Request time in epoch milliseconds; the default 0 would show the epoch start.
        startTime = getIntent().getLongExtra("startTime", 0);

    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar_layout);
        iv_bank_card_logo = findViewById(R.id.iv_bank_card_logo);
        tv_card_name = findViewById(R.id.tv_card_name);
        tv_take_money = findViewById(R.id.tv_take_money);
        time_start = findViewById(R.id.time_start);
        time_end = findViewById(R.id.time_end);

    }

    @Override
    protected void setListener() {
        super.setListener();
        topbar.setListener(new TopbarClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        tv_card_name.setText(bankCartName);

        ImageLoader.getInstance().display(cardlogo, iv_bank_card_logo);
        tv_take_money.setText(StringUtils.changeF2Y(takeMoney, 2));

        String time = Kits.Date.getYmdhms(startTime);
        // 1*24*60*60*1000 is 86,400,000 ms, one day, computed in int without overflow and then
        // added to the long start time.
        String timeEnd = Kits.Date.getYmdhms(startTime + 1 * 24 * 60 * 60 * 1000);
        time_start.setText(time);
        time_end.setText(timeEnd);

    }
    /**
     * Keys must match those read in prepareAction; takeMoney is in hundredths, as
     * WithdrawalActivity sends it.
     */
    public static Intent obtainIntent(Context context, int takeMoney, String bankCartName, String cardlogo, long startTime) {
        Intent intent = new Intent(context, WithdrawalResultActivity.class);
        intent.putExtra("takeMoney", takeMoney);
        intent.putExtra("bankCartName", bankCartName);
        intent.putExtra("cardlogo", cardlogo);
        intent.putExtra("startTime", startTime);
        return intent;

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_withdrawal_result;
    }

    /**
     * Left empty because this screen uses no presenter.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onShowError(int type, String errorMsg) {

    }
}
