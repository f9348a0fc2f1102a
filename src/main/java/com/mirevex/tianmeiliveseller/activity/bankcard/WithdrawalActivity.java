/*
 * Screen for asking to withdraw money to a bank card. The launch extras give a preselected card
 * and the cashable balance, or -1 to fetch the balance through the presenter. Tapping the card
 * opens BankCardActivity for a result that replaces the card. Tapping the button checks that a
 * card and an amount exist, then shows a confirm dialog. The dialog turns the typed value into
 * hundredths, checks it against the balance, sends it through the presenter, and on success
 * cashoutSucceed opens the result screen with the same amount and card.
 */
package com.mirevex.tianmeiliveseller.activity.bankcard;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.bean.bancard.BandCardListBean;
import com.mirevex.tianmeiliveseller.bean.bancard.CapitalFlowInfoBean;
import com.mirevex.tianmeiliveseller.contract.bankcard.WithdrawalContract;
import com.mirevex.tianmeiliveseller.listener.OnDialogClickListener;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.presenter.bankcard.WithdrawalPresenter;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.utils.EditMoneyInputFilter;
import com.mirevex.tianmeiliveseller.utils.ImageLoader;
import com.mirevex.tianmeiliveseller.utils.StringUtils;
import com.mirevex.tianmeiliveseller.widget.CommonTextDialog2;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

