/*
 * Shows the shipping track for either one order item or one refund. Which of the two obtainIntent
 * factories built the intent decides whether initPresenter asks the presenter for order or refund
 * logistics. The presenter answers through setLogistics, which fills the header views and appends
 * the track entries to the list that backs the RecyclerView adapter. Because setLogistics writes
 * to views and the list created in initView, those must exist before a response arrives. A copy
 * icon puts the shown tracking number on the system clipboard.
 */
package com.mirevex.tianmeiliveseller.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.bean.order.LogisticsDetailResponse;
import com.mirevex.tianmeiliveseller.bean.order.LogisticsItem;
import com.mirevex.tianmeiliveseller.contract.LogisticsDetailedContract;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.presenter.LogisticsDetailedPresenter;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.utils.ImageLoader;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

import java.util.ArrayList;
import java.util.List;

public class LogisticsDetailedActivity extends BaseMvpActivity<LogisticsDetailedPresenter> implements LogisticsDetailedContract.View {
    private RecyclerView rv_logistics;
    private BaseQuickAdapter adapter;
    private List<LogisticsItem> logisticsItemList;
    private ImageView iv_copy;
    private TopbarTransparentView topbar;
    private ImageView iv_mainView;
    private TextView tv_status, tv_company, tv_logisticsNo;

    /**
     * Builds the intent for an order item's shipment; it sets no "refundId" extra, so
     * initPresenter takes the order branch.
     */
    public static Intent obtainIntent(Context context, String orderId, String itemId) {
        Intent intent = new Intent(context, LogisticsDetailedActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_item_id", itemId);
        return intent;
    }

    /**
     * Builds the intent for a refund's shipment; a non-empty refundId sends initPresenter to
     * getRefundLogistics instead.
     */
    public static Intent obtainIntent(Context context, String refundId) {
        Intent intent = new Intent(context, LogisticsDetailedActivity.class);
        intent.putExtra("refundId",refundId);
        return intent;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LogisticsDetailedPresenter();
        // TextUtils.isEmpty is true for both a missing and an empty extra, so an intent carrying
        // refundId "" falls back to the order request, with order_id and order_item_id then null.
        if(TextUtils.isEmpty(getIntent().getStringExtra("refundId"))){
            mPresenter.getLogistics(getIntent().getStringExtra("order_id"), getIntent().getStringExtra("order_item_id"));
        }else{
            mPresenter.getRefundLogistics(getIntent().getStringExtra("refundId"));
        }
    }

    @Override
    protected void initView() {
        logisticsItemList = new ArrayList<>();
        topbar = findViewById(R.id.topbar);
        iv_mainView = findViewById(R.id.iv_mainView);
        tv_status = findViewById(R.id.tv_status);
        tv_company = findViewById(R.id.tv_company);
        tv_logisticsNo = findViewById(R.id.tv_logisticsNo);
        iv_copy = findViewById(R.id.iv_copy);
        iv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tracking number that is still empty, because nothing has loaded yet or the
                // response held a blank value, is not copied and no toast appears.
                if(tv_logisticsNo.getText().length() == 0){
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                if (clipboard != null) {
                    // Copies the text exactly as shown in the view, which is the expressNo that
                    // setLogistics set.
                    clipboard.setPrimaryClip(ClipData.newPlainText("Label", tv_logisticsNo.getText()));
                    EToastUtil.toastShortMessage(getContext(), "复制成功");
                }
            }
        });

        rv_logistics = findViewById(R.id.rv_logistics);
        rv_logistics.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same list object as logisticsItemList, so setLogistics can change
        // that list and only has to notify, with no new adapter.
        adapter = new BaseQuickAdapter<LogisticsItem, BaseViewHolder>(R.layout.adapter_logistics_detailed, logisticsItemList) {
            @Override
            protected void convert(BaseViewHolder helper, LogisticsItem item) {
                // Each row shows one track entry: its status memo, station text and time.
                helper.setText(R.id.tv_status, item.getStatusMemo())
                        .setText(R.id.tv_msg, item.getAcceptStation())
                        .setText(R.id.tv_create, item.getAcceptTime());
            }
        };
        rv_logistics.setAdapter(adapter);

        topbar.setListener(new TopbarClickListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void prepareAction() {
        super.prepareAction();
        // Gives a white status bar with dark icons and lays the content out below it.
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_logistics_detailed;
    }

    @Override
    public void onShowError(int code, String msg) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setLogistics(LogisticsDetailResponse body) {
        Log.d("物流信息", body.getExpressNo() + " " + body.getLogisticName());
        ImageLoader.getInstance().dispalyCenterCrop(body.getPicUrl(), iv_mainView, 5);
        tv_company.setText(body.getLogisticName());
        tv_logisticsNo.setText(body.getExpressNo());
        // Appends rather than replaces, so a second response would add its entries after the
        // first; body.getResult() must not be null, or addAll throws.
        logisticsItemList.addAll(body.getResult());
        adapter.notifyDataSetChanged();
    }
}
