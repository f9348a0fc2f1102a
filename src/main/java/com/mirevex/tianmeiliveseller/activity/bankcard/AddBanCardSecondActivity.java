/*
 * Second step of binding a card. It collects the phone number and SMS code, plus the holder's name
 * and ID number unless certifiedStatus is 1. Card data arrives as intent extras written by
 * obtainIntent. Requesting a code calls the presenter's getSms. On success, getSmsSucceed starts
 * the countdown in the bound SendCodeService and keeps bindingTxSN, which the next button sends
 * with the code to verfiybankcard. A successful verification opens AddBankCardResultActivity with
 * the card type.
 */
package com.mirevex.tianmeiliveseller.activity.bankcard;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.bean.bancard.BandCardBean;
import com.mirevex.tianmeiliveseller.bean.bancard.CheckBankFirst;
import com.mirevex.tianmeiliveseller.contract.bankcard.AddBankCardContract;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.presenter.bankcard.AddBanKCardPresenter;
import com.mirevex.tianmeiliveseller.service.SendCodeService;
import com.mirevex.tianmeiliveseller.utils.ActivityStackManager;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.utils.Kits;
import com.mirevex.tianmeiliveseller.utils.RegexUtils;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

public class AddBanCardSecondActivity extends BaseMvpActivity<AddBanKCardPresenter> implements AddBankCardContract.View, View.OnClickListener {

    private TopbarTransparentView topbar;
    private Button btn_next;
    private TextView tv_card_name;
    private LinearLayout group_name;
    private LinearLayout group_id_card;
    private View line1;
    private View line2;
    private EditText et_name;
    private EditText et_id_card;
    private EditText et_phone;
    private TextView tv_get_code;
    private EditText et_code;
    /**
     * Read from the intent, defaulting to 0. Value 1 hides the name and ID rows; value 0 makes the
     * next button validate the ID number.
     */
    private int certifiedStatus;
    String realName;
    String idNo;
    String cardNo;
    String cardType;
    private ImageView iv_agree;
    private TextView tv_zhifuxieyi;
    private TextView tv_error_code;
    private TextView tv_error_phone;
    /**
     * Set by getSmsSucceed and sent with the code on verification; null until a code request has
     * succeeded.
     */
    private String bindingTxSN;

    String bankname;

    @Override
    protected void prepareAction() {
        super.prepareAction();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Keys must match those written by obtainIntent; a missing certifiedStatus counts as 0.
        certifiedStatus = getIntent().getIntExtra("certifiedStatus", 0);
        realName = getIntent().getStringExtra("realName");
        idNo = getIntent().getStringExtra("idNo");
        cardNo = getIntent().getStringExtra("cardNo");
        cardType = getIntent().getStringExtra("cardType");
        bankname = getIntent().getStringExtra("bankName");
    }

