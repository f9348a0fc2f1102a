/*
 * Hosts three swipeable tabs of goods lists, each a GoodsManageFragment created with a type code
 * of 1, 2 or 3, and keeps each tab title's count up to date. The tab index and the type code
 * always differ by one: the adapter maps index 0 to type 1, search events send the selected index
 * plus one, and count events arrive with a 1-based position that is turned back into an index.
 * Typing in the search box posts a "manage_search_goods" event over EventBus. Counts come back as
 * "manage_tab_goods_num" or "manage_tab_goods_num_2" events, received while the activity is
 * registered between initData and onDestroy.
 */
package com.mirevex.tianmeiliveseller.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.activity.store.AddGoodsActivity;
import com.mirevex.tianmeiliveseller.base.BaseActivity;
import com.mirevex.tianmeiliveseller.bean.Events;
import com.mirevex.tianmeiliveseller.bean.SellerShopCount;
import com.mirevex.tianmeiliveseller.bean.store.event.ManageTab;
import com.mirevex.tianmeiliveseller.fragment.store.GoodsManageFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsManageActivity extends BaseActivity {

    /**
     * Tab indices used by the adapter; any other index falls to the third tab, which gets type 3.
     */
    public static final int TAB_ON_SALE = 0;
    public static final int TAB_AUDIT = 1;

    private RelativeLayout rlBack;
    private TabLayout tabLayout;
    private ViewPager2 vp;
    private EditText etSearchContent;
    private InputMethodManager imm;

    /**
     * Placeholder titles shown until the first count event arrives. The array length (3) sets the
     * page count in getItemCount, so it must stay in step with tabNameRes.
     */
    private String[] tabNames = new String[]{"在售(0)", "审核(0)", "已下架(0)"};
    /**
     * Format strings indexed by tab index; onTabGoodsTitle fills each one with a single count
     * argument.
     */
    private int[] tabNameRes = new int[]{R.string.goods_on_sale, R.string.goods_audit, R.string.goods_off_shelf};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_manage;
    }

    @Override
    protected void prepareAction() {
        super.prepareAction();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色
                .init();
    }

    @Override
    protected void initView() {
        rlBack = findViewById(R.id.rl_back);
        tabLayout = findViewById(R.id.tabLayout);
        vp = findViewById(R.id.vp);
        etSearchContent = findViewById(R.id.etSearchContent);

        // Must come after the findViewById calls, because it sets the adapter on vp and binds
        // tabLayout to it.
        initViewPageTab();

        //软键盘管理类
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy, so the subscriber stops receiving events once
        // the activity is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViewPageTab() {
        vp.setAdapter(new FragmentStateAdapter(GoodsManageActivity.this) {
            @Override
            public Fragment createFragment(int position) {
                Fragment fragment = null;
                switch (position) {
                    case TAB_ON_SALE:
                        // Type codes are the 1-based tab number: index 0 gives 1, index 1 gives 2,
                        // and index 2, through the default branch, gives 3.
                        fragment = GoodsManageFragment.newInstance(1);
                        break;
                    case TAB_AUDIT:
                        fragment = GoodsManageFragment.newInstance(2);
                        break;
                    default:
                        fragment = GoodsManageFragment.newInstance(3);
                        break;
                }
                return fragment;
            }

            @Override
            public int getItemCount() {
                return tabNames.length;
            }
        });

        // attach() links tabs to pages so that swiping and tapping stay in sync. Tabs start with
        // the placeholder titles until a count event replaces them.
        new TabLayoutMediator(tabLayout, vp, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(tabNames[position]);
            }
        }).attach();
    }

    @Override
    protected void setListener() {
        super.setListener();

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.tvAddGoods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GoodsManageActivity.this, AddGoodsActivity.class));
            }
        });

        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a non-empty field posts a search. Clearing the field posts nothing. The
                // keyboard stays open while typing; the search key hides it.
                boolean hasContent = etSearchContent.getText().length() > 0;
                if (hasContent) {
                    String text = etSearchContent.getText().toString().trim();
                    // The ManageTab position is the selected index plus one, matching the fragment
                    // type codes. For example, typing "cup" on the second tab posts ManageTab(2,
                    // "cup"). The text is trimmed before it is sent.
                    EventBus.getDefault().post(new Events("manage_search_goods", new ManageTab(tabLayout.getSelectedTabPosition() + 1, text)));
                }
            }
        });

        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action hides the keyboard and is consumed by returning true. It posts
                // nothing itself, since searches are already posted as the text changes.
                imm.hideSoftInputFromWindow(etSearchContent.getWindowToken(), 0);
                return true;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabGoodsTitle(Events events) {
        if ("manage_tab_goods_num".equals(events.getId())) {
            ManageTab tabInfo = (ManageTab) events.getEvent();
            // The position arrives 1-based. For example, position 2 with count 5 sets tab index 1
            // to R.string.goods_audit formatted with 5.
            int pos = tabInfo.getPosition() - 1;
            tabLayout.getTabAt(pos).setText(getString(tabNameRes[pos], tabInfo.getCount()));
        } else if ("manage_tab_goods_num_2".equals(events.getId())) {
            // This variant carries all three counts at once and rewrites every tab title in index
            // order.
            SellerShopCount shopCount = (SellerShopCount) events.getEvent();
            tabLayout.getTabAt(0).setText(getString(tabNameRes[0], shopCount.getSalesCount()));
            tabLayout.getTabAt(1).setText(getString(tabNameRes[1], shopCount.getAuditCount()));
            tabLayout.getTabAt(2).setText(getString(tabNameRes[2], shopCount.getRemovedCount()));
        }
    }
}
