/*
 * Shows the seller's balance figures and links to withdrawal, withdrawal records, the money-flow
 * list and the bank-card list. The figures are fetched in setMoreAction through the presenter's
 * getCapitialFlowInfo. setCapitialFlowInfo then writes them into the three text views, while the
 * amounts passed in the launch intent are only stored. setListener wires each tappable row to this
 * activity's onClick, which starts the matching screen.
 */
package com.mirevex.tianmeiliveseller.activity.bankcard;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.bean.bancard.CapitalFlowInfoBean;
import com.mirevex.tianmeiliveseller.contract.bankcard.BillManagementContract;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.presenter.bankcard.BillManagementPresenter;
import com.mirevex.tianmeiliveseller.utils.DensityUtils;
import com.mirevex.tianmeiliveseller.utils.StringUtils;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

public class BillManagementActivity extends BaseMvpActivity<BillManagementPresenter> implements BillManagementContract.View, View.OnClickListener {
    private TextView btn_take_money;
    private TextView tv_accountBalance;
    private TextView tv_freezeAmount;
    private TextView tv_can_take_money;
    private int accountBalance;
    private int freezeAmount;
    private LinearLayout ll_record;
    private LinearLayout ll_liushui;
    private LinearLayout ll_bancard;
    private TopbarTransparentView topbar;

    /**
     * Both amounts are put as int extras, and prepareAction reads them back under the same keys.
     */
    public static Intent obtainIntent(Context context, int accountBalance, int freezeAmount) {
        Intent mIntent = new Intent(context, BillManagementActivity.class);
        mIntent.putExtra("accountBalance", accountBalance);
        mIntent.putExtra("freezeAmount", freezeAmount);
        return mIntent;
    }

    @Override
    protected void prepareAction() {
        super.prepareAction();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Both extras default to 0 when absent. The displayed figures come from the presenter in
        // setCapitialFlowInfo, not from these fields.
        accountBalance = getIntent().getIntExtra("accountBalance", 0);
        freezeAmount = getIntent().getIntExtra("freezeAmount", 0);
    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar_layout);
        btn_take_money = findViewById(R.id.btn_take_money);
        tv_accountBalance = findViewById(R.id.tv_accountBalance);
        tv_freezeAmount = findViewById(R.id.tv_freezeAmount);
        tv_can_take_money = findViewById(R.id.tv_can_take_money);
        ll_bancard = findViewById(R.id.ll_bancard);
        ll_record = findViewById(R.id.ll_record);
        ll_liushui = findViewById(R.id.ll_liushui);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void setMoreAction() {
        super.setMoreAction();
        mPresenter.getCapitialFlowInfo();
    }

    @Override
    protected void setListener() {
        super.setListener();
        ll_record.setOnClickListener(this);
        ll_liushui.setOnClickListener(this);
        btn_take_money.setOnClickListener(this);
        ll_bancard.setOnClickListener(this);
        topbar.setListener(new TopbarClickListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bill_management;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BillManagementPresenter();
    }

    @Override
    public Context getContext() {
        return BillManagementActivity.this;
    }

    @Override
    public void onShowError(int errorCode, String errorMessage) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // WithdrawalActivity is started with empty strings, -1 and 0 as its arguments. This
            // screen does not wait for a result from it.
            case R.id.btn_take_money:
                //提现
                startActivity(WithdrawalActivity.obtainIntent(this, "", "", "", -1, 0));
                break;
            case R.id.ll_record:
                //提现记录
                startActivity(new Intent(BillManagementActivity.this, WithdrawalRecordActivity.class));
                break;
            case R.id.ll_liushui:
                startActivity(MoneyFlowActivity.obtainIntent(this));
                break;
            case R.id.ll_bancard:
                // Passing false for isTakeMoney opens the card list as a management view. Picking
                // a card there returns nothing; only unbinding and adding have an effect.
                startActivity(BankCardActivity.obtainIntent(this, false, -1));
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


    @Override
    public void setCapitialFlowInfo(CapitalFlowInfoBean capitalFlowInfoBean) {
        // Every amount goes through StringUtils.changeF2Y with 2 as its second argument. The
        // can-withdraw figure is set as plain text, while the balance and frozen amounts get a "¥
        // " prefix and a size span.
        String canTakeMoney = StringUtils.changeF2Y(capitalFlowInfoBean.getCanCashOutAmount() ,2) + "元";
        tv_can_take_money.setText(canTakeMoney);
        String balanceText = "¥ " + StringUtils.changeF2Y(capitalFlowInfoBean.getAmount(),2) + " 元";
        String frozenText = "¥ " + StringUtils.changeF2Y(capitalFlowInfoBean.getNsettledAmount(),2) + " 元";
        SpannableStringBuilder balanceBuilder = new SpannableStringBuilder(balanceText);
        AbsoluteSizeSpan balanceSpan = new AbsoluteSizeSpan(DensityUtils.dp2px(this, 11));
        // The span runs from the first '.' to the end, shrinking the fractional part and the
        // trailing " 元" to 11dp. For "¥ 12.50 元" it covers ".50 元". The formatted amount must
        // contain a '.', because otherwise indexOf gives -1, which setSpan rejects as a start.
        balanceBuilder.setSpan(balanceSpan,balanceText.indexOf("."),balanceText.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder frozenBuilder = new SpannableStringBuilder(frozenText);
        AbsoluteSizeSpan frozenSpan = new AbsoluteSizeSpan(DensityUtils.dp2px(this ,11));
        // The frozen figure gets the same split, using the value from getNsettledAmount and its
        // own span instance.
        frozenBuilder.setSpan(frozenSpan,frozenText.indexOf("."),frozenText.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_accountBalance.setText(balanceBuilder);
        tv_freezeAmount.setText(frozenBuilder);
    }
}
