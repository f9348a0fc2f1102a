/*
 * Shows one tab of a seller's goods list, chosen by the type given to newInstance, and loads it 10
 * items per page through the presenter with the current search keyword. The field page holds the
 * last page asked for. Every request pre-increments it, showGoodsList replaces the list on page 1
 * and appends otherwise, and resetPage steps it back. Row buttons open audit-reason, delete or
 * shelf-change dialogs, or start AddGoodsActivity for editing. Counts and reload requests pass
 * between tab fragments over the default EventBus, which this fragment joins in initData and
 * leaves in onDestroy.
 */
package com.mirevex.tianmeiliveseller.fragment.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.activity.store.AddGoodsActivity;
import com.mirevex.tianmeiliveseller.adapter.store.GoodsManageAdapter;
import com.mirevex.tianmeiliveseller.base.BaseMvpFragment;
import com.mirevex.tianmeiliveseller.bean.Events;
import com.mirevex.tianmeiliveseller.bean.GoodsItem;
import com.mirevex.tianmeiliveseller.bean.SellerShopCount;
import com.mirevex.tianmeiliveseller.bean.store.GoodsManageResponse;
import com.mirevex.tianmeiliveseller.bean.store.event.ManageTab;
import com.mirevex.tianmeiliveseller.contract.store.GoodsManageContract;
import com.mirevex.tianmeiliveseller.listener.OnDialogClickListener;
import com.mirevex.tianmeiliveseller.presenter.store.GoodsManagePresenter;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.utils.StringUtils;
import com.mirevex.tianmeiliveseller.widget.CommonTextDialog2;
import com.mirevex.tianmeiliveseller.widget.GoodAuditReasonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsManageFragment extends BaseMvpFragment<GoodsManagePresenter> implements GoodsManageContract.View {
    private static final String ARG_TYPE = "GoodsManage_type";
    /**
     * Tab type, which also filters incoming events. 1 is the on-sale tab and 3 the tab whose goods
     * can be put back on sale. It stays 1 when no argument is set.
     */
    private int manageType = 1;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private GoodsManageAdapter adapter;
    private List<GoodsItem> dataList;

    private CommonTextDialog2 confirmDialog;
    private GoodAuditReasonDialog auditReasonDialog;

    /**
     * Total from the latest page load, lowered by one for each shelf change in reauditSpuSuccess.
     */
    private int totalCount = 0;

    /**
     * Last page number requested. 0 means none yet, so the ++page in each request makes the first
     * one ask for page 1.
     */
    private int page = 0;
    /**
     * Search keyword sent with every request; only onSearchGoods changes it.
     */
    private String keyWord = "";

    public static GoodsManageFragment newInstance(int type) {
        GoodsManageFragment fragment = new GoodsManageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void prepareAction() {
        super.prepareAction();
        if (getArguments() != null) {
            manageType = getArguments().getInt(ARG_TYPE, 1);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GoodsManagePresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Paired with the unregister in onDestroy, so both @Subscribe methods get events from here
        // until the fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A showing dialog is dismissed because it is bound to this fragment's context.
        if (null != confirmDialog) {
            if (confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            confirmDialog = null;
        }
        if (null != auditReasonDialog && auditReasonDialog.isShowing()) {
            auditReasonDialog.dismiss();
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(View mContentView) {
        refreshLayout = mContentView.findViewById(R.id.refreshLayout);
        recyclerView = mContentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(() -> {
            // Load-more is switched off during a pull refresh so a concurrent load-more cannot
            // move page while page 1 is being fetched. showGoodsList switches it back on when page
            // 1 arrives. The search keyword stays, as for load-more.
            adapter.setEnableLoadMore(false);
            page = 0;
            mPresenter.getSpu(manageType, ++page, 10, keyWord);
        });
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new GoodsManageAdapter(dataList, manageType);
        // Load-more asks for the next page with the same keyword; showGoodsList then decides
        // whether to append and whether more pages remain.
        adapter.setOnLoadMoreListener(() -> mPresenter.getSpu(manageType, ++page, 10, keyWord), recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                // position indexes the adapter's current data, which setNewData and remove keep in
                // step with the rows on screen.
                GoodsItem goodsItem = GoodsManageFragment.this.adapter.getData().get(position);
                if (null == goodsItem) {
                    return;
                }

                switch (view.getId()) {
                    case R.id.rl_ground_content:
                    case R.id.rl_iv_group: {
                        // Rejected goods (audit status -1) show the rejection reason. Other
                        // statuses open nothing here.
                        if (goodsItem.getAuditStatus() == -1) {
                            showAuditReasonDialog(goodsItem);
                        } else if (goodsItem.getAuditStatus() == 1) {
                            goodsItem.getState();
                        }
                    }
                    break;
                    case R.id.tvReadReason: {
                        if (goodsItem.getAuditStatus() == -1) {
                            showAuditReasonDialog(goodsItem);
                        }
                    }
                    break;
                    // Delete and shelf change share one confirm dialog, told apart by type 0 or 1.
                    case R.id.tvDeleteGoods:
                        showConfirmDialog(0, goodsItem, position);
                        break;
                    case R.id.tvOn:
                        showConfirmDialog(1, goodsItem, position);
                        break;
                    case R.id.tvEditGoods:
                        editGoods(goodsItem);
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setEmptyView(getEmptyView());
    }

    /**
     * The dialog is built once and reused. Its listener is replaced on every show, so confirm
     * always edits the item just clicked.
     */
    private void showAuditReasonDialog(GoodsItem goodsItem) {
        if (null == auditReasonDialog) {
            auditReasonDialog = new GoodAuditReasonDialog(context);
        }
        auditReasonDialog.setMessageText(StringUtils.getNotEmptyStr(goodsItem.getAuditResult()));
        auditReasonDialog.setListener(new OnDialogClickListener() {
            @Override
            public void onCancelClick(View view) {

            }

            @Override
            public void onConfirmClick(View view, Object o) {
                auditReasonDialog.dismiss();

                editGoods(goodsItem);
            }
        });

        auditReasonDialog.show();
    }

    /**
     * type 0 deletes and type 1 changes shelf state. position is passed through the presenter so
     * its success callback can remove that row.
     */
    private void showConfirmDialog(final int type, final GoodsItem goodsItem, final int position) {
        if (null == confirmDialog) {
            confirmDialog = new CommonTextDialog2(context);
        }
        // Delete text is the default. Type 1 swaps in the take-off text on tab 1 and the re-list
        // text on tab 3.
        String text = "确认删除商品？";
        if (type == 0) {
        } else if (type == 1) {
            if (manageType == 1) {
                text = "确认下架此商品？";
            } else if (manageType == 3) {
                text = "是否确定重新上架";
            }
        }
        confirmDialog.setMessageText(text);
        // Set on each show so the closure holds this click's item, position and type rather than
        // an earlier one.
        confirmDialog.setListener(new OnDialogClickListener() {

            @Override
            public void onCancelClick(View view) {

            }

            @Override
            public void onConfirmClick(View view, Object o) {
                confirmDialog.dismiss();
                if (type == 0) {
                    mPresenter.deleteSpu(goodsItem.getSpuId(), position);
                } else if (type == 1) {
                    onOffShelf(goodsItem, position);
                }
            }
        });
        confirmDialog.show();
    }

    /**
     * AddGoodsActivity gets the SPU id, the tab type and an auditStatus flag. The flag is 1 when
     * the item's state is 1 or it passed audit (status 1), else 0; for example, state 0 with audit
     * -1 sends 0.
     */
    private void editGoods(GoodsItem goodsItem) {
        Intent intent = new Intent(getActivity(), AddGoodsActivity.class);
        intent.putExtra("spu_id", goodsItem.getSpuId());
        intent.putExtra("GOODS_MANAGE_EDIT_TYPE", manageType);
        if (goodsItem.getState() == 1) {
            intent.putExtra("auditStatus", 1);
        } else {
            if (goodsItem.getAuditStatus() == 1) {
                intent.putExtra("auditStatus", 1);
            } else {
                intent.putExtra("auditStatus", 0);
            }
        }
        startActivity(intent);
    }

    private void onOffShelf(GoodsItem goodsItem, int position) {
        // goods on sale (type 1) are taken off the shelf, others are put back on
        int operate = 1;
        if (manageType == 1) {
            operate = 0;
        }
        mPresenter.reauditSpu(goodsItem.getSpuId(), operate, position);
    }

    private View getEmptyView() {
        // Inflated against the RecyclerView's parent only for layout params and not attached,
        // because the adapter adds the view itself.
        return getLayoutInflater().inflate(R.layout.empty_goods_layout, (ViewGroup) recyclerView.getParent(), false);
    }

    @Override
    protected void setMoreAction() {
        // Posted so the spinner is set once the layout is ready. The first page is requested with
        // the spinner on, and showGoodsList turns it off when page 1 arrives.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                mPresenter.getSpu(manageType, ++page, 10, keyWord);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.common_recycler_swipe2;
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
    public void showGoodsList(GoodsManageResponse goodsManageResponse) {
        GoodsManageResponse.GoodsManage goodsManage = goodsManageResponse.getList();
        // This local shadows the field, which is updated from it below.
        int totalCount = goodsManage.getTotalCount();

        // Ends a pull or initial refresh and turns back on the load-more that the refresh listener
        // switched off.
        if (page == 1 && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        }

        this.totalCount = totalCount;
        // Only page 1 publishes counts: this tab's total, plus the on-sale, in-audit and removed
        // counts for the header.
        if (page == 1) {
            ManageTab manageTab = new ManageTab(manageType, totalCount);
            EventBus.getDefault().post(new Events<>("manage_tab_goods_num", manageTab));

            SellerShopCount sellerShopCount = new SellerShopCount(goodsManageResponse.getSalesCount(),
                    goodsManageResponse.getAuditCount(),
                    goodsManageResponse.getRemovedCount());

            EventBus.getDefault().post(new Events<>("manage_tab_goods_num_2", sellerShopCount));
        }

        List<GoodsItem> itemList = goodsManage.getGoodsItemList();
        if (page == 1) {
            adapter.setNewData(itemList);
        } else {
            adapter.addData(itemList);
        }

        // For example, with pageCount 3, page 2 leaves the footer ready for more, while page 3
        // calls loadMoreEnd so no further load-more is asked for.
        if (page < goodsManage.getPageCount()) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(true);
        }

    }

    @Override
    public void onShowError(int errorCode, String msg) {
        EToastUtil.toastShortMessage(getActivity(), msg);
    }

    @Override
    public void resetPage() {
        // Undoes the pre-increment of a request that delivered nothing, so the next try asks for
        // the same page. For example, page 3 goes back to 2 and the next load-more requests 3
        // again. The value never goes below 0.
        if (page > 0) {
            --page;
        }
        // A failed refresh must also stop the spinner and restore load-more, or the list would
        // stay locked.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void reauditSpuSuccess(int operate, int position) {
        // Removes the row at the position captured when the button was clicked.
        adapter.remove(position);

        if (manageType == 1) {
            // Goods taken off sale land on tab 3, so that tab is told to reload page 1. The tab-3
            // branch below does the reverse for tab 1. This fragment's own subscriber ignores the
            // post because the tab type differs.
            EventBus.getDefault().post(new Events<Integer>("manage_refresh_goods", 3));
            // The loaded total goes down by one for each item that leaves and is never sent below 0.
            if (totalCount > 0) {
                ManageTab manageTab = new ManageTab(manageType, --totalCount);
                EventBus.getDefault().post(new Events<>("manage_tab_goods_num", manageTab));
            }
        } else if (manageType == 3) {

            EventBus.getDefault().post(new Events<Integer>("manage_refresh_goods", 1));
            if (totalCount > 0) {
                ManageTab manageTab = new ManageTab(manageType, --totalCount);
                EventBus.getDefault().post(new Events<>("manage_tab_goods_num", manageTab));
            }
        }
    }

    @Override
    public void deleteSpuSuccess(int position) {
        // Only the row is removed here; unlike a shelf change, no count or other tab is updated.
        adapter.remove(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchGoods(Events events) {
        // Every Events post reaches both subscribers, so each one filters by id first and then by
        // tab type.
        if ("manage_search_goods".equals(events.getId())) {
            ManageTab manageTab = (ManageTab) events.getEvent();
            int tabType = manageTab.getPosition();
            if (manageType == tabType) {
                // The keyword is kept, so later load-more and refresh requests filter the same way
                // until another search replaces it.
                keyWord = manageTab.getKeyWord();
                page = 0;
                mPresenter.getSpu(tabType, ++page, 10, keyWord);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReauditSpuSuccessRefresh(Events events) {
        if ("manage_refresh_goods".equals(events.getId())) {
            int tabType = (int) events.getEvent();
            if (manageType == tabType) {
                // Reloads from page 1 with the current keyword, so a search still in effect stays
                // applied.
                page = 0;
                mPresenter.getSpu(tabType, ++page, 10, keyWord);
            }
        }
    }
}
