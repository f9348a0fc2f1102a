/*
 * Lists the seller's orders for one tab, chosen by the int type passed to newInstance and mapped
 * by the presenter to an order status. Pages come through OrderManagePresenter. page holds the
 * last page asked for, and each request pre-increments it. showOrderList replaces the list on page
 * 1 and appends otherwise, and resetPage rolls page back on failure. Row buttons open detail,
 * refund and logistics screens, or a shipping dialog whose courier fields can be filled from a
 * camera scan. EventBus events from other screens reload the matching tabs.
 */
package com.mirevex.tianmeiliveseller.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.activity.LogisticsDetailedActivity;
import com.mirevex.tianmeiliveseller.activity.ScanActivity;
import com.mirevex.tianmeiliveseller.activity.order.OrderDetailActivity;
import com.mirevex.tianmeiliveseller.activity.order.ReturnDetailActivity;
import com.mirevex.tianmeiliveseller.adapter.order.OrderManageAdapter;
import com.mirevex.tianmeiliveseller.base.BaseMvpFragment;
import com.mirevex.tianmeiliveseller.bean.Events;
import com.mirevex.tianmeiliveseller.bean.order.OrderItem;
import com.mirevex.tianmeiliveseller.bean.order.OrderResponse;
import com.mirevex.tianmeiliveseller.bean.order.OrderTab;
import com.mirevex.tianmeiliveseller.constants.Constants;
import com.mirevex.tianmeiliveseller.contract.order.OrderManageContract;
import com.mirevex.tianmeiliveseller.presenter.order.OrderManagePresenter;
import com.mirevex.tianmeiliveseller.utils.DensityUtils;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.widget.OrderShipDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderManageFragment extends BaseMvpFragment<OrderManagePresenter> implements OrderManageContract.View {
    private static final String ARG_TYPE = "type";

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private List<OrderItem> dataList;
    private OrderManageAdapter adapter;
    /**
     * Latest shipping dialog; scan results and courier lookups are written into it.
     */
    private OrderShipDialog orderShipDialog;

    /**
     * Number of the last page requested; 0 means none yet, so the first ++page asks for page 1.
     */
    private int page = 0;

    /**
     * Tab type taken from the arguments; orderStatus holds the presenter's status value for it.
     */
    private int type = 0;
    private int orderStatus = 0;

    /**
     * Stores type in the arguments so that prepareAction can read it back, including after the
     * fragment is recreated.
     */
    public static OrderManageFragment newInstance(int type) {
        OrderManageFragment fragment = new OrderManageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OrderManagePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.common_recycler_swipe2;
    }

    @Override
    protected void prepareAction() {
        super.prepareAction();
        // Without arguments, type stays 0.
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_TYPE, 0);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Registers the @Subscribe handlers below; the status lookup uses mPresenter, so
        // initPresenter must have run first.
        EventBus.getDefault().register(this);
        orderStatus = mPresenter.getOrderStatus(type);

    }

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Pull-to-refresh turns load-more off while it runs and restarts from page 1;
        // showOrderList or resetPage turns it back on.
        refreshLayout.setOnRefreshListener(() -> {
            adapter.setEnableLoadMore(false);
            page = 0;
            mPresenter.getOrderList(orderStatus, ++page, Constants.APP_LIST_PAGE_SIZE);
        });

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.color_f5)
                .size(DensityUtils.dp2px(getActivity(), 5))
                .build());

        initAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new OrderManageAdapter(dataList, type);
        // The lambda's adapter parameter hides the field, so this.adapter is used to read the
        // clicked item. Types 2 and 4 open the detail as a refund application.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderItem orderItem = this.adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tvOrderDetail:
                    boolean isApplyRefund = false;
                    if(type == 2 || type == 4){
                        isApplyRefund = true;
                    }
                    startActivity(OrderDetailActivity.obtainIntent(getActivity(), orderItem.getOrderId(), orderItem.getItemId(), orderItem.getStatus(),isApplyRefund));
                    break;

                case R.id.tvShip:
                    showShipDialog(orderItem, position);
                    break;

                case R.id.tvRefund:
                    // Only the first detail line's sku and spu are used, so the order needs at
                    // least one detail entry.
                    Log.d("OrderManageFragment","sku==="+orderItem.getOrderDetailList().get(0).getSkuId()+" "+orderItem.getOrderDetailList().get(0).getSpuId());
                    startActivity(ReturnDetailActivity.obtainIntent(context, orderItem.getOrderDetailList().get(0).getSkuId(), orderItem.getOrderDetailList().get(0).getSpuId(),
                            orderItem.getOrderId(), orderItem.getItemId(), orderItem.getStatus(), true,true));
                    break;

                case R.id.tvLogisticsDetail:
                    startActivity(LogisticsDetailedActivity.obtainIntent(getActivity(), orderItem.getOrderId(), orderItem.getItemId()));
                    break;
            }
        });
        // Each load-more asks for the page after the last one requested.
        adapter.setOnLoadMoreListener(() -> mPresenter.getOrderList(orderStatus, ++page, Constants.APP_LIST_PAGE_SIZE), recyclerView);
        adapter.setEmptyView(getEmptyView());
    }

    /**
     * Creates a new dialog each time and keeps it in orderShipDialog so scan results reach the one
     * on screen. The row position travels with the ship request so that sendDeliverSuccess can
     * remove that row.
     */
    private void showShipDialog(OrderItem orderItem, int position) {
        orderShipDialog = new OrderShipDialog(getActivity());
        orderShipDialog.setCallback(new OrderShipDialog.Callback() {
            @Override
            public void onConfirmClick(View view, String company, String deliverCode) {
                orderShipDialog.dismiss();
                mPresenter.sendDeliver(orderItem.getItemId(), deliverCode, company, position);
            }

            @Override
            public void onCancelClick(View view) {
                orderShipDialog.dismiss();
            }

            @Override
            public void onScan() {
                scan();
            }
        });
        orderShipDialog.show();
    }

    /**
     * Package-private so that OrderManageFragmentPermissionsDispatcher can call it once camera and
     * storage access are granted.
     */
    void showCamera() {
        startActivity(new Intent(getActivity(), ScanActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can open the scanner when its own request is
        // answered.
        OrderManageFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void scan() {
        OrderManageFragmentPermissionsDispatcher.showCameraWithPermissionCheck(this);
    }

    private View getEmptyView() {
        return getLayoutInflater().inflate(R.layout.empty_order_layout, (ViewGroup) recyclerView.getParent(), false);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setMoreAction() {
        // Initial load: shows the spinner and fetches page 1, since page starts at 0.
        adapter.disableLoadMoreIfNotFullPage();
        refreshLayout.setRefreshing(true);
        mPresenter.getOrderList(orderStatus, ++page, Constants.APP_LIST_PAGE_SIZE);
    }

    @Override
    public void showOrderList(OrderResponse.OrderData orderData) {
        // Page 1 comes from the initial load, pull-to-refresh or an event reload; it ends the
        // spinner, turns load-more back on and posts the tab's total for its counter.
        if (page == 1) {
            refreshLayout.setRefreshing(false);//移除下拉刷新的进度
            adapter.setEnableLoadMore(true);
            // 更新订单数量
            EventBus.getDefault().post(new Events<>("order_tab_num", new OrderTab(type, orderData.getTotalCount())));
        }

        List<OrderItem> newList = orderData.getData();
        // Page 1 replaces the list; later pages are appended.
        if (page == 1) {
            adapter.setNewData(newList);
        } else {
            adapter.addData(newList);
        }
        // With pageCount 3, pages 1 and 2 leave load-more active and page 3 ends it.
        if(page < orderData.getPageCount()){
            adapter.loadMoreComplete();
        }else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void sendDeliverSuccess(int position) {
        // Drops the shipped row, then posts order_refresh with 4 so the tab whose type is 4
        // reloads; onOrderRefresh compares that int to type.
        adapter.remove(position);
        EventBus.getDefault().post(new Events<>("order_refresh", 4));
        EToastUtil.toastShortMessage(context, "发货成功");
    }

    @Override
    public void getCoderSuccessful(String result) {
        // Reads shipperCode from the lookup JSON; optString gives an empty string when the key is
        // missing, and a parse failure leaves the dialog unchanged.
        try {
            JSONObject jsonObject = new JSONObject(result);
            String deliverCompany = jsonObject.optString("shipperCode");
            if (orderShipDialog != null) {
                orderShipDialog.setDeliverCompany(deliverCompany);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    //获取数据异常刷新
    @Override
    public void resetPage() {
        // Runs when a request fails: it undoes the pre-increment so the next request asks for the
        // same page again, so a failed load of page 3 sets page back to 2. The page > 0 check
        // keeps it from going below 0.
        if (page == 1) {
            refreshLayout.setRefreshing(false);//移除下拉刷新的进度
            adapter.setEnableLoadMore(true);
        }
        if (page > 0)
            page--;
    }

    /**
     * Both subscribers take the same Events type, so every Events post reaches each of them and
     * each filters on the id. Only the tab whose type equals the posted int reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderRefresh(Events events) {
        if ("order_refresh".equals(events.getId())) {
            if ((int)events.getEvent() == type) {
                page = 0;
                mPresenter.getOrderList(orderStatus, ++page, Constants.APP_LIST_PAGE_SIZE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanSuccess(Events events) {
        // The scanned code is also sent to getCoder, whose answer fills the courier company in
        // getCoderSuccessful.
        if ("scan_success".equals(events.getId()) && orderShipDialog != null) {
            String result = (String) events.getEvent();
            mPresenter.getCoder(result);
            // orderShipDialog is set only by showShipDialog; the scanned code fills that dialog,
            // and tabs that never opened one leave the event alone.
            orderShipDialog.setScanResult(result);
        } else if ("result_refund".equals(events.getId())) {
            // A refund result reloads only the tab of type 1, while REFRESH_FRAGMENT reloads every
            // tab.
            if (type == 1) {
                page = 0;
                mPresenter.getOrderList(orderStatus, ++page, Constants.APP_LIST_PAGE_SIZE);
            }
        } else if ("REFRESH_FRAGMENT".equals(events.getId())) {
            page = 0;
            mPresenter.getOrderList(orderStatus, ++page, Constants.APP_LIST_PAGE_SIZE);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onShowError(int code, String errMsg) {

    }

    @Override
    public void showLoading() {

    }
}
