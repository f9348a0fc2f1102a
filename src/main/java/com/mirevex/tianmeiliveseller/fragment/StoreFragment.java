/*
 * Shows the seller's store home: profile images, store name, fan count, balance and frozen
 * amounts, and the counts of orders waiting for payment, delivery or refund. StoreMainPresenter
 * delivers its results to getSuccessful and getOrderCountSuccessful, which fill the views and keep
 * the latest counts for the order screens. A Runnable on a Handler made in initView reposts itself
 * to reload both every minute. The lifecycle and hidden-state callbacks start and stop that loop.
 * Clicks on the rows open the goods, order, bill, settings and web screens.
 */
package com.mirevex.tianmeiliveseller.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.activity.GoodsManageActivity;
import com.mirevex.tianmeiliveseller.activity.HFiveActivity;
import com.mirevex.tianmeiliveseller.activity.SetActivity;
import com.mirevex.tianmeiliveseller.activity.bankcard.BillManagementActivity;
import com.mirevex.tianmeiliveseller.activity.order.OrderManageActivity;
import com.mirevex.tianmeiliveseller.activity.store.AddGoodsActivity;
import com.mirevex.tianmeiliveseller.base.BaseMvpFragment;
import com.mirevex.tianmeiliveseller.bean.order.OrderUserCenterCountResponse;
import com.mirevex.tianmeiliveseller.bean.user.UserBaseInfo;
import com.mirevex.tianmeiliveseller.contract.StoreMainContract;
import com.mirevex.tianmeiliveseller.presenter.StoreMainPresenter;
import com.mirevex.tianmeiliveseller.utils.DensityUtils;
import com.mirevex.tianmeiliveseller.utils.ImageLoader;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.StringUtils;

public class StoreFragment extends BaseMvpFragment<StoreMainPresenter> implements StoreMainContract.View, View.OnClickListener {
    private LinearLayout ll_group_wait_pay, ll_group_wait_delivery, ll_group_wait_refund,   group_computer, account_manage,  groupOrdersManage;
private TextView tv_username, tvAccountIncome, tvAccountBalance, tv_waitPay, tv_waitSend, tv_waitRefund;
    private TextView tv_fans;
    /**
     * Shared Intent used only by the add-goods click; setClass changes its target each time.
     */
    private Intent intent;
    /**
     * Latest order counts from getOrderCountSuccessful, passed to the order screens on click; null
     * until the first count response arrives.
     */
    private OrderUserCenterCountResponse orderResponse;
    private ImageView iv_background;
  private CircleImageView iv_headView;

    private LinearLayout ll_one, groupGoodsManage;
    private int accountBalance = 0;
    private int freezeAmount = 0;

    /**
     * The Handler and Runnable form the refresh loop; both are created in initView, and every
     * start or stop of the loop goes through this pair.
     */
    private Handler timeHandler;
    private Runnable timeRunnable;
    /**
     * One minute in milliseconds: 1000 * 60 = 60000.
     */
    private final long REFRESH_TIME = 1000 * 60;
    private final String TAG = StoreFragment.class.getSimpleName();

