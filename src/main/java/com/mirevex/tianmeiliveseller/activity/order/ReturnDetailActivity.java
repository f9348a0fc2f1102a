package com.mirevex.tianmeiliveseller.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.activity.LogisticsDetailedActivity;
import com.mirevex.tianmeiliveseller.activity.PhotosListActivity;
import com.mirevex.tianmeiliveseller.activity.address.AddressManagerActivity;
import com.mirevex.tianmeiliveseller.adapter.RefundDetailAdapter;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.bean.AddressItem;
import com.mirevex.tianmeiliveseller.bean.Events;
import com.mirevex.tianmeiliveseller.bean.PaymentResultBean;
import com.mirevex.tianmeiliveseller.bean.goods.ProductListBean;
import com.mirevex.tianmeiliveseller.bean.order.OrderDetailResponse;
import com.mirevex.tianmeiliveseller.bean.order.RefundDetailBean;
import com.mirevex.tianmeiliveseller.bean.order.RefundOrderSpuResponse;
import com.mirevex.tianmeiliveseller.contract.order.ReturnDetailContract;
import com.mirevex.tianmeiliveseller.listener.OnDialogClickListener;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.presenter.order.ReturnDetailPresenter;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.utils.ImageLoader;
import com.mirevex.tianmeiliveseller.utils.Kits;
import com.mirevex.tianmeiliveseller.utils.StringUtils;
import com.mirevex.tianmeiliveseller.widget.CommonTextDialog;
import com.mirevex.tianmeiliveseller.widget.RefundAuditReasonDialog;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnDetailActivity extends BaseMvpActivity<ReturnDetailPresenter> implements View.OnClickListener, ReturnDetailContract.View {

    private TopbarTransparentView topbar;
    private RecyclerView mRecyclerView;
    private List<RefundOrderSpuResponse> dataList;
    private RefundDetailAdapter mRefundDetailAdapter;

    private TextView tvRefuseApplyr, tvConsentReturn, tv_refundLogistics;
    private LinearLayout llbottomMenu;
    private String skuId, spuId;
    private String orderId;
    private String orderItemId = "";
    private int orderStatus = 0;//订单状态
    private PaymentResultBean paymentResultBean = new PaymentResultBean();
    private Handler timeHandler = new Handler();
    private long closeTime = -1;
    private long orderCurrent;//当前时间(毫秒)
    private boolean isStoreOrder;
    private boolean hasPay;

    //头部UI
    private TextView tvStatusTitle, tvLogisticsDetail, tvLogisticsDate;
    private ImageView iv_header0, iv_header1, iv_header2, iv_header3, iv_header4;
    private View view_line0, view_line1_left, view_line1_right, view_line2_left;
    private View view_line2_right, view_line3_left, view_line3_right, view_line4;
    private LinearLayout ll_progress;
    private ConstraintLayout cl_send_back_goods;

    //第二个头部UI
    private TextView tv_select_address, tv_user_LogisticsDetail, tv_user_name, tv_phone, tv_outTime;
    private TextView tvAddressName, tvAddressPhone, tvAddressInfo, tvReturnMoney;
    private LinearLayout ll_return_address;

    //尾部UI
    private TextView tvReturnType, tvApplyTime, tvReturnNumber, tvReturnCause, tvReturnExplain;
    private RecyclerView rv_images;
    //申请退款逻辑判断
    private int refundType;
    private String refundDetailId;
    private int refundStatus;
    private CommonTextDialog confirmDialog;
    private BaseQuickAdapter imagesAdapter;
    private RefundAuditReasonDialog auditReasonDialog;

    /**
     * Pairs the address picker request with its result in onActivityResult.
     */
    private final int REQUEST_CODE = 1;


    /**
     * The extra keys here must match the keys read in prepareAction.
     */
    public static Intent obtainIntent(Context context, String skuId, String spuId, String orderId, String orderItemId, int orderStatus, boolean isStoreOrder, boolean hasPay) {
        Intent intent = new Intent(context, ReturnDetailActivity.class);
        intent.putExtra("skuId", skuId);
        intent.putExtra("spuId", spuId);
        intent.putExtra("order_item_id", orderItemId);
        intent.putExtra("order_status", orderStatus);
        intent.putExtra("store_order", isStoreOrder);
        intent.putExtra("has_pay", hasPay);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    @Override
    protected void prepareAction() {
        super.prepareAction();
        //设置状态栏
        ImmersionBar.with(this).statusBarColor(R.color.color_white).statusBarDarkFont(true).navigationBarColor(R.color.color_white).navigationBarDarkIcon(true).fitsSystemWindows(true).init();
        // getExtras() must not be null here. obtainIntent always puts extras, and missing string
        // keys fall back to "".
        skuId = this.getIntent().getExtras().getString("skuId", "");
        spuId = this.getIntent().getExtras().getString("spuId", "");
        this.orderItemId = this.getIntent().getExtras().getString("order_item_id", "");
        // getInt falls back to 0 when the extra is absent, and 0 makes isShowRefund return false.
        this.orderStatus = this.getIntent().getExtras().getInt("order_status");//订单是否支持退单
        this.isStoreOrder = this.getIntent().getExtras().getBoolean("store_order", false);
        this.hasPay = this.getIntent().getExtras().getBoolean("has_pay", false);
        this.orderId = this.getIntent().getExtras().getString("order_id", "");
    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar_layout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        llbottomMenu = findViewById(R.id.ll_bottom_menu);
        tvRefuseApplyr = findViewById(R.id.tvRefuseApplyr);
        tvConsentReturn = findViewById(R.id.tvConsentReturn);
        tv_refundLogistics = findViewById(R.id.tv_refundLogistics);

        // Pushes the top bar below the status bar.
        ImmersionBar.with(this).titleBarMarginTop(topbar).init();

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

        tvRefuseApplyr.setOnClickListener(this);
        tvConsentReturn.setOnClickListener(this);
        tv_refundLogistics.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy. EventBus refuses to register a class with
        // no @Subscribe method, so the empty onRefresh below keeps this call from failing.
        EventBus.getDefault().register(this);
        dataList = new ArrayList();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        mRecyclerView.setAdapter(mRefundDetailAdapter);
        Log.e("测试", "isStoreOrder" + isStoreOrder);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ReturnDetailPresenter();
        // Uses skuId, spuId and orderItemId read in prepareAction. The same request is sent again
        // after an approve or refund to redraw the screen.
        mPresenter.getOrderDetail(skuId, spuId, orderItemId);
    }


    /**
     * Store orders never show the refund control. Other orders show it unless orderStatus is -2,
     * -1 or 0. The status header is added before the consignee header, so it sits above it. The
     * header and footer builders also assign the view fields that setRefundDetail writes to, so
     * this must run before any detail arrives.
     */
    private void initAdapter() {
        Log.d("OrderDetail", "订单状态  === " + orderStatus);
        if (isStoreOrder) {
            mRefundDetailAdapter = new RefundDetailAdapter(dataList, false);
        } else {
            mRefundDetailAdapter = new RefundDetailAdapter(dataList, isShowRefund(orderStatus));
        }

        mRefundDetailAdapter.openLoadAnimation();
        mRefundDetailAdapter.addHeaderView(getHeaderView());
        mRefundDetailAdapter.addHeaderView(getHeaderView2());
        // Index 0 places this footer first among the adapter's footers.
        mRefundDetailAdapter.addFooterView(getFooterView(), 0);
        mRefundDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_return_detail;
    }

    @Override
    protected void setMoreAction() {
        super.setMoreAction();
    }

    private View getHeaderView() {
        // Inflated with the parent for layout params but not attached, because the adapter
        // attaches it as a header.
        View view = getLayoutInflater().inflate(R.layout.header_return_detail_layout, (ViewGroup) mRecyclerView.getParent(), false);
        tvStatusTitle = view.findViewById(R.id.tvStatusTitle);
        iv_header0 = view.findViewById(R.id.iv_header0);
        view_line0 = view.findViewById(R.id.view_line0);
        view_line1_left = view.findViewById(R.id.view_line1_left);
        iv_header1 = view.findViewById(R.id.iv_header1);
        view_line1_right = view.findViewById(R.id.view_line1_right);
        view_line2_left = view.findViewById(R.id.view_line2_left);
        cl_send_back_goods = view.findViewById(R.id.cl_send_back_goods);
        iv_header2 = view.findViewById(R.id.iv_header2);
        view_line2_right = view.findViewById(R.id.view_line2_right);
        view_line3_left = view.findViewById(R.id.view_line3_left);
        iv_header3 = view.findViewById(R.id.iv_header3);
        view_line3_right = view.findViewById(R.id.view_line3_right);
        view_line4 = view.findViewById(R.id.view_line4);
        iv_header4 = view.findViewById(R.id.iv_header4);
        ll_progress = view.findViewById(R.id.ll_progress);
        return view;
    }

    private View getHeaderView2() {
        View view = getLayoutInflater().inflate(R.layout.layout_consignee_information_return_view, (ViewGroup) mRecyclerView.getParent(), false);
        tv_select_address = view.findViewById(R.id.tv_select_address);
        LinearLayout ll_logistics = view.findViewById(R.id.ll_logistics);
        ll_return_address = view.findViewById(R.id.ll_return_address);
        tvAddressName = view.findViewById(R.id.tvAddressName);
        tvAddressPhone = view.findViewById(R.id.tvAddressPhone);
        tvAddressInfo = view.findViewById(R.id.tvAddressInfo);
        tvReturnMoney = view.findViewById(R.id.tvReturnMoney);
        tvLogisticsDetail = view.findViewById(R.id.tvLogisticsDetail);
        tvLogisticsDate = view.findViewById(R.id.tvLogisticsDate);
        tv_select_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(AddressManagerActivity.obtainIntent(ReturnDetailActivity.this, true), REQUEST_CODE);
            }
        });

        ll_logistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // refundDetailId is null until setRefundDetail has run.
                startActivity(ReturnProgressActivity.obtainIntent(ReturnDetailActivity.this, refundDetailId));
            }
        });
        return view;

    }

    /**
     * Filled from the default address in setRefundDetail and replaced by any address picked in the
     * picker. It stays "" if neither has happened, and is sent as is when a return is approved.
     */
    private String addressId = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the address picker updates the shown address and addressId.
        if (REQUEST_CODE == requestCode && RESULT_OK == resultCode) {
            AddressItem item = data.getParcelableExtra("receive_address");
            if (item != null) {
                Log.d("chooseAddress", item.getProvinceName() + item.getCityName() + item.getDistrictName() + item.getAddress());
                addressId = item.getAddressId();
                tvAddressName.setText(item.getName());
                tvAddressPhone.setText(item.getPhone());
                // A null street is left out, because string concatenation would otherwise put the
                // text "null" into the address.
                if (item.getStreetName() != null) {
                    tvAddressInfo.setText(item.getProvinceName() + item.getCityName() + item.getDistrictName() + item.getStreetName() + item.getAddress());
                } else {
                    tvAddressInfo.setText(item.getProvinceName() + item.getCityName() + item.getDistrictName() + item.getAddress());
                }
            }
        }
    }

    private View getFooterView() {
        View view = getLayoutInflater().inflate(R.layout.footer_return_detail_layout, (ViewGroup) mRecyclerView.getParent(), false);
        tvReturnType = view.findViewById(R.id.tvReturnType);
        tvApplyTime = view.findViewById(R.id.tvApplyTime);
        tvReturnNumber = view.findViewById(R.id.tvReturnNumber);
        tvReturnCause = view.findViewById(R.id.tvReturnCause);
        tvReturnExplain = view.findViewById(R.id.tvReturnExplain);
        rv_images = view.findViewById(R.id.rv_images);
        rv_images.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        return view;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tvConsentReturn:
                showConfirmDialog();
                break;
            case R.id.tvRefuseApplyr:
                showAuditReasonDialog();
                break;
            case R.id.tv_refundLogistics:
                startActivity(LogisticsDetailedActivity.obtainIntent(getContext(), refundDetailId));
                break;
        }

    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onShowError(int code, String msg) {
        EToastUtil.toastShortMessage(this, msg);
    }

    @Override
    public void showOrderDetail(OrderDetailResponse response) {

    }

    @Override
    public void setRefundDetail(RefundDetailBean refundDetailBean) {
        tvAddressName.setText(refundDetailBean.getUserName());
        tvAddressPhone.setText(refundDetailBean.getPhone());
        tvReturnMoney.setText(StringUtils.changeF2Y(refundDetailBean.getRefundFee(), 2));
        refundType = refundDetailBean.getRefundType();
        refundDetailId = refundDetailBean.getRefundDetailId();
        refundStatus = refundDetailBean.getRefundStatus();
        if (refundDetailBean.getLastConsultItem() != null) {
            // The message can contain HTML markup and is shown as styled text.
            tvLogisticsDetail.setText(Html.fromHtml(refundDetailBean.getLastConsultItem().getMessage()));
            tvLogisticsDate.setText(refundDetailBean.getLastConsultItem().getCreateTime());
        }

        if (refundDetailBean.getDefaultAddress() != null) {
            RefundDetailBean.DefaultAddress defaultAddress = refundDetailBean.getDefaultAddress();
            if (defaultAddress.getStreetName() != null) {
                tvAddressInfo.setText(defaultAddress.getProvinceName() + defaultAddress.getCityName() + defaultAddress.getDistrictName() + defaultAddress.getStreetName() + defaultAddress.getAddress());

            } else {
                tvAddressInfo.setText(defaultAddress.getProvinceName() + defaultAddress.getCityName() + defaultAddress.getDistrictName() + defaultAddress.getAddress());

            }
            addressId = refundDetailBean.getDefaultAddress().getAddressId();
        }

        // refundType 1 is return with refund, which shows the return address and the send-back
        // step. Any other value is refund only, which hides both.
        if (refundType == 1) {//判断是仅退款还是退货退款
            ll_return_address.setVisibility(View.VISIBLE);
            tvReturnType.setText("退货退款");
            showHeaderReturnProgressView(getReturnProgress(refundStatus), false);
            // From status 2 on, the return address can no longer be changed, so the picker is
            // hidden and the return logistics can be viewed. At status 3 the buyer has sent return
            // logistics, so reject is removed.
            if (refundStatus >= 2) {
                tv_select_address.setVisibility(View.GONE);
                if (refundStatus == 3) {//判断用户是否提交退货物流
                    tvRefuseApplyr.setVisibility(View.GONE);
                }
                tv_refundLogistics.setVisibility(View.VISIBLE);
            } else {
                tv_select_address.setVisibility(View.VISIBLE);
            }
        } else {
            ll_return_address.setVisibility(View.GONE);
            tvReturnType.setText("退款");
            showHeaderReturnProgressView(getReturnProgress(refundStatus), true);
            tv_select_address.setVisibility(View.GONE);
        }

        // Statuses 5 and 7 hide the step bar with INVISIBLE, which keeps its space in the header.
        if (refundStatus == 5 || refundStatus == 7) {
            ll_progress.setVisibility(View.INVISIBLE);
        } else {
            ll_progress.setVisibility(View.VISIBLE);
        }
        showHeaderView(refundStatus);

        // Statuses 1 and 3 show the bottom menu. For a return at status 4, only the logistics
        // button stays in it. Buttons set GONE in this method are not set VISIBLE again when it
        // runs after a reload.
        if (refundStatus == 1 || refundStatus == 3) {
            llbottomMenu.setVisibility(View.VISIBLE);
        } else if (refundStatus == 4 && refundType == 1) {//退货退款在状态4时显示底部菜单，但隐藏同意与拒绝按钮
            tvRefuseApplyr.setVisibility(View.GONE);
            tvConsentReturn.setVisibility(View.GONE);
            llbottomMenu.setVisibility(View.VISIBLE);
        } else {
            llbottomMenu.setVisibility(View.GONE);
        }

        tvApplyTime.setText(refundDetailBean.getApplyTime());
        tvReturnNumber.setText(refundDetailBean.getRefundDetailId());
        tvReturnCause.setText(refundDetailBean.getRefundReasonDescription());
        tvReturnExplain.setText(refundDetailBean.getRefundDescription());

        if (refundDetailBean.getImages().size() != 0) {
            rv_images.setVisibility(View.VISIBLE);
            // A new adapter is built on every detail load, replacing the previous one.
            imagesAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_image, refundDetailBean.getImages()) {
                @Override
                protected void convert(BaseViewHolder helper, String imageUrl) {
                    Log.d("RefundDetail", "change");
                    ImageView image = helper.getView(R.id.adapter_image);
                    ImageLoader.getInstance().dispalyCenterCrop(imageUrl, image, 5);
                }
            };
            // Wraps each URL in an ImageBean in the same order as the list, so the clicked
            // position indexes the same image in PhotosListActivity.
            List<ProductListBean.ImageBean> imagesList = new ArrayList<>();
            for (int i = 0; i < refundDetailBean.getImages().size(); i++) {
                ProductListBean.ImageBean imageBean = new ProductListBean.ImageBean();
                imageBean.setUrl(refundDetailBean.getImages().get(i));
                imagesList.add(imageBean);
            }
            imagesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ProductListBean productListBean = new ProductListBean();
                    productListBean.setImages(imagesList);
                    startActivity(PhotosListActivity.obtainIntent(getContext(), productListBean, position));
                }
            });
            rv_images.setAdapter(imagesAdapter);
        } else {
            rv_images.setVisibility(View.GONE);
        }
        Log.d("RefundDetail", "图片===" + refundDetailBean.getImages().size() + " " + rv_images.getVisibility());
        List<RefundOrderSpuResponse> refundOrderSpuResponses = new ArrayList<>();
        // The detail holds a single goods entry, which is wrapped in a list. setNewData replaces
        // the rows while the headers and footer stay.
        refundOrderSpuResponses.add(refundDetailBean.getRefundSpuInfo());
        showGoods(refundOrderSpuResponses);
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
        // Records the time each time the screen resumes.
        orderCurrent = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    @Override
    public void cancelOrderSuccess() {
        EToastUtil.toastShortMessage(this, "取消订单成功");
        EventBus.getDefault().post(new Events<>("order_refresh", 1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Events event) {

    }

    private void showGoods(List<RefundOrderSpuResponse> goodsList) {
        mRefundDetailAdapter.setNewData(goodsList);
    }

    private void showHeaderView(int orderStatus) {
        tvStatusTitle.setText(mPresenter.getOrderStatus(orderStatus));
    }

    /**
     * Returns false only for orderStatus -2, -1 and 0, and true for every other value.
     */
    private boolean isShowRefund(int orderStatus) {
        boolean isShowRefund = true;
        if (orderStatus == -2 || orderStatus == -1 || orderStatus == 0) {
            isShowRefund = false;
        }
        return isShowRefund;
    }

    /**
     * Maps refundStatus to five step flags, one per header step. For example, status 2 gives
     * {true, true, false, false, false}, so the first two steps are marked. Statuses 4 and 7 mark
     * all five. Statuses 5 and 6, and any value not listed, leave all five false.
     */
    private boolean[] getReturnProgress(int mStatus) {
        Log.d("getReturnProgress", "  === " + mStatus + " ==== ");
        boolean[] mProgress = {false, false, false, false, false};
        switch (mStatus) {
            case 0:
            case 1:
                mProgress = new boolean[]{true, false, false, false, false};
                break;
            case 2:
                mProgress = new boolean[]{true, true, false, false, false};
                break;
            case 3:
                mProgress = new boolean[]{true, true, true, false, false};
                break;
            case 4:
            case 7:
                mProgress = new boolean[]{true, true, true, true, true};
                break;
            case 5:
            case 6:
                break;

        }
        return mProgress;
    }

    /**
     * Only turns steps on: a flag that is false leaves that step's line and icon as they already
     * were, so a later call with fewer steps does not clear marks set earlier. When hide is true
     * the send-back step is set GONE and is not made visible again here.
     */
    private void showHeaderReturnProgressView(boolean[] mProgress, boolean hide) {
        Log.d("getReturnProgress", "all=== " + mProgress[0] + " " + mProgress[1] + " " + mProgress[2] + " " + mProgress[3] + " " + mProgress[4] + " ");
        if (mProgress[0]) {
            view_line0.setBackgroundColor(getResources().getColor(R.color.color_white));
            iv_header0.setBackground(getResources().getDrawable(R.drawable.icon_pointer_progress_header_check));
        }
        if (mProgress[1]) {
            view_line1_left.setBackgroundColor(getResources().getColor(R.color.color_white));
            iv_header1.setBackground(getResources().getDrawable(R.drawable.icon_pointer_progress_header_check));
            view_line1_right.setBackgroundColor(getResources().getColor(R.color.color_white));
        }

        if (mProgress[2]) {
            view_line2_left.setBackgroundColor(getResources().getColor(R.color.color_white));
            iv_header2.setBackground(getResources().getDrawable(R.drawable.icon_pointer_progress_header_check));
            view_line2_right.setBackgroundColor(getResources().getColor(R.color.color_white));
        }

        if (mProgress[3]) {
            view_line3_left.setBackgroundColor(getResources().getColor(R.color.color_white));
            iv_header3.setBackground(getResources().getDrawable(R.drawable.icon_pointer_progress_header_check));
            view_line3_right.setBackgroundColor(getResources().getColor(R.color.color_white));
        }

        if (mProgress[4]) {
            view_line4.setBackgroundColor(getResources().getColor(R.color.color_white));
            iv_header4.setBackground(getResources().getDrawable(R.drawable.icon_pointer_progress_header_check));

        }

        if (hide) {
            cl_send_back_goods.setVisibility(View.GONE);
        }

    }


    @Override
    public void postApproveRefundSucced(int type) {
        // Type 0 comes from the reject dialog and closes the screen. Other types come from
        // confirmDialog's approve path, so confirmDialog already exists when it is dismissed, and
        // the detail is then reloaded.
        if (type == 0) {
            EToastUtil.toastShortMessage(getContext(), "提交成功");
            finish();
        } else {
            confirmDialog.dismiss();//隐藏弹窗
            mPresenter.getOrderDetail(skuId, spuId, orderItemId);
        }

        // Tells other subscribers that a refund result was posted.
        EventBus.getDefault().post(new Events("result_refund"));
    }

    @Override
    public void postApproveRefundFail(String msg) {
        EToastUtil.toastShortMessage(getContext(), msg);
    }


    @Override
    public void refundResult(int code, String msg) {
        // Called after confirmRefund, which only confirmDialog's listener triggers, so the dialog
        // has been created. REFRESH_FRAGMENT is posted whether the call succeeded or not.
        confirmDialog.dismiss();//隐藏弹窗
        if (code == 200) {
            mPresenter.getOrderDetail(skuId, spuId, orderItemId);//重新刷新界面
        } else {
            EToastUtil.toastShortMessage(getContext(), msg);
        }
        EventBus.getDefault().post(new Events("REFRESH_FRAGMENT"));

    }


    private void showAuditReasonDialog() {
        if (auditReasonDialog == null) {
            auditReasonDialog = new RefundAuditReasonDialog(this);
        }
        // One dialog instance is reused across clicks, and its listener is replaced on each show.
        auditReasonDialog.setCanceledOnTouchOutside(false);
        auditReasonDialog.setConfirmBtnText("继续");
        auditReasonDialog.setListener(new RefundAuditReasonDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(View view, String content) {
                // Empty reason text is rejected and the dialog stays open. A non-empty reason
                // sends a reject (type 0) with no address.
                if (StringUtils.isEmpty(content)) {
                    EToastUtil.toastShortMessage(getContext(), "内容不能为空");
                } else {
                    mPresenter.postApproveRefund(refundDetailId, "", 0, content);//拒绝退款
                    auditReasonDialog.dismiss();
                }

            }

            @Override
            public void onCancelClick(View view) {

            }
        });
        auditReasonDialog.show();


    }


    private void showConfirmDialog() {
        Log.d("chooseAddress", "id=== " + addressId);
        if (confirmDialog == null) {
            confirmDialog = new CommonTextDialog(this);
            // Title, message and button text are chosen only when the dialog is first created.
            // Later shows reuse that text even if refundType or refundStatus have changed since.
            if (refundType == 1 && refundStatus == 1) {
                confirmDialog.setTitle("退货申请");
                confirmDialog.setConfirmBtnText("确认");
                confirmDialog.setMessageText("退货地址选择后不可更改\n是否继续?");
            } else {
                confirmDialog.setMessageText("确定后退款金额将退回买家账户\n是否继续?");
                confirmDialog.setConfirmBtnText("确定退款");
            }

            confirmDialog.setCanceledOnTouchOutside(false);
        }
        // The listener is set again on every show, so it reads the current refundType and
        // refundStatus even though the dialog text was fixed when it was first built.
        confirmDialog.setListener(new OnDialogClickListener() {
            @Override
            public void onConfirmClick(View view, Object data) {
                Log.d("showConfirmDialog", "confirm showConfirmDialog:" + refundType + " " + refundStatus);
                if (refundType == 1) {
                    // For a return (type 1), status 2 and above confirms receipt and refunds, and
                    // status 0 or 1 approves the return using addressId. Negative statuses send
                    // nothing.
                    if (refundStatus >= 2) {
                        mPresenter.confirmRefund(refundDetailId);//商戶確認收貨并退款
                    } else if (refundStatus == 0 || refundStatus == 1) {
                        mPresenter.postApproveRefund(refundDetailId, addressId, 1, "");//同意退货
                    }
                } else {
                    mPresenter.confirmRefund(refundDetailId);//商戶確認收貨并退款
                }


            }

            @Override
            public void onCancelClick(View view) {

            }
        });
        confirmDialog.show();
    }


    /**
     * Elapsed time is current minus mDate in milliseconds, formatted by Kits.getStringHourMin. For
     * example, current 10,000,000 and mDate 6,400,000 give 3,600,000 ms, which is one hour. The
     * result is negative if mDate is later than current.
     */
    private String outTimeString(long current, long mDate) {
        Log.d("showOrderDetail2", current + "  === " + mDate);
        long outTime = current - mDate;
        Log.d("showOrderDetail2", Kits.getStringHourMin(outTime) + "  === ");
        return Kits.getStringHourMin(outTime);
    }

    /**
     * Same difference as outTimeString, but formatted by Kits.getStringDayHour.
     */
    private String outTimeStringDay(long current, long mDate) {
        Log.d("showOrderDetail2", current + "  === " + mDate);
        long outTime = current - mDate;
        Log.d("showOrderDetail2", Kits.getStringHourMin(outTime) + "  === ");
        return Kits.getStringDayHour(outTime);
    }
}
