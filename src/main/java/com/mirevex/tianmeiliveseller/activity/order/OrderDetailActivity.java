/*
 * Shows a seller's view of one order: a status header with an optional countdown, the consignee
 * and latest logistics entry, the store name, the goods lines and a price footer. prepareAction
 * reads the launch extras, initView and initData build the list with its inflated headers and
 * footer, and every onResume asks the presenter for the detail, which showOrderDetail then spreads
 * over those views. A one-minute ticker shares expireTime and serverTime with showOrderDetail, is
 * stopped in onPause, restarted in onResume and fetches the detail again once the expiry is
 * reached. The activity stays registered on EventBus from initData until onDestroy and posts
 * order_refresh events after changes.
 */
package com.mirevex.tianmeiliveseller.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.activity.ChatActivity;
import com.mirevex.tianmeiliveseller.activity.LogisticsDetailedActivity;
import com.mirevex.tianmeiliveseller.adapter.order.OrderDetailAdapter;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.bean.ConsigneeResponse;
import com.mirevex.tianmeiliveseller.bean.Events;
import com.mirevex.tianmeiliveseller.bean.PaymentResultBean;
import com.mirevex.tianmeiliveseller.bean.order.LogisticsItem;
import com.mirevex.tianmeiliveseller.bean.order.OrderDetail;
import com.mirevex.tianmeiliveseller.bean.order.OrderDetailResponse;
import com.mirevex.tianmeiliveseller.bean.order.OrderStoreItem;
import com.mirevex.tianmeiliveseller.contract.order.OrderDetailContract;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.presenter.order.OrderDetailPresenter;
import com.mirevex.tianmeiliveseller.utils.ClipBordUtil;
import com.mirevex.tianmeiliveseller.utils.DataUtils;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.utils.Kits;
import com.mirevex.tianmeiliveseller.utils.StringUtils;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * initView must run before initData, because initAdapter inflates its headers against
 * mRecyclerView's parent and the show methods write into the views those headers assign.
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements View.OnClickListener, OrderDetailContract.View {
    /**
     * 订单id
     */
    private String orderId = "";
    /**
     * Sent together with orderId to the presenter and to the logistics and return screens.
     */
    private String orderItemId = "";
    /**
     * Order id as the server returned it, stored at the end of each showOrderDetail.
     */
    private String userOrderId = "";
    /**
     * 订单状态
     */
    private int orderStatus = 0;
    /**
     * 是否只显示售后单
     */
    private boolean isRefundOrder;
    /**
     * When true, the header shows a fixed buyer-is-paying title instead of any status text.
     */
    private boolean hasPay;

    //图片
    private ImageView ivOrderStatus;

    private TextView tvStoreName;
    //退货详情:订单状态 --实付还是退还
    private TextView tvStatusTitle, tvLogisticsDetail, tv_outTime, tvLogisticsDate,
            tv_user_LogisticsDetail, tv_user_name, tv_phone;
    private LinearLayout llbottomMenu, logisticsContent;

    //商品
    private RecyclerView mRecyclerView;
    private OrderDetailAdapter mOrderDetailAdapter;

    private TopbarTransparentView topbar;

    /**
     * Empty list handed to the adapter at creation; showGoods later replaces the adapter's data
     * with the response's list.
     */
    private List<OrderDetail> dataList;
    private View cl_logistics;

    private TextView tvDiscount, tvPostFee, tvPayment, tvOrderId, tvAllPrice,
            tvLiuYan,
            tvCreateTime;
    private TextView tvLinkBuyer;
    private TextView save_buy_fee_text;

    /**
     * Stays null until the first response, and onClick ignores the chat button until then.
     */
    private String imAccount;
    private String userName = "";
    /**
     * Payment amount from the response; sendEventBus divides it by 100 to build the amount it
     * reports.
     */
    private int totalCount;
    /**
     * Its fields are filled in sendEventBus only where they equal the empty string.
     */
    private PaymentResultBean paymentResultBean = new PaymentResultBean();

    /**
     * Expiry timestamp on the same scale as serverTime; the ticker treats both as milliseconds
     * when it steps 60 * 1000 per minute.
     */
    private long expireTime;
    /**
     * Created on the thread that builds the activity, so closeRunable runs on the UI thread and
     * may touch views.
     */
    private Handler timeHandler = new Handler();

    private int payment;

    /**
     * Builds the launch intent whose keys prepareAction reads back; has_pay is left out, so it
     * reads as false.
     */
    public static Intent obtainIntent(Context context, String orderId, String orderItemId, int orderStatus, boolean isRefundOrder) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_item_id", orderItemId);
        intent.putExtra("order_status", orderStatus);
        intent.putExtra("store_order", isRefundOrder);
        return intent;
    }

    /**
     * Same as the shorter overload but also carries has_pay.
     */
    public static Intent obtainIntent(Context context, String orderId, String orderItemId, int orderStatus, boolean isRefundOrder, boolean hasPay) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_item_id", orderItemId);
        intent.putExtra("order_status", orderStatus);
        intent.putExtra("store_order", isRefundOrder);
        intent.putExtra("has_pay", hasPay);
        return intent;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Errors reported through the contract produce no UI change here.
     */
    @Override
    public void onShowError(int errorCode, String errorMsg) {

    }

    /**
     * getExtras() returns null for an intent without extras, so the activity must be launched with
     * extras, as obtainIntent does; a missing order_status reads as 0.
     */
    @Override
    protected void prepareAction() {
        super.prepareAction();
        orderId = getIntent().getExtras().getString("order_id", "");
        orderItemId = getIntent().getExtras().getString("order_item_id", "");
        orderStatus = getIntent().getExtras().getInt("order_status");
        isRefundOrder = getIntent().getExtras().getBoolean("store_order", false);
        hasPay = getIntent().getExtras().getBoolean("has_pay", false);
    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar_layout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        llbottomMenu = findViewById(R.id.ll_bottom_menu);
        tvLinkBuyer = findViewById(R.id.tvLinkBuyer);
        // ImmersionBar pushes the top bar down by the status-bar height so it is not drawn under
        // it.
        ImmersionBar.with(this).titleBarMarginTop(topbar).init();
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
        // The buyer-chat button is handled in onClick below.
        tvLinkBuyer.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registration needs at least one @Subscribe method, which onRefresh supplies; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        dataList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        mRecyclerView.setAdapter(mOrderDetailAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OrderDetailPresenter();
    }

    /**
     * Adds three headers in this order: status, consignee and logistics, store; the footer goes in
     * at index 0. Each inflation also assigns the view fields the show methods write into, so this
     * must run before any response arrives.
     */
    private void initAdapter() {
        Log.d("OrderDetail", "订单状态  === " + orderStatus);
        mOrderDetailAdapter = new OrderDetailAdapter(dataList, isRefundOrder);
        mOrderDetailAdapter.openLoadAnimation();
        mOrderDetailAdapter.addHeaderView(getHeaderView());
        mOrderDetailAdapter.addHeaderView(getHeaderView2());
        mOrderDetailAdapter.addHeaderView(getHeaderView3());
        mOrderDetailAdapter.addFooterView(getFooterView(), 0);

        mOrderDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the goods line for the clicked child view by position in the adapter's
                // data list.
                OrderDetail item = mOrderDetailAdapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.tv_refund) {
                    // Opens the return detail for this line's sku, spu and refund status together
                    // with this order's ids.
                    startActivity(ReturnDetailActivity.obtainIntent(getContext(), item.getSkuId(), item.getSpuId(), orderId, orderItemId, item.getRefundStatus(), true, true));
                }
            }
        });

    }

    @Override
    protected void setMoreAction() {
        super.setMoreAction();

    }


    private View getHeaderView() {
        // Inflating with the list's parent gives correct layout params, while attachToRoot false
        // leaves adding the view to the adapter.
        View headerView = getLayoutInflater().inflate(R.layout.header_order_detail_layout, (ViewGroup) mRecyclerView.getParent(), false);
        ivOrderStatus = headerView.findViewById(R.id.ivOrderStatus);
        tvStatusTitle = headerView.findViewById(R.id.tvStatusTitle);
        tv_outTime = headerView.findViewById(R.id.tv_outTime);
        return headerView;
    }

    private View getHeaderView2() {
        View headerView2 = getLayoutInflater().inflate(R.layout.layout_consignee_information_view, (ViewGroup) mRecyclerView.getParent(), false);

        cl_logistics = headerView2.findViewById(R.id.cl_logistics);
        tv_user_name = headerView2.findViewById(R.id.tv_user_name);
        tv_phone = headerView2.findViewById(R.id.tv_phone);
        tvLogisticsDetail = headerView2.findViewById(R.id.tvLogisticsDetail);
        tvLogisticsDate = headerView2.findViewById(R.id.tvLogisticsDate);
        tv_user_LogisticsDetail = headerView2.findViewById(R.id.tv_user_LogisticsDetail);
        logisticsContent = headerView2.findViewById(R.id.logisticsContent);
        logisticsContent.setOnClickListener(this);

        // Tapping the logistics block opens the full tracking screen for this order item.
        cl_logistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LogisticsDetailedActivity.obtainIntent(getContext(), orderId, orderItemId));
            }
        });

        return headerView2;
    }

    private View getHeaderView3() {
        View headerView3 = getLayoutInflater().inflate(R.layout.header_store_touxiang, (ViewGroup) mRecyclerView.getParent(), false);
        tvStoreName = headerView3.findViewById(R.id.tvStoreName);

        headerView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return headerView3;
    }

    private View getFooterView() {
        View footerView = getLayoutInflater().inflate(R.layout.footer_order_detail_layout, (ViewGroup) mRecyclerView.getParent(), false);
        tvDiscount = footerView.findViewById(R.id.tvDiscount);
        tvPostFee = footerView.findViewById(R.id.tvPostFee);
        tvPayment = footerView.findViewById(R.id.tvPayment);
        tvOrderId = footerView.findViewById(R.id.tvOrderId);
        tvAllPrice = footerView.findViewById(R.id.tvAllPrice);
        tvCreateTime = footerView.findViewById(R.id.tvCreateTime);
        tvLiuYan = footerView.findViewById(R.id.tv_user_message);
        save_buy_fee_text = footerView.findViewById(R.id.save_buy_fee_text);

        // Copies the shown order number to the clipboard, refusing with a toast when the text is
        // empty.
        footerView.findViewById(R.id.tvCopy).setOnClickListener(v -> {
            if (StringUtils.isEmpty(tvOrderId.getText().toString())) {
                EToastUtil.toastShortMessage(this,"订单编号数据有误");
                return;
            }
            ClipBordUtil.copyToClipBord(this, tvOrderId.getText().toString());
            EToastUtil.toastShortMessage(this,"已复制到剪切板");
        });
        return footerView;
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tvLinkBuyer) {
            // imAccount is null before the first response, so the chat cannot be opened yet.
            if (imAccount == null) {
                return;
            }
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("userId", imAccount);
            intent.putExtra("type", 1);
            intent.putExtra("name", userName);
            startActivity(intent);
        }
    }


    /**
     * The response must carry a non-empty detail list, a store item and a consignee, since get(0),
     * getName and the consignee getters are read without checks.
     */
    @Override
    public void showOrderDetail(OrderDetailResponse response) {
        Log.d("showOrderDetail", "OrderDetailResponse===  " + new Gson().toJson(response));
        Log.d("showOrderStatus", "orderStatus===  " + orderStatus + " " + response.getStatus() + " refund" + response.getOrderDetailList().get(0).getRefundStatus());
        // The field is overwritten before the countdown branch so that the ticker formats by the
        // server's current status, not the launch extra.
        orderStatus = response.getStatus();
        //显示订单状态
        imAccount = response.getImAccount();
        userName = response.getUserName();

        try {
            // Status 0 counts down in hours and minutes, status 2 in days and hours, -1 and -2
            // show fixed texts, any other status or a missing expiry time clears the line.
            if (orderStatus == 0 && response.getExpireTime() != null) {
                expireTime = DataUtils.dateToStamp(response.getExpireTime());
                serverTime = DataUtils.dateToStamp(response.getSystemTime());
                tv_outTime.setText(getString(R.string.out_time, outTimeString(expireTime, serverTime)));
                // Removing before posting keeps repeated responses from running two tickers side
                // by side; the post runs the first tick at once.
                timeHandler.removeCallbacks(closeRunable);
                timeHandler.post(closeRunable);
            } else if (orderStatus == 2 && response.getExpireTime() != null) {
                expireTime = DataUtils.dateToStamp(response.getExpireTime());
                serverTime = DataUtils.dateToStamp(response.getSystemTime());
                tv_outTime.setText(getString(R.string.close_time, outTimeStringDay(expireTime, serverTime)));
                timeHandler.removeCallbacks(closeRunable);
                timeHandler.post(closeRunable);
            } else if (orderStatus == -1) {
                tv_outTime.setText(R.string.order_is_cancel);
            } else if (orderStatus == -2) {
                tv_outTime.setText(R.string.order_is_close);
            } else {
                tv_outTime.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            tv_outTime.setText("");
        }

        // Refund orders take their header title from the first line's refund status, others from
        // the order status.
        if (isRefundOrder) {
            showHeaderView(response.getOrderDetailList().get(0).getRefundStatus(), response.getStoreItem());
        } else {
            showHeaderView(response.getStatus(), response.getStoreItem());
        }
        // The consignee header always uses the order status, whatever the refund flag.
        showHeaderView2(response.getStatus(), response.getConsignee());
        showGoods(response.getOrderDetailList());
        totalCount = response.getPayment();
        // The footer reads its amounts directly from the response.
        showFooter(response);
        showLogisticsData(response.getStatus(), response.getOrderLogistic());

        payment = response.getPayment();
        userOrderId = response.getOrderId();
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
    protected void onResume() {
        super.onResume();
        // The detail is fetched on every resume, so returning from the return or logistics screen
        // shows fresh data.
        mPresenter.getOrderDetail(orderId, orderItemId);
        // serverTime stays -1 until a countdown response has arrived, so the ticker is restarted
        // only for orders that had one running.
        if (serverTime != -1) {
            timeHandler.post(closeRunable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the minute ticker while the screen is hidden; onResume posts it again.
        if (timeHandler.hasCallbacks(closeRunable)) {
            timeHandler.removeCallbacks(closeRunable);
        }
    }

    /**
     * Ticks once a minute while the order counts down; serverTime starts at the server time and
     * advances 60 s per tick, so the text shows expireTime minus serverTime. Example: expiry
     * 10:30:00 and server time 10:00:00 give 30 minutes; the first tick at or past the expiry
     * (here the 31st, showing 0) fetches the detail again and posts no further tick.
     */
    private Runnable closeRunable = new Runnable() {
        @Override
        public void run() {
            // Any status other than 0 or 2 leaves the text as showOrderDetail set it but still
            // advances the clock.
            if (orderStatus == 0) {
                tv_outTime.setText(getString(R.string.out_time, outTimeString(expireTime, serverTime)));
            } else if (orderStatus == 2) {
                tv_outTime.setText(getString(R.string.close_time, outTimeStringDay(expireTime, serverTime)));
            }

            //每分钟推进一次，到期后重新拉取订单详情
            serverTime = serverTime + 60 * 1000;
            // The comparison uses the value before this tick's advance, so the tick that displayed
            // zero or less is the last one posted.
            if (serverTime - 60 * 1000 >= expireTime) {
                mPresenter.getOrderDetail(orderId, orderItemId);
            } else {
                timeHandler.postDelayed(closeRunable, 60 * 1000);
            }
        }

    };

    /**
     * After a cancel the detail is fetched again and the order lists are told to refresh with
     * event value 1.
     */
    @Override
    public void cancelOrderSuccess() {
        EToastUtil.toastShortMessage(this,"取消订单成功");
        mPresenter.getOrderDetail(orderId, orderItemId);
        EventBus.getDefault().post(new Events<>("order_refresh", 1));
    }

    /**
     * Visibility follows the orderStatus field, which showOrderDetail sets from the same response
     * before calling here; a null item or status 3 hides the block.
     */
    private void showLogisticsData(int status, LogisticsItem item) {
        if (item == null) {
            logisticsContent.setVisibility(View.GONE);
            return;
        }

        if (orderStatus == 3) {
            logisticsContent.setVisibility(View.GONE);
        } else {
            logisticsContent.setVisibility(View.VISIBLE);
        }

        Log.d("OrderDetailedActivity", item.getAcceptStation() + " " + item.getAcceptTime());
        // Null station or time text is replaced through getNotEmptyStr before display.
        tvLogisticsDetail.setText(StringUtils.getNotEmptyStr(item.getAcceptStation()));
        tvLogisticsDate.setText(StringUtils.getNotEmptyStr(item.getAcceptTime()));
    }

    private void showFooter(OrderDetailResponse response) {
        // Each amount is converted by changeF2Y with two decimals.
        tvPostFee.setText(StringUtils.changeF2Y(response.getPostFee(), 2));
        save_buy_fee_text.setText(StringUtils.changeF2Y(response.getSaveBuyFee(), 2));

        // Zero or negative payments are shown as 0.00 rather than converted.
        if (response.getPayment() > 0) {
            tvPayment.setText(StringUtils.changeF2Y(response.getPayment(), 2));
        } else {
            tvPayment.setText("0.00");
        }
        tvAllPrice.setText(StringUtils.changeF2Y(response.getTotalFee(), 2));
        tvDiscount.setText(StringUtils.changeF2Y(response.getCouponFee(), 2));
        tvCreateTime.setText(response.getCreateTime());
        Log.d("ItemId", "订单Id " + response.getOrderId() + " " + response.getItemId());
        // The item id is preferred as the shown order number; a null or empty item id falls back
        // to the order id.
        if (response.getItemId() == null) {
            tvOrderId.setText(StringUtils.getNotEmptyStr(response.getOrderId()));
        } else if ("".equals(response.getItemId())) {
            tvOrderId.setText(StringUtils.getNotEmptyStr(response.getOrderId()));
        } else {
            tvOrderId.setText(response.getItemId());
        }

        tvLiuYan.setText(response.getUserMessage());
    }


    private void showGoods(List<OrderDetail> list) {
        // setNewData replaces the whole list rather than appending, so each response shows only
        // its own lines.
        mOrderDetailAdapter.setNewData(list);
    }

    /**
     * The orderStatus parameter hides the field of the same name; callers pass either the order
     * status or the first line's refund status.
     */
    private void showHeaderView(int orderStatus, OrderStoreItem item) {
        tvStoreName.setText(StringUtils.getNotEmptyStr(item.getName()));
        if (hasPay) {
            tvStatusTitle.setText("买家付款中");
        } else {
            if (isRefundOrder) {
                tvStatusTitle.setText(mPresenter.getRefundButtons(orderStatus));
            } else {
                tvStatusTitle.setText(mPresenter.getOrderStatus(orderStatus));
            }
        }


    }

    private void showHeaderView2(int orderStatus, ConsigneeResponse consignee) {
        tv_user_name.setText(consignee.getRealName());
        tv_phone.setText(consignee.getPhone());
        // Joins province, city, district, street and address with no separators, each null part
        // becoming the non-empty fallback string.
        tv_user_LogisticsDetail.setText(StringUtils.getNotEmptyStr(consignee.getProvince()) + StringUtils.getNotEmptyStr(consignee.getCity()) + StringUtils.getNotEmptyStr(consignee.getDistrict()) +
                StringUtils.getNotEmptyStr(consignee.getStreet()) + StringUtils.getNotEmptyStr(consignee.getAddress()));
    }

    /**
     * Posts order_refresh with 0 and 1 at once, then after 500 ms posts pay_result with the bean,
     * filling any empty field from this screen.
     */
    private void sendEventBus() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // "".equals is null-safe, so only fields that are exactly empty are filled; null
                // fields stay null.
                if ("".equals(paymentResultBean.getOrderId())) {
                    paymentResultBean.setOrderId(orderId);
                }
                if ("".equals(paymentResultBean.getReceiverPhone())) {
                    paymentResultBean.setReceiverPhone(tv_phone.getText().toString());
                }
                if ("".equals(paymentResultBean.getRealAmount())) {
                    // Converting to Double first keeps the fraction: a totalCount of 1999 becomes
                    // 19.99 instead of the integer result 19.
                    Double amount = Double.valueOf(totalCount);
                    paymentResultBean.setRealAmount(String.valueOf(amount / 100));
                }
                if ("".equals(paymentResultBean.getReceiverAddress())) {
                    paymentResultBean.setReceiverAddress(tv_user_LogisticsDetail.getText().toString());
                }
                if ("".equals(paymentResultBean.getReceiverName())) {
                    paymentResultBean.setReceiverName(tv_user_name.getText().toString());
                }
                EventBus.getDefault().post(new Events<>("pay_result", paymentResultBean));
            }
        }, 500);

        EventBus.getDefault().post(new Events<>("order_refresh", 0));
        EventBus.getDefault().post(new Events<>("order_refresh", 1));
    }


    /**
     * Receives Events on the main thread; the body is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Events msg) {

    }

    /**
     * Returns the milliseconds from serverTime to expireTime, formatted as hours and minutes.
     */
    private String outTimeString(long expireTime, long serverTime) {
        Log.d("showOrderDetail2", expireTime + "  === " + serverTime);
        // A negative difference is passed on unchanged once the expiry has passed.
        long time = expireTime - serverTime;
        Log.d("showOrderDetail2", Kits.getStringHourMin(time) + "  === ");
        return Kits.getStringHourMin(time);
    }

    /**
     * Same difference as outTimeString, formatted as days and hours; the log line shows the
     * hour-and-minute form.
     */
    private String outTimeStringDay(long expireTime, long serverTime) {
        Log.d("showOrderDetail2", expireTime + "  === " + serverTime);
        long time = expireTime - serverTime;
        Log.d("showOrderDetail2", Kits.getStringHourMin(time) + "  === ");
        return Kits.getStringDayHour(time);
    }

    /**
     * Returns false for statuses -2, -1 and 0 and true for every other value, for example 2 or 3.
     */
    private boolean isShowRefund(int orderStatus) {
        if (orderStatus == -2 || orderStatus == -1 || orderStatus == 0) {
            return false;
        }
        return true;
    }

    //临时储存服务器时间

    private long serverTime = -1;
}
