/*
 * Shows a seller's orders split by status across eight pages, one OrderManageFragment per
 * position, with a tab strip and a classify dialog as the two ways to switch page. Launch data,
 * which is the starting tab and an optional count bundle, arrives through the intent built by
 * obtainIntent. initData reads that data, builds the pager and tabs, then selects the starting
 * tab. The tab listener, the dialog's callback and its dismiss listener all share currentPosition,
 * so the pager and the tab strip stay on the same index. Count updates arrive later over EventBus
 * and rewrite either tab titles or the open dialog's counts.
 */
package com.mirevex.tianmeiliveseller.activity.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.BaseActivity;
import com.mirevex.tianmeiliveseller.bean.Events;
import com.mirevex.tianmeiliveseller.bean.order.OrderTab;
import com.mirevex.tianmeiliveseller.bean.order.OrderUserCenterCountResponse;
import com.mirevex.tianmeiliveseller.fragment.order.OrderManageFragment;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.widget.OrderManageClassifyDialog;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/* 订单管理 */
public class OrderManageActivity extends BaseActivity {
    /**
     * Starting-tab indices for obtainIntent; they match tab and pager positions 0 and 1.
     */
    public static final int TAB_ALL_ORDER = 0;//全部订单
    public static final int TAB_TO_BE_DELIVERED = 1;//待发货

    private TopbarTransparentView topbar;
    private TabLayout tabLayout;
    private LinearLayout llMenuSelect;
    private ViewPager2 vp;
    /**
     * Format strings for the first four tabs, in tab order, used when an event refreshes one of
     * their counts; positions 4 to 7 have no entry here.
     */
    private int[] tabNames = {R.string.all_order, R.string.to_be_delivered, R.string.waiting_for_refund, R.string.waiting_for_pay};
    /**
     * Starting tab read from the intent; it must be 0 to 7 because initData looks that tab up
     * directly.
     */
    private int setCurrentItem = 0;
    private OrderUserCenterCountResponse orderCountBean;
    OrderTab orderTab;
    /**
     * Passed to each new classify dialog; nothing in this class changes it from false.
     */
    private boolean defaultChooseAll = false;
    /**
     * At most one dialog is kept, because showPartShadow dismisses the old one before replacing
     * it; count events for positions 4 and up go only to this instance.
     */
    private OrderManageClassifyDialog orderManageClassifyDialog;
    /**
     * Index last chosen by tab or dialog; the dismiss listener reselects this tab so the strip
     * follows a choice made in the dialog.
     */
    private int currentPosition = 0;

