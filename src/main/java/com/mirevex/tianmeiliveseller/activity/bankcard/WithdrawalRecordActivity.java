/*
 * Paged list of withdrawal records, loaded 10 at a time from page 1. The page field is incremented
 * before every request, and setMoneyRecord uses page == 1 to replace the list and any other page
 * to append. A swipe refresh sets page back to 0 and asks for page 1. resetPage steps the page
 * back after a failure, so the next load-more asks for the same page again.
 */
package com.mirevex.tianmeiliveseller.activity.bankcard;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.adapter.bankcard.WithdrawalRecordAdapter;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.bean.MultiResult;
import com.mirevex.tianmeiliveseller.bean.bancard.MoneyRecordBean;
import com.mirevex.tianmeiliveseller.contract.bankcard.WithdrawalRecordContract;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.presenter.bankcard.WithdrawalRecordPresenter;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
public class WithdrawalRecordActivity extends BaseMvpActivity<WithdrawalRecordPresenter> implements WithdrawalRecordContract.View, View.OnClickListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private WithdrawalRecordAdapter adapter;
    /**
     * Number of the last requested page; 0 before the first request, so each ++page call yields 1,
     * 2, 3 and so on.
     */
    private int page = 0;
    private List<MoneyRecordBean> dataList;
    private TopbarTransparentView topbar;

    @Override
    protected void prepareAction() {
        super.prepareAction();
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar_layout);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        initRlvAndAdapter();
    }

    private void initRlvAndAdapter() {
        dataList = new ArrayList<>();
        adapter = new WithdrawalRecordAdapter(dataList);
        adapter.setEmptyView(getEmptyView());
        // Load-more asks for the next page; the adapter calls it when the list scrolls to its end.
        adapter.setOnLoadMoreListener(() -> mPresenter.getMoneyRecord(++page, 10), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off during a refresh so a page 2 request cannot race the
                // reload of page 1; it is switched back on when page 1 returns or fails.
                adapter.setEnableLoadMore(false);
                page = 0;
                mPresenter.getMoneyRecord(++page, 10);
            }
        });


    }

    @Override
    protected void setMoreAction() {
        super.setMoreAction();
        // First load: page goes from 0 to 1.
        mPresenter.getMoneyRecord(++page, 10);

    }

    private View getEmptyView() {
        return getLayoutInflater().inflate(R.layout.empty_data_layout_5, (ViewGroup) recyclerView.getParent(), false);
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
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WithdrawalRecordPresenter();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    public static Intent obtainIntent(Context context) {
        return new Intent(context, WithdrawalRecordActivity.class);

    }

    @Override
    public void onShowError(int type, String errorMsg) {
        EToastUtil.toastShortMessage(this, errorMsg);

    }

    //提现记录获取成功
    @Override
    public void setMoneyRecord(MultiResult<List<MoneyRecordBean>> result) {
        // Page 1 answers either the first load or a refresh, so the spinner stops and load-more is
        // turned back on.
        if (page == 1) {
            refreshLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        }

        List<MoneyRecordBean> data = result.getData();
        if (page == 1) {
            dataList.clear();
            dataList.addAll(data);
            // The adapter gets the response list, while dataList holds its own copy of the items.
            adapter.setNewData(data);
        } else {
            dataList.addAll(data);
            adapter.addData(data);
        }

        // E.g. with a page count of 3, pages 1 and 2 leave load-more active and page 3 shows the
        // end row.
        if (page < result.getPageCount()) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void resetPage() {
        // A failed first page only stops the spinner; the list keeps what it showed before.
        if (page == 1) {
            refreshLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            // A later page failed: the load-more row offers to ask for it again.
            adapter.loadMoreFail();
        }
        // E.g. page 2 fails, page drops to 1, and the next load-more asks for page 2 again; the
        // check keeps page from going below 0.
        if (page > 0) {
            --page;
        }
    }
}
