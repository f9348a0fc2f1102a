/*
 * Shows the refund consult history for one refund detail id as a list that can be pulled to
 * refresh. The presenter is asked for progress through the MVP contract and answers with
 * showRefundProgress or onShowError. Both answers clear the refresh spinner that setMoreAction
 * turns on. The id comes from the intent built by obtainIntent and is the only input each request
 * sends.
 */
package com.mirevex.tianmeiliveseller.activity.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.adapter.order.ReturnProgressAdapter;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.bean.RefundConsultsBean;
import com.mirevex.tianmeiliveseller.bean.RefundProgressBean;
import com.mirevex.tianmeiliveseller.bean.order.LogisticsDetailResponse;
import com.mirevex.tianmeiliveseller.contract.order.ReturnProgressContract;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.presenter.order.ReturnProgressPresenter;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

import java.util.ArrayList;
import java.util.List;

/*退货进度*/
public class ReturnProgressActivity extends BaseMvpActivity<ReturnProgressPresenter> implements View.OnClickListener, ReturnProgressContract.View {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout refreshLayout;
    private TopbarTransparentView topbar;
    /**
     * Initial backing list for the adapter; later loads replace the adapter's data through
     * setNewData.
     */
    private List<RefundConsultsBean> dataList;
    private ReturnProgressAdapter returnProgressAdapter;

    private String orderId = "";
    private String orderItemId = "";
    /**
     * Sent with every progress request; it stays empty if the intent carries no value under this
     * key.
     */
    private String refundDetailId = "";
    private boolean isMerchantRefundDetailActivity = false;


    /**
     * Only the refund detail id is passed; prepareAction reads it back under the same key.
     */
    public static Intent obtainIntent(Context mContext, String refundDetailId) {
        Intent intent = new Intent(mContext, ReturnProgressActivity.class);
        intent.putExtra("refundDetailId", refundDetailId);
        return intent;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_return_progress;
    }

    @Override
    protected void prepareAction() {
        super.prepareAction();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        // getExtras returns null for an intent with no extras, so the activity has to be started
        // with an intent that carries at least one extra, such as the one from obtainIntent.
        refundDetailId = getIntent().getExtras().getString("refundDetailId", "");
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        topbar = findViewById(R.id.topbar_layout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        dataList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        mRecyclerView.setAdapter(returnProgressAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ReturnProgressPresenter();
        // First load; the same request is repeated on each pull to refresh.
        mPresenter.refundProgress(refundDetailId);
    }

    private void initAdapter() {
        returnProgressAdapter = new ReturnProgressAdapter(dataList);
        returnProgressAdapter.openLoadAnimation();
        // The listener calls mPresenter, which is only assigned in initPresenter, so a pull needs
        // that method to have run.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refundProgress(refundDetailId);
            }
        });

    }

    @Override
    protected void setMoreAction() {
        super.setMoreAction();
        // Shows the spinner for the first load; showRefundProgress or onShowError turns it off.
        refreshLayout.setRefreshing(true);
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
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onShowError(int errorCode, String msg) {
        // On failure the current rows stay and only the spinner stops.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showRefundProgress(RefundProgressBean refundProgressBean) {
        // A null response keeps the old rows; otherwise the consult list replaces them, and the
        // spinner stops in both cases.
        if (refundProgressBean != null) {
            returnProgressAdapter.setNewData(refundProgressBean.getRefundConsults());
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public Context getContext() {
        // Gives the presenter this activity as its Context.
        return ReturnProgressActivity.this;
    }

    @Override
    public void showLogistics(LogisticsDetailResponse logisticsDetailResponse) {

    }

}