import java.util.List;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseMvpActivity<WithdrawalPresenter> implements WithdrawalContract.View, View.OnClickListener {

    private EditText et_money;
    private TextView tv_can_take_money;
    private Button btn_take;
    private TextView tv_card_name_first, tvCardHint;
    private ConstraintLayout parent_card;
    private TopbarTransparentView topbar;
    private String bankCardId, cardName, cardLogo;
    private LinearLayout ll_card_content;
    private CommonTextDialog2 dialog;
    private ImageView iv_card_logo;
    /**
     * Cashable balance in hundredths of the typed unit; prepareAction sets it to -1 when the
     * "isWallet" extra is absent, which means the balance must still be fetched.
     */
    private int canCashOutAmount = 0;
    private static final int REQUESTCODE_BANKCARD = 0x42;
    /**
     * Amount last sent in hundredths; kept so cashoutSucceed can pass the same value to the result
     * screen.
     */
    int amount = 0;
    private boolean hasBankCard = false;
    /**
     * Taken from the launch extras and passed unchanged to cashoutapplytrans.
     */
    private int type = 0;

    @Override
    protected void prepareAction() {
        super.prepareAction();
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        cardName = getIntent().getStringExtra("cardName");
        bankCardId = getIntent().getStringExtra("bankCardId");
        cardLogo = getIntent().getStringExtra("cardLogo");
        // The extra named "isWallet" carries the cashable balance, not a flag; -1 is the default
        // when it is missing.
        canCashOutAmount = getIntent().getIntExtra("isWallet", -1);
        type = getIntent().getIntExtra("type", 0);

    }

    @Override
    protected void initData() {
        super.initData();


    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar_layout);
        iv_card_logo = findViewById(R.id.iv_card_logo);
        tv_card_name_first = findViewById(R.id.tv_card_name_first);
        et_money = findViewById(R.id.et_money);
        tv_can_take_money = findViewById(R.id.tv_can_take_money);
        btn_take = findViewById(R.id.btn_take);
        ll_card_content = findViewById(R.id.ll_card_content);
        tvCardHint = findViewById(R.id.tv_card_hint);
        parent_card = findViewById(R.id.parent_card);

        // Built with a limit of 0 until the real balance is known; setMoreAction or
        // setCapitialFlowInfo replaces this filter.
        et_money.setFilters(new InputFilter[]{new EditMoneyInputFilter(0)});


    }

    @Override
    protected void setListener() {
        super.setListener();
        btn_take.setOnClickListener(this);
        parent_card.setOnClickListener(this);
        topbar.setListener(new TopbarClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void setMoreAction() {
        super.setMoreAction();

        // -1 marks "balance not supplied", so ask the server; setCapitialFlowInfo then fills the
        // limit and labels.
        if (canCashOutAmount == -1) {
            mPresenter.getCapitialFlowInfo();
        } else {
            et_money.setFilters(new InputFilter[]{new EditMoneyInputFilter(canCashOutAmount)});
            tv_can_take_money.setText(StringUtils.changeF2Y(canCashOutAmount, 2));
        }


    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_take://提现
                // Checks run in order: card first, then empty text, then whitespace-only text,
                // which falls through without a message and opens no dialog.
                if (StringUtils.isEmpty(bankCardId)) {
                    EToastUtil.toastShortMessage(this, "请先选择银行卡");
                    return;
                }
                if (et_money.getText().toString().length() == 0) {
                    Toast.makeText(this, "提现金额不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!StringUtils.isEmpty(et_money.getText().toString().trim())) {

                    confirDialog(cardName);
                }


                break;
            case R.id.parent_card:
                // Card picker is opened in select mode; the chosen card comes back in
                // onActivityResult under REQUESTCODE_BANKCARD.
                startActivityForResult(BankCardActivity.obtainIntent(this, true, -1), REQUESTCODE_BANKCARD);
                break;

        }
    }

    //提现提示弹框
    private void confirDialog(String bankcard) {
        // One dialog is reused, but its message and listener are set again on every call so they
        // show the current card.
        if (dialog == null)
            dialog = new CommonTextDialog2(this);
        dialog.setMessageText("确认提现\n\n" + bankcard);
        dialog.setListener(new OnDialogClickListener() {
            @Override
            public void onConfirmClick(View v, Object object) {
                // Rounds to whole hundredths, e.g. "12.5" gives 1250 and "0.015" gives 1.5, which
                // rounds to 2.
                amount = (int) Math.round(Double.parseDouble(et_money.getText().toString().trim()) * 100);
                // An amount equal to the balance is allowed; while the balance is still -1 (fetch
                // not returned), any amount of zero or more is rejected.
                if (amount > canCashOutAmount) {
                    EToastUtil.toastShortMessage(WithdrawalActivity.this, "不能大于可提现金额");
                    Log.e("金额验证", "不通过amount--" + amount + "--canCashOutAmount--" + canCashOutAmount + "---type---" + type);
                    return;
                } else {
                    Log.e("金额验证", "通过amount--" + amount + "--canCashOutAmount--" + canCashOutAmount + "--type---" + type);
                }
                // The dialog is dismissed only on this path, so after a rejected amount it stays
                // open for another try.
                mPresenter.cashoutapplytrans(amount, bankCardId,type);

                dialog.dismiss();
            }

            @Override
            public void onCancelClick(View v) {

            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results, so the previous card stays selected.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUESTCODE_BANKCARD) {

                cardName = data.getStringExtra("cardName");
                cardLogo = data.getStringExtra("cardLogo");
                bankCardId = data.getStringExtra("bankCardId");


                // Swaps the "choose a card" hint for the card's logo and name.
                tvCardHint.setVisibility(View.GONE);
                ll_card_content.setVisibility(View.VISIBLE);
                iv_card_logo.setVisibility(View.VISIBLE);
                tv_card_name_first.setText(cardName);
                ImageLoader.getInstance().display(cardLogo, iv_card_logo);

            }
        }

    }

    /**
     * Pass -1 as isWallet to make the screen fetch the balance itself; keys here must match those
     * read in prepareAction.
     */
    public static Intent obtainIntent(Context context, String cardlogo, String cardName, String bankCardId, int isWallet, int type) {

        Intent intent = new Intent(context, WithdrawalActivity.class);
        intent.putExtra("cardLogo", cardlogo);
        intent.putExtra("cardName", cardName);
        intent.putExtra("bankCardId", bankCardId);
        intent.putExtra("isWallet", isWallet);
        intent.putExtra("type", type);

        return intent;


    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WithdrawalPresenter();
    }


    //提现申请成功，跳转到提现结果页面
    @Override
    public void cashoutSucceed() {
        // The current time becomes the request time that the result screen shows.
        startActivity(WithdrawalResultActivity.obtainIntent(WithdrawalActivity.this, amount, cardName, cardLogo, System.currentTimeMillis()));

        finish();

    }

    //获取当前用户金额信息成功
    @Override
    public void setCapitialFlowInfo(CapitalFlowInfoBean capitalFlowInfo) {
        // Updates the limit the confirm dialog checks, then the input filter and the shown
        // balance.
        canCashOutAmount = capitalFlowInfo.getCanCashOutAmount();
        et_money.setFilters(new InputFilter[]{new EditMoneyInputFilter(canCashOutAmount)});
        String money = StringUtils.changeF2Y(capitalFlowInfo.getCanCashOutAmount(), 2);
        tv_can_take_money.setText(money);

        // Fills the input with the full cashable balance as a default amount.
        et_money.setText(money);

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    //判断是否有银行卡
    @Override
    public void setMyBankCard(List<BandCardListBean> result) {
        // Only ever sets the flag to true; an empty list leaves its earlier value.
        if (result.size() > 0) {
            hasBankCard = true;
        }

    }

    @Override
    public void onShowError(int type, String errorMsg) {
        EToastUtil.toastShortMessage(this, errorMsg);
    }


}