    @Override
    protected void setMoreAction() {
        super.setMoreAction();
    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar_layout);
        btn_next = findViewById(R.id.btn_next);
        tv_card_name = findViewById(R.id.tv_card_name);
        group_name = findViewById(R.id.group_name);
        group_id_card = findViewById(R.id.group_id_card);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        et_name = findViewById(R.id.et_name);
        et_id_card = findViewById(R.id.et_id_card);
        et_phone = findViewById(R.id.et_phone);
        tv_get_code = findViewById(R.id.tv_get_code);
        et_code = findViewById(R.id.et_code);
        iv_agree = findViewById(R.id.iv_agree);
        tv_zhifuxieyi = findViewById(R.id.tv_zhifuxieyi);
        tv_error_code = findViewById(R.id.tv_error_code);
        tv_error_phone = findViewById(R.id.tv_error_phone);
        // Registered so the result screen's finishAllActivity call can close this step.
        ActivityStackManager.getInstance().addActivity(this);
        changViewByStatus();
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = new Intent(this, SendCodeService.class);
        // BIND_AUTO_CREATE creates the countdown service if needed; binder stays null until
        // onServiceConnected runs.
        bindService(intent, connection, BIND_AUTO_CREATE);
        setDataInView();
    }

    private void setDataInView() {
        tv_card_name.setText(cardType);
    }

    private void changViewByStatus() {
        // Status 1 hides the name and ID rows together with their divider lines; any other value
        // shows them.
        if (certifiedStatus == 1) {
            group_name.setVisibility(View.GONE);
            group_id_card.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else {
            group_name.setVisibility(View.VISIBLE);
            group_id_card.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        }
    }

    public static Intent obtainIntent(Context context, int certifiedStatus, String realName, String idNo, String cardNo, String cardType, String bankName) {
        Intent intent = new Intent(context, AddBanCardSecondActivity.class);
        intent.putExtra("certifiedStatus", certifiedStatus);
        intent.putExtra("realName", realName);
        intent.putExtra("idNo", idNo);
        intent.putExtra("cardNo", cardNo);
        intent.putExtra("cardType", cardType);
        intent.putExtra("bankName", bankName);
        return intent;
    }

    @Override
    protected void setListener() {
        super.setListener();
        topbar.setListener(new TopbarClickListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }
        });
        btn_next.setOnClickListener(this);
        tv_get_code.setOnClickListener(this);
        iv_agree.setOnClickListener(this);
        tv_zhifuxieyi.setOnClickListener(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_ban_card_second;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddBanKCardPresenter();
    }

    @Override
    public void onShowError(int errorCode, String errorMsg) {
        EToastUtil.toastShortMessage(this, errorMsg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The ID format is checked only for status 0; the name is sent as typed without a
                // check.
                if (certifiedStatus == 0) {
                    if (!Kits.Regular.isIdCardNumber(et_id_card.getText().toString().trim())) {
                        EToastUtil.toastShortMessage(this, "请输入正确格式的身份证号");
                        return;
                    }
                }
                // Nothing is sent until the user has ticked the quick payment agreement.
                if (!iv_agree.isSelected()) {
                    EToastUtil.toastShortMessage(this, "请先同意《快捷支付服务协议》");
                    return;
                }
                // bindingTxSN ties this verification to the SMS request answered in getSmsSucceed.
                mPresenter.verfiybankcard(et_code.getText().toString().trim(), et_name.getText().toString().trim(), et_id_card.getText().toString().trim(), et_phone.getText().toString().trim(), cardNo, bankname, bindingTxSN, certifiedStatus);
                break;
            case R.id.iv_agree:
                // The selected state doubles as the agreement flag read by the next button.
                iv_agree.setSelected(!iv_agree.isSelected());
                break;
            case R.id.tv_get_code:
                // The phone is validated before a code is requested; the inline error stays
                // visible until a valid number is entered.
                if (!RegexUtils.checkMobile(et_phone.getText().toString().trim())) {
                    EToastUtil.toastShortMessage(this, R.string.input_correct_phone);
                    tv_error_phone.setVisibility(View.VISIBLE);
                    return;
                } else {
                    tv_error_phone.setVisibility(View.GONE);
                }
                // Name and ID are sent even when their rows are hidden, carrying whatever the
                // fields hold.
                mPresenter.getSms(et_name.getText().toString().trim(), et_id_card.getText().toString().trim(), et_phone.getText().toString().trim(), cardNo,bankname,certifiedStatus);

                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setCheckBankCard(CheckBankFirst checkBankFirst) {

    }

    @Override
    public void getSmsFail() {

    }

    @Override
    public void getSmsSucceed(BandCardBean bandCardBean) {
        // Starts the resend countdown and stores the transaction id that verfiybankcard needs.
        binder.startCount();
        bindingTxSN = bandCardBean.getBindingTxSN();
    }

    @Override
    public void verfiybankcardSucceed() {
        tv_error_phone.setVisibility(View.GONE);
        // Only the card type is passed on, for display on the result screen.
        startActivity(new Intent(this, AddBankCardResultActivity.class).putExtra("cardType", cardType));
    }

    @Override
    public void setCheckBankFail(String msg) {

    }

    @Override
    public void verfiybankcardFail() {


    }

    /**
     * Set when the service connects and used by getSmsSucceed to start the countdown.
     */
    private SendCodeService.MyBinder binder;
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (SendCodeService.MyBinder) service;
            // Each tick with time left disables the code button and shows the remaining time; at
            // zero the button is re-enabled with its send label.
            binder.setOnTimeCountListener(time -> {
                if (time > 0) {
                    tv_get_code.setEnabled(false);
                    tv_get_code.setText(getString(R.string.post_again, time + ""));
                } else {
                    tv_get_code.setEnabled(true);
                    tv_get_code.setText(R.string.send_validate_code);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (connection != null) {
            // Releases the binding made in initData.
            unbindService(connection);
        }

    }
}
