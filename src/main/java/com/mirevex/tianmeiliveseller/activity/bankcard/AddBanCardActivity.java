/*
 * First step of binding a bank card. The user types a card number, which is grouped in fours while
 * typing, and the next button sends the digits with spaces removed to the presenter for checking.
 * The presenter answers through setCheckBankCard or setCheckBankFail, which show the card's logo
 * and type or an error and set canNext. A repeat click with the same number that already passed
 * opens AddBanCardSecondActivity with the returned card data instead of checking again. The text
 * watcher and addSpaceByCredit share lastString and selectPosition to keep the caret in place
 * while spaces are inserted.
 */
package com.mirevex.tianmeiliveseller.activity.bankcard;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.bean.bancard.BandCardBean;
import com.mirevex.tianmeiliveseller.bean.bancard.CheckBankFirst;
import com.mirevex.tianmeiliveseller.contract.bankcard.AddBankCardContract;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.presenter.bankcard.AddBanKCardPresenter;
import com.mirevex.tianmeiliveseller.utils.ActivityStackManager;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.utils.EditTextUtils;
import com.mirevex.tianmeiliveseller.utils.ImageLoader;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

public class AddBanCardActivity extends BaseMvpActivity<AddBanKCardPresenter> implements AddBankCardContract.View, View.OnClickListener {


    private TopbarTransparentView topbar;
    private ConstraintLayout parent_card;
    private ImageView iv_card_logo;
    private TextView tv_card_name;
    private TextView tv_24;
    private ImageView iv_go_arrow;
    private TextView tv_card_error;
    private EditText et_card_num_first;
    private ImageView iv_scan;
    private TextView tv_card_name_first;
    private Button btn_next;
    /**
     * True only after the last check succeeded; setCheckBankFail clears it so the next click
     * checks again.
     */
    private boolean canNext = false;
    private String enteredCardNo;
    /**
     * Caret index worked out in onTextChanged and applied in afterTextChanged once the text has
     * been regrouped.
     */
    private int selectPosition;
    /**
     * Last grouped text written by afterTextChanged; onTextChanged compares against it to tell
     * when a deletion removed only a space.
     */
    private String lastString;
    /**
     * Filled from the last successful check and passed unchanged to the second step.
     */
    private int certifiedStatus;
    private String cardNo;
    private String cardType;
    private String bankName;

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
    protected void setMoreAction() {
        super.setMoreAction();

    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar_layout);
        parent_card = findViewById(R.id.parent_card);
        iv_card_logo = findViewById(R.id.iv_card_logo);
        tv_card_name = findViewById(R.id.tv_card_name);
        tv_24 = findViewById(R.id.tv_24);
        iv_go_arrow = findViewById(R.id.iv_go_arrow);
        tv_card_error = findViewById(R.id.tv_card_error);
        et_card_num_first = findViewById(R.id.et_card_num_first);
        iv_scan = findViewById(R.id.iv_scan);
        tv_card_name_first = findViewById(R.id.tv_card_name_first);
        btn_next = findViewById(R.id.btn_next);
        // Registered with ActivityStackManager, whose finishAllActivity the result screen calls
        // when the flow ends.
        ActivityStackManager.getInstance().addActivity(AddBanCardActivity.this);

