/*
 * Lists the seller's bound bank cards and lets the user unbind one after a confirmation dialog. In
 * take-money mode it also hands a chosen card back to the caller as an activity result. The
 * presenter loads the list in setMoreAction and delivers it to setMyBankCard. An unbind runs from
 * an item's tv_unbund button through showDialog to mPresenter.unbindbankcard, and the presenter
 * answers with unBindSucceed carrying the same adapter position. Between initData and onDestroy
 * the activity is registered on EventBus, so a "bing_bink_card" event reloads the whole list.
 */
package com.mirevex.tianmeiliveseller.activity.bankcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.adapter.bankcard.BankCardListAdapter;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.bean.Events;
import com.mirevex.tianmeiliveseller.bean.bancard.BandCardListBean;
import com.mirevex.tianmeiliveseller.contract.bankcard.BankCardContract;
import com.mirevex.tianmeiliveseller.listener.OnDialogClickListener;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.presenter.bankcard.BankCardPresenter;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.widget.CommonTextDialog2;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankCardActivity extends BaseMvpActivity<BankCardPresenter> implements View.OnClickListener, BankCardContract.View {
    private LinearLayout ll_add_card;
    private CommonTextDialog2 dialog;
    private RecyclerView recyclerView;
    private BankCardListAdapter adapter;
    private List<BandCardListBean> beanList;
    /**
     * Read from the launching intent in prepareAction. It decides how the adapter is built and
     * whether tapping a card returns it, so it must be read before initRlvAndAdapter builds the
     * adapter.
     */
    private boolean isTakeMoney;
    private int isWallet;
    private TopbarTransparentView topbar;

    @Override
    protected void prepareAction() {
        super.prepareAction();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // A missing extra falls back to false, the same plain management mode that
        // BillManagementActivity asks for explicitly.
        this.isTakeMoney = getIntent().getBooleanExtra("isTakeMoney", false);
        this.isWallet = getIntent().getIntExtra("isWallet", -1);
    }

    @Override
    protected void setMoreAction() {
        super.setMoreAction();
        mPresenter.getMybankcard();
    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar_layout);
        ll_add_card = findViewById(R.id.ll_add_card);
        recyclerView = findViewById(R.id.recyclerView);
        initRlvAndAdapter();
    }

    private void initRlvAndAdapter() {
        beanList = new ArrayList<>();
        // The adapter starts on an empty list and setMyBankCard later swaps in the presenter's
        // data. While the list is empty, the inflated empty view is shown instead of rows.
        adapter = new BankCardListAdapter(beanList, isTakeMoney);
        adapter.setEmptyView(getEmptyView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_unbund:
                        //解绑
                        String code = "";
                        if (BankCardActivity.this.adapter.getData().get(position).getCardNo().length()>4) {
                            code = BankCardActivity.this.adapter.getData().get(position).getCardNo().substring(BankCardActivity.this.adapter.getData().get(position).getCardNo().length()-4);
                        }
                        String message =  BankCardActivity.this.adapter.getData().get(position).getBankName() + "("+code+")";
                        showDialog(message,position);
                        break;

                    default:
                        // Both the check mark and the card background count as a pick. Outside
                        // take-money mode these taps do nothing.
                        if (view.getId() == R.id.iv_choose || view.getId() == R.id.iv_bg){
                            if (isTakeMoney){
                                // The pick is marked in the adapter first. Then the card's label
                                // (same last-four rule as above), logo and id go back to the
                                // caller with RESULT_OK, and the screen closes at once.
                                BankCardActivity.this.adapter.changeSelect(position);
                                String codes = "";
                                if ( BankCardActivity.this.adapter.getData().get(position).getCardNo().length()>4) {
                                    codes =   BankCardActivity.this.adapter.getData().get(position).getCardNo().substring(BankCardActivity.this.adapter.getData().get(position).getCardNo().length()-4);
                                }
                                String cardName =   BankCardActivity.this.adapter.getData().get(position).getBankName() + "("+codes+")";
                                Intent intent = new Intent();
                                intent.putExtra("cardName",cardName);
                                intent.putExtra("cardLogo", BankCardActivity.this.adapter.getData().get(position).getLogo());
                                intent.putExtra("bankCardId", BankCardActivity.this.adapter.getData().get(position).getId());
                                setResult(Activity.RESULT_OK,intent);
                                finish();

                            }

                        }
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private View getEmptyView() {
        return getLayoutInflater().inflate(R.layout.empty_data_layout_5, (ViewGroup) recyclerView.getParent(), false);
    }

    @Override
    protected void setListener() {
        super.setListener();
        ll_add_card.setOnClickListener(this);
        topbar.setListener(new TopbarClickListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
    }

    /**
     * Callers choose the mode here. Passing true makes a card tap return the card, which the
     * caller only receives if it started this activity for a result.
     */
    public static Intent obtainIntent(Context context, boolean isTakeMoney ,int isWallet) {
        Intent intent = new Intent(context, BankCardActivity.class);
        intent.putExtra("isTakeMoney", isTakeMoney);
        intent.putExtra("isWallet", isWallet);
        return intent;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bankcard;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BankCardPresenter();
    }

    @Override
    public void onShowError(int errorCode, String errorMessage) {
        EToastUtil.toastShortMessage(this, errorMessage);
    }

    @Override
    public Context getContext() {
        return BankCardActivity.this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_card:
                // AddBanCardActivity does the adding, and this screen does not reload when it
                // comes back. The new card appears only through the "bing_bink_card" event handled
                // in onBankCardBound.
                startActivity(AddBanCardActivity.obtainIntent(this));
        }
    }

    @Override
    public void setMyBankCard(List<BandCardListBean> list) {
        // setNewData replaces whatever the adapter held, so each reload shows the full fresh list
        // rather than appending to the old one.
        adapter.setNewData(list);
    }

    @Override
    public void unBindSucceed(int position) {
        // position is the index captured when the dialog was confirmed, passed through the
        // presenter unchanged. The row leaves the adapter's data before notifyItemRemoved so the
        // animation matches the data.
        adapter.getData().remove(position);
        adapter.notifyItemRemoved(position);
        EToastUtil.toastShortMessage(this,"解绑成功");

    }
    /**
     * Runs on the main thread. Only events whose id is exactly "bing_bink_card" reload the list;
     * every other Events id posted on the bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankCardBound(Events event) {
        if ("bing_bink_card".equals(event.getId())) {
            mPresenter.getMybankcard();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData. Without it the bus would keep a reference to
        // this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showDialog(String msg, int position) {
        // One dialog is created lazily and reused. Only its message and listener change on each
        // call.
        if (dialog == null) {
            dialog = new CommonTextDialog2(this);
            dialog.setCancelBtnText("再想想");
            dialog.setConfirmBtnText("解绑");
        }
        String showText = "解绑 " + msg;
        dialog.setMessageText(showText);
        // A fresh listener is set on every call, so confirm acts on the row tapped last. The card
        // id is looked up from the adapter when confirm is pressed, not when the dialog opens.
        dialog.setListener(new OnDialogClickListener() {
            @Override
            public void onCancelClick(View view) {

            }

            @Override
            public void onConfirmClick(View view, Object data) {
                mPresenter.unbindbankcard(BankCardActivity.this.adapter.getData().get(position).getId(),position);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
