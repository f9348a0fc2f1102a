/*
 * Shows the seller's money-flow records for a date range as a paged list. setMoreAction loads a
 * window ending now, the adapter's load-more callback asks for the next page of the same window,
 * and picking a new range restarts from page 1. Range picking takes two steps: tapping the date
 * row opens the start picker, whose selection stores startTime and opens the end picker. The end
 * picker's selection stores endTime, relabels tv_date and reloads. The page field is shared by
 * requestFlow, setCapitalFlow and onShowError: it is incremented before each request, tested when
 * results arrive and stepped back on failure.
 */
package com.mirevex.tianmeiliveseller.activity.bankcard;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.adapter.bankcard.MoneyLiuShuiAdapter;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.bean.MeidouPageBean;
import com.mirevex.tianmeiliveseller.bean.MultiResult;
import com.mirevex.tianmeiliveseller.bean.bancard.CapitalFlowBean;
import com.mirevex.tianmeiliveseller.contract.bankcard.MoneyFlowContract;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.presenter.bankcard.MoneyFlowPresenter;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.utils.Kits;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 资金流水详情
 */
public class MoneyFlowActivity extends BaseMvpActivity<MoneyFlowPresenter> implements MoneyFlowContract.View, View.OnClickListener {

    private LinearLayout parentDate;
    private TimePickerView pvTime;
    private TimePickerView endPvTime;
    private RecyclerView rlvLiuShui;
    private MoneyLiuShuiAdapter adapter;
    private List<CapitalFlowBean> beanList;
    private TopbarTransparentView topbar;
    /**
     * startTime and endTime are epoch milliseconds. They are set in setMoreAction and overwritten
     * by the two pickers, and load-more always reuses the current pair.
     */
    private long startTime;
    private long endTime;
    /**
     * Holds the last page requested. requestFlow increments it before sending, so the first
     * request asks for page 1, and 0 means "start over". A failed request steps it back.
     */
    private int page = 0;
    private TextView tv_date;

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar_layout);
        parentDate = findViewById(R.id.linearLayout8);
        rlvLiuShui = findViewById(R.id.rlv_liushui);
        tv_date = findViewById(R.id.tv_date);
        // Both pickers are built here. They must exist before the date row's click or the start
        // picker's callback calls show() on them.
        showDateTimePicker("开始时间");
        showDateEndTimePicker("结束时间");
        initRlvAndAdapter();
    }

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
    protected int getContentViewId() {
        return R.layout.activity_money_flow;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MoneyFlowPresenter();
    }

    @Override
    protected void setMoreAction() {
        super.setMoreAction();
        this.endTime = System.currentTimeMillis();
        // The first load covers a fixed 2,592,000,000 ms before now up to now. page is still 0
        // here, so requestFlow asks for page 1.
        this.startTime = System.currentTimeMillis() - 2592000000L;
        requestFlow(this.startTime, this.endTime);
    }

    private void initRlvAndAdapter() {
        beanList = new ArrayList<>();
        adapter = new MoneyLiuShuiAdapter(beanList);
        adapter.setEmptyView(getEmptyView());
        //加载更多监听
        adapter.setOnLoadMoreListener(() -> {
            requestFlow(startTime, endTime);
        }, rlvLiuShui);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rlvLiuShui.setLayoutManager(layoutManager);
        rlvLiuShui.setAdapter(adapter);
    }

    private View getEmptyView() {
        return this.getLayoutInflater().inflate(R.layout.empty_data_layout_5, (ViewGroup) rlvLiuShui.getParent(), false);

    }

    @Override
    protected void setListener() {
        super.setListener();
        parentDate.setOnClickListener(this);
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
    }


    @Override
    public void onShowError(int errorCode, String errorMessage) {
        EToastUtil.toastShortMessage(this, errorMessage);
        // The page asked for did not come: the next request asks for it again, and the load-more
        // row offers that retry.
        page--;
        adapter.loadMoreFail();
    }

    @Override
    public Context getContext() {
        return MoneyFlowActivity.this;
    }

    public static Intent obtainIntent(Context context) {
        return new Intent(context, MoneyFlowActivity.class);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the start picker opens here. The end picker opens from the start picker's
            // callback, so a range is always picked start first.
            case R.id.linearLayout8:
                //显示开始时间选择器
                pvTime.show();
                break;
        }

    }

    /**
     * Each call advances page before building the request; onShowError steps it back if the
     * request fails. Callers that want the first page must reset page to 0 first.
     */
    private void requestFlow(long startTime, long endTime) {
        MeidouPageBean pageBean = new MeidouPageBean();
        // Ten rows per page. setCapitalFlow compares page against the server's pageCount to know
        // when to stop.
        pageBean.setLimit(10);
        pageBean.setPage(++page);
        // The two bounds use different Kits.Date formatters: getStringYmdhms2 for the end and
        // getStringYmdhms for the start. Both are applied to the getYmdhms conversion of the
        // millisecond value.
        pageBean.setToTime(Kits.Date.getStringYmdhms2(Kits.Date.getYmdhms(endTime)));
        pageBean.setFromTime(Kits.Date.getStringYmdhms(Kits.Date.getYmdhms(startTime)));
        mPresenter.capitalflow(pageBean);
    }

    /**
     * 创建开始时间选择器
     */
    private void showDateTimePicker(String title) {
        //时间选择器
        Calendar nowCalendar = Calendar.getInstance();
        Calendar minCalendar = Calendar.getInstance();
        Calendar maxCalendar = Calendar.getInstance();
        // Choices are limited from this fixed minimum up to today's date. setType enables only the
        // year, month and day columns.
        minCalendar.set(2019, 1, 1);
        maxCalendar.set(maxCalendar.get(Calendar.YEAR)
                , maxCalendar.get(Calendar.MONTH)
                , maxCalendar.get(Calendar.DAY_OF_MONTH));
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The start selection is only stored here. Nothing is requested until the end
                // picker's own selection callback runs.
                startTime = date.getTime();
                endPvTime.show();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDate(nowCalendar)
                .setCancelColor(getResources().getColor(R.color.color_66))
                .setSubmitColor(getResources().getColor(R.color.color_main))
                .setBgColor(getResources().getColor(R.color.main_background))
                .setTitleColor(getResources().getColor(R.color.color_33))
                .setTitleBgColor(getResources().getColor(R.color.main_background))
                .setTextColorCenter(getResources().getColor(R.color.color_33))
                .setTextColorOut(getResources().getColor(R.color.color_99))
                .setDividerColor(getResources().getColor(R.color.transparent))
                .setRangDate(minCalendar, maxCalendar)
                .setTitleText(title)
                .setDecorView(null)
                .build();

    }

    private void showDateEndTimePicker(String title) {
        //时间选择器
        Calendar nowCalendar = Calendar.getInstance();
        Calendar minCalendar = Calendar.getInstance();
        Calendar maxCalendar = Calendar.getInstance();
        minCalendar.set(2019, 1, 1);
        maxCalendar.set(maxCalendar.get(Calendar.YEAR)
                , maxCalendar.get(Calendar.MONTH)
                , maxCalendar.get(Calendar.DAY_OF_MONTH));
        endPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Debug log of the picked end date only.
                Log.d("SelectedTime", Kits.Date.getYmd(date.getTime()) + "");
                endTime = date.getTime();
                tv_date.setText(Kits.Date.getYmdDot(startTime) + " — " + Kits.Date.getYmdDot(endTime));
                // Starting a new range drops the old rows and resets page to 0. requestFlow then
                // asks for page 1, and setCapitalFlow replaces the data rather than appending.
                beanList.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                requestFlow(startTime, endTime);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDate(nowCalendar)
                .setCancelColor(getResources().getColor(R.color.color_66))
                .setSubmitColor(getResources().getColor(R.color.color_main))
                .setBgColor(getResources().getColor(R.color.main_background))
                .setTitleColor(getResources().getColor(R.color.color_33))
                .setTitleBgColor(getResources().getColor(R.color.main_background))
                .setTextColorCenter(getResources().getColor(R.color.color_33))
                .setTextColorOut(getResources().getColor(R.color.color_99))
                .setDividerColor(getResources().getColor(R.color.transparent))
                .setRangDate(minCalendar, maxCalendar)
                .setTitleText(title)
                .setDecorView(null)
                .build();
    }

    @Override
    public void setCapitalFlow(MultiResult<List<CapitalFlowBean>> result) {
        List<CapitalFlowBean> data = result.getData();
        // page already holds the number of the page just returned. Page 1 replaces the adapter
        // data, whether for the first load or a fresh range; any later page is appended after the
        // rows already shown.
        if (page == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        // Example: with pageCount 3, pages 1 and 2 call loadMoreComplete so scrolling can fetch
        // more, and page 3 calls loadMoreEnd, which shows the end state instead of asking for
        // more. A pageCount of 0 or 1 ends at page 1.
        if (page < result.getPageCount()) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }
}