    /**
     * Bundles the starting tab and the counts; the counts may be null, in which case every tab
     * title is filled with 0.
     */
    public static Intent obtainIntent(Context context, int setCurrentItem, OrderUserCenterCountResponse orderUserCenterCountResponse) {
        Intent i = new Intent(context, OrderManageActivity.class);
        i.putExtra("setCurrentItem", setCurrentItem);
        i.putExtra("OrderUserCenterCount", orderUserCenterCountResponse);
        return i;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_manage;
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
    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar_layout);
        tabLayout = findViewById(R.id.tabLayout);
        llMenuSelect = findViewById(R.id.ll_menuSelect);
        vp = findViewById(R.id.vp);
    }

    @Override
    protected void initData() {
        // Pairs with the unregister in onDestroy, so onTabRefreshNum receives count events only
        // while the activity lives.
        EventBus.getDefault().register(this);
        setCurrentItem = getIntent().getIntExtra("setCurrentItem", 0);
        orderCountBean = getIntent().getParcelableExtra("OrderUserCenterCount");
        initViewPageTab();
        // Runs after the tabs and the listener exist. For setCurrentItem 1 this selects the second
        // tab, whose listener moves the pager to page 1. For 0 the tab is already selected, so
        // only the empty reselect callback fires and the pager stays on its default page 0. A
        // value outside 0 to 7 gives a null tab here.
        tabLayout.getTabAt(setCurrentItem).select();
    }

    private void initViewPageTab() {
        vp.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                // Eight pages, one per tab; each page index equals the status index passed to its
                // fragment.
                return 8;
            }

            @Override
            public Fragment createFragment(int position) {
                OrderManageFragment fragment;
                switch (position) {
                    case 0:
                        fragment = OrderManageFragment.newInstance(0);
                        break;
                    case 1:
                        fragment = OrderManageFragment.newInstance(1);
                        break;
                    case 2:
                        fragment = OrderManageFragment.newInstance(2);
                        break;
                    case 3:
                        fragment = OrderManageFragment.newInstance(3);
                        break;
                    case 4:
                        fragment = OrderManageFragment.newInstance(4);
                        break;
                    case 5:
                        fragment = OrderManageFragment.newInstance(5);
                        break;
                    case 6:
                        fragment = OrderManageFragment.newInstance(6);
                        break;
                    case 7:
                        fragment = OrderManageFragment.newInstance(7);
                        break;
                    default:
                        fragment = OrderManageFragment.newInstance(8);
                        break;
                }


                return fragment;
            }
        });

        // The first tab is added as selected before the listener is attached, so adding it does
        // not move the pager; each title is a format string filled with that status's count.
        if (orderCountBean != null) {
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.all_order, orderCountBean.getAllCount())), true);
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.to_be_delivered, orderCountBean.getWaitSendCount())));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.waiting_for_refund, orderCountBean.getWaitRefundCount())));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.waiting_for_pay, orderCountBean.getWaitPayCount())));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.all_refund, orderCountBean.getAllRefundCount())));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.order_success, orderCountBean.getDoneCount())));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.order_fail, orderCountBean.getCloseCount())));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.shipped, orderCountBean.getSendCount())));
        } else {
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.all_order, 0)), true);
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.to_be_delivered, 0)));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.waiting_for_refund, 0)));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.waiting_for_pay, 0)));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.all_refund, 0)));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.order_success, 0)));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.order_fail, 0)));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.shipped, 0)));

        }
        // Keeps the pager on the tab's index, switching without animation.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentPosition = tab.getPosition();
                vp.setCurrentItem(currentPosition, false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Swiping is off, so the page changes only through the tab listener or the dialog
        // callback, which keeps both on the same index.
        vp.setUserInputEnabled(false);

        llMenuSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the dialog anchored to the tab strip, with the currently selected tab
                // passed in as the marked choice.
                showPartShadow(tabLayout, tabLayout.getSelectedTabPosition());
            }
        });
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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showPartShadow(View anchorView, int selectedTabPosition) {
        if (orderManageClassifyDialog != null) {
            orderManageClassifyDialog.dismiss();
        }

        // Built fresh each time from the launch counts and the selected index, not from counts
        // received later by events.
        orderManageClassifyDialog = new OrderManageClassifyDialog(this, defaultChooseAll, orderCountBean, selectedTabPosition);
        orderManageClassifyDialog.setCallback(new OrderManageClassifyDialog.Callback() {
            @Override
            public void onSelect(int position) {
                vp.setCurrentItem(position, false);
                currentPosition = position;
            }
        });
        orderManageClassifyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // A dialog choice such as 5 has already moved the pager; selecting tab 5 here
                // brings the strip in line, and its listener sets the pager to the same page
                // again.
                tabLayout.getTabAt(currentPosition).select();
            }
        });
        orderManageClassifyDialog.show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabRefreshNum(Events event) {
        // Events with any other id are ignored.
        if ("order_tab_num".equals(event.getId())) {
            orderTab = (OrderTab) event.getEvent();
            // Positions 0 to 3 are visible tabs with entries in tabNames. Higher positions are
            // counts shown only inside the classify dialog, once it has been opened.
            if (orderTab.getPosition() < 4) {
                // For example, position 1 with count 5 retitles the second tab with the
                // to-be-delivered format filled with 5.
                tabLayout.getTabAt(orderTab.getPosition()).setText(getString(tabNames[orderTab.getPosition()], orderTab.getCount()));
            } else if (orderManageClassifyDialog != null) {
                Log.d("TabCount", "count===" + orderTab.getCount());

                // If no dialog has been created yet, counts for positions 4 to 7 are dropped.
                orderManageClassifyDialog.setTabCount(orderTab.getPosition(), orderTab.getCount());
            }

        }
    }

}