        initTextChangedListener();
    }

    /**
     * Builds the intent that opens this screen; it carries no extras.
     */
    public static Intent obtainIntent(Context context) {
        return new Intent(context, AddBanCardActivity.class);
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
        iv_scan.setOnClickListener(AddBanCardActivity.this);
        btn_next.setOnClickListener(AddBanCardActivity.this);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_ban_card;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddBanKCardPresenter();
    }

    @Override
    public void onShowError(int errorCode, String errorMsg) {
        EToastUtil.toastShortMessage(AddBanCardActivity.this, errorMsg);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            // Spaces added by the grouping are stripped so the presenter gets digits only, e.g.
            // "6222 0212 3" becomes "622202123".
            enteredCardNo = et_card_num_first.getText().toString().trim().replaceAll(" ", "");
            if (canNext) {
                // The earlier check result is reused only when this is the number that passed;
                // realName and idNo are sent as empty strings.
                if (oldCardNo.equals(enteredCardNo)) {
                    startActivity(AddBanCardSecondActivity.obtainIntent(AddBanCardActivity.this, certifiedStatus, "", "", cardNo, cardType, bankName));
                } else {
                    // The number changed since the last successful check, so it is checked again.
                    mPresenter.checkBankCard(enteredCardNo);
                }
            } else {
                mPresenter.checkBankCard(enteredCardNo);
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Number that last passed the check, compared on click to skip a repeat check; empty until a
     * check succeeds.
     */
    String oldCardNo="";

    @Override
    public void setCheckBankCard(CheckBankFirst checkBankFirst) {
        // enteredCardNo is the value sent by the click that started this check.
        oldCardNo=enteredCardNo;
        canNext = true;
        certifiedStatus = checkBankFirst.getCertifiedStatus();
        cardNo = checkBankFirst.getCardNo();
        cardType = checkBankFirst.getCardType();
        bankName = checkBankFirst.getBankName();
        // Hides any error left by an earlier failed check and shows the matched card panel.
        tv_card_error.setVisibility(View.GONE);
        parent_card.setVisibility(View.VISIBLE);
        tv_card_name_first.setText(checkBankFirst.getCardType());
        ImageLoader.getInstance().display(checkBankFirst.getLogo(), iv_card_logo);
    }

    @Override
    public void getSmsFail() {

    }

    @Override
    public void getSmsSucceed(BandCardBean bandCardBean) {

    }

    @Override
    public void verfiybankcardSucceed() {

    }

    @Override
    public void setCheckBankFail(String msg) {
        // Clearing canNext makes the next click check again even if the number is unchanged.
        canNext = false;
        parent_card.setVisibility(View.GONE);
        tv_card_error.setText(msg);
        tv_card_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void verfiybankcardFail() {

    }

    private void initTextChangedListener() {
        et_card_num_first.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A change of more than one character at index 0 while the caret is at 0 leaves
                // selectPosition as it was.
                if (start == 0 && count > 1 && et_card_num_first.getSelectionStart() == 0) {
                    return;
                }
                String editable = EditTextUtils.getTextTrim(et_card_num_first);
                if (TextUtils.isEmpty(editable)) {
                    return;
                }
                // Pure deletion: if the digits still match lastString, only a space was removed,
                // so the digit before it is removed too. Example: with lastString "1234 5",
                // deleting the space gives start 4; "12345" matches, index 3 is dropped and the
                // text becomes "123 5".
                if (before > 0 && count == 0) {
                    selectPosition = start;
                    if (TextUtils.isEmpty(lastString)) { return; } //尚未获取上次结果值，则退出
                    if (editable.equals(lastString.replaceAll(" ", ""))){
                        StringBuilder stringBuilder = new StringBuilder(lastString);
                        stringBuilder.deleteCharAt(start - 1);
                        selectPosition = start - 1;
                        et_card_num_first.setText(stringBuilder.toString());
                    }
                } else {
                    // Insertion: when the edit ends at a multiple of 5, grouping puts a space
                    // before the new character, so the caret moves one further. Typing a fifth
                    // digit after "1234" gives start 4 and count 1, so the caret goes to 6 in
                    // "1234 5".
                    if ((start + count) % 5 == 0) {
                        selectPosition = start + count + 1;
                    } else {
                        selectPosition = start + count;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String edit = EditTextUtils.getText(et_card_num_first);
                if (TextUtils.isEmpty(edit)) {
                    return;
                }
                // Writing back only when grouping changed the text ends the recursion, since
                // setText fires this watcher again and the second pass finds the text already
                // grouped.
                String newString = addSpaceByCredit(edit);
                lastString = newString;
                if (!newString.equals(edit)) {
                    et_card_num_first.setText(newString);
                    // The caret is clamped because selectPosition can point past the end of the
                    // regrouped text.
                    et_card_num_first.setSelection(selectPosition > newString.length() ? newString.length() : selectPosition);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    /**
     * Removes all spaces, then adds one after every fourth character except the last. So
     * "1234567890" becomes "1234 5678 90" and "12345678" gets no trailing space. Empty or
     * all-space input returns an empty string.
     */
    public static String addSpaceByCredit(String oldString) {
        if (TextUtils.isEmpty(oldString)) {
            return "";
        }
        String noSpaceString = oldString.replaceAll(" ", "");
        if (TextUtils.isEmpty(noSpaceString)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= noSpaceString.length(); i++) {
            if (i % 4 == 0 && i != noSpaceString.length()) {
                sb.append(noSpaceString.charAt(i - 1) + " ");
            } else {
                sb.append(noSpaceString.charAt(i - 1));
            }
        }
        return sb.toString();
    }
}