    /**
     * Applies a transparent status bar with dark navigation icons to the host activity and lets
     * the layout fit system windows.
     */
    @Override
    protected void prepareAction() {
        super.prepareAction();
        ImmersionBar.with(getActivity())
                .transparentStatusBar()
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Loads store info and order counts once, then queues the first timed refresh a minute later;
     * it uses timeHandler and timeRunnable, so initView must already have created them.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new StoreMainPresenter();
        mPresenter.getStoreInfo();
        mPresenter.getOrderCount();
        timeHandler.postDelayed(timeRunnable, REFRESH_TIME);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Showing the tab clears any queued run before posting a new one, because the Runnable reposts
     * itself and a second post would start a second loop with doubled requests. Hiding it removes
     * the queued run, which stops the loop because nothing else reposts it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "=========hidden=======" + hidden);
        if (!hidden) {
            timeHandler.removeCallbacks(timeRunnable);
            timeHandler.post(timeRunnable);
        } else {
            if (timeHandler.hasCallbacks(timeRunnable)) {
                timeHandler.removeCallbacks(timeRunnable);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting with no delay means that coming back to this screen refreshes at once, instead
        // of waiting up to a minute. The first resume keeps the run initPresenter queued, and a
        // hidden tab makes no requests.
        if (!isHidden() && !timeHandler.hasCallbacks(timeRunnable)) {
            timeHandler.post(timeRunnable);
        }
    }

    /**
     * Stops the refresh loop while paused; onResume or onHiddenChanged posts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (timeHandler.hasCallbacks(timeRunnable)) {
            timeHandler.removeCallbacks(timeRunnable);
        }
    }

    @Override
    public void onShowError(int code, String errMsg) {

    }

    public static StoreFragment newInstance() {
        return new StoreFragment();
    }

    /**
     * Looks up the views; the add-goods row gets its click listener here, while the other rows get
     * theirs in setListener.
     */
    @Override
    protected void initView(View view) {
        iv_headView = view.findViewById(R.id.iv_headView);
        iv_background = view.findViewById(R.id.iv_background);
        tv_username = view.findViewById(R.id.tv_username);
        group_computer = view.findViewById(R.id.group_computer);
        account_manage = view.findViewById(R.id.account_manage);
        tvAccountBalance = view.findViewById(R.id.tvAccountBalance);
        tvAccountIncome = view.findViewById(R.id.tvAccountIncome);

        tv_waitPay = view.findViewById(R.id.tv_waitPay);
        tv_fans = view.findViewById(R.id.tv_fans);
        tv_waitSend = view.findViewById(R.id.tv_waitSend);
        tv_waitRefund = view.findViewById(R.id.tv_waitRefund);
        ll_group_wait_pay = view.findViewById(R.id.ll_group_wait_pay);
        ll_group_wait_delivery = view.findViewById(R.id.ll_group_wait_delivery);
        ll_group_wait_refund = view.findViewById(R.id.ll_group_wait_refund);
        view.findViewById(R.id.group_add_goods_manage).setOnClickListener(this);
        ll_one = view.findViewById(R.id.ll_one);
        groupGoodsManage = view.findViewById(R.id.group_goods_manage);
        groupOrdersManage = view.findViewById(R.id.group_orders_manage);

        // These three must exist before initPresenter and the lifecycle callbacks use them.
        intent = new Intent();
        timeHandler = new Handler();
        // Reloads store info and order counts, then schedules itself again
        timeRunnable = new Runnable() {
            @Override
            public void run() {
                mPresenter.getStoreInfo();
                mPresenter.getOrderCount();
                timeHandler.postDelayed(timeRunnable, REFRESH_TIME);
            }
        };
    }

    /**
     * Shows the two amounts with the part from the decimal point onward at 12dp, so the whole
     * units stand out: for "128.50" the span covers ".50". It relies on each string containing a
     * '.'; the balance goes to tvAccountBalance and the frozen amount to tvAccountIncome.
     */
    private void setCount(String balance, String freeze){
        SpannableStringBuilder balanceSpannableStringBuilder = new SpannableStringBuilder(balance);
        balanceSpannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(getContext(), 12)), balance.indexOf("."), balance.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder freezeSpannableStringBuilder = new SpannableStringBuilder(freeze);
        freezeSpannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(getContext(), 12)), freeze.indexOf("."), freeze.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAccountBalance.setText(balanceSpannableStringBuilder);
        tvAccountIncome.setText(freezeSpannableStringBuilder);
    }

    /**
     * Routes each row's click to onClick below.
     */
    @Override
    protected void setListener() {
        groupGoodsManage.setOnClickListener(this);
        groupOrdersManage.setOnClickListener(this);
        ll_one.setOnClickListener(this);
        group_computer.setOnClickListener(this);
        account_manage.setOnClickListener(this);
        ll_group_wait_pay.setOnClickListener(this);
        ll_group_wait_delivery.setOnClickListener(this);
        ll_group_wait_refund.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.group_goods_manage:
                startActivity(new Intent(getContext(), GoodsManageActivity.class));
                break;
            case R.id.group_orders_manage:
                // Passes the latest counts, which are still null if no count response has arrived
                // yet.
                Intent orderIntent = new Intent(getContext(), OrderManageActivity.class);
                orderIntent.putExtra("OrderUserCenterCount",orderResponse );
                startActivity(orderIntent);
                break;
            case R.id.group_computer:
                startActivity(HFiveActivity.obtainIntent(getActivity(), "http://h5.shop.example/src/pc.html",
                        "电脑端", "电脑端"));
                break;

            case R.id.group_add_goods_manage:
                // Reuses the shared intent field; setClass replaces whatever target it held
                // before.
                intent.setClass(context, AddGoodsActivity.class);
                startActivity(intent);
                break;

            // The three waiting-order rows open the order screen with different int arguments (3,
            // 1, 2) together with the latest counts.
            case R.id.ll_group_wait_pay:
                startActivity(OrderManageActivity.obtainIntent(getActivity(), 3, orderResponse));
                break;
            case R.id.ll_group_wait_delivery:
                startActivity(OrderManageActivity.obtainIntent(getActivity(), 1, orderResponse));
                break;
            case R.id.ll_group_wait_refund:
                startActivity(OrderManageActivity.obtainIntent(getActivity(), 2, orderResponse));
                break;

            case R.id.ll_one:
                startActivity(BillManagementActivity.obtainIntent(context, -1, -1));
                break;

            case R.id.account_manage:
                startActivity(new Intent(context, SetActivity.class));
                break;
                default:
                    break;
        }
    }

    /**
     * Stores the user info as JSON through Persist, then loads the head and background images and
     * fills the text views.
     */
    @Override
    public void getSuccessful(UserBaseInfo userBaseInfo) {
        Persist.setUserBaseInfo(new Gson().toJson(userBaseInfo));
        ImageLoader.getInstance()
                .dispalyCenterCrop(userBaseInfo.getHeadThumb(), iv_headView);
        ImageLoader.getInstance()
                .display(  userBaseInfo.getBackgroundPicUrl(),iv_background );
        // The empty-string prefix gives setText a String whatever type the getter returns.
        tv_fans.setText(""+userBaseInfo.getFansNumber());
        tv_username.setText(""+userBaseInfo.getStoreName());
        // Both amounts go through StringUtils.changeF2Y with 2 before setCount shrinks their
        // decimal part.
        setCount(StringUtils.changeF2Y(userBaseInfo.getAccountBalance(),2), StringUtils.changeF2Y(userBaseInfo.getFreezeAmount(),2));
    }

    /**
     * Keeps the response for the click handlers and writes the three counts into their labels.
     */
    @Override
    public void getOrderCountSuccessful(OrderUserCenterCountResponse response) {
        this.orderResponse = response;
        tv_waitPay.setText(""+response.getWaitPayCount());
        tv_waitSend.setText(""+response.getWaitSendCount());
        tv_waitRefund.setText(""+response.getWaitRefundCount());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_store;
    }

    @Override
    protected void setMoreAction() {

    }
}
