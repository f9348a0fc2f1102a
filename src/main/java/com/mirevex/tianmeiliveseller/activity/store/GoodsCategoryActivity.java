/*
 * Lets the user pick a three-level goods category and reports the choice through EventBus before
 * closing. A horizontal tab row shows one title per level reached, and the list below shows the
 * entries of the current level, category_position. Tapping an entry at level 0 or 1 fills the next
 * level from the tree in categoryList, using the row indices saved in itemIndex, and moves on.
 * Tapping at level 2 posts the name and id. A search instead flattens every returned third-level
 * category into "first>second>third" rows, with their ids kept in a parallel list, and jumps
 * straight to level 2. The presenter also loads the store payment order on start and on restart.
 */
package com.mirevex.tianmeiliveseller.activity.store;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.bean.Events;
import com.mirevex.tianmeiliveseller.bean.store.GoodsCategory;
import com.mirevex.tianmeiliveseller.bean.store.StorePaymentOrder;
import com.mirevex.tianmeiliveseller.bean.user.UserBaseInfo;
import com.mirevex.tianmeiliveseller.contract.GoodsCategoryContract;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.presenter.store.GoodsCategoryPresenter;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsCategoryActivity extends BaseMvpActivity<GoodsCategoryPresenter> implements GoodsCategoryContract.View {

    private TopbarTransparentView topbar_layout;
    private EditText et_search;
    private TextView tv_search;
    private RecyclerView rv_category,rv_category_detailed;
    private LinearLayout ll_tips;
    private BaseQuickAdapter adapterCategory,adapterDetailed;
    /**
     * categoryListTitle backs the tab row and categoryListItem backs the lower list. categoryList1
     * to categoryList3 hold the names for each level. searchCategoryList holds ids in the same
     * order as the search rows and is empty outside search mode.
     */
    private List<String> categoryListTitle,categoryListItem,categoryList1,categoryList2,categoryList3,searchCategoryList;
    /**
     * The tree from the last getCategorySuc; nodes are reached through itemIndex, for example
     * {3,1,0} gives categoryList.get(3).getSecondCategoryList().get(1).
     */
    private List<GoodsCategory> categoryList;
    /**
     * category_position is the current level (0 to 2) and also the highlighted tab;
     * detailed_position is the ticked row in the lower list, where -1 means none.
     */
    private int category_position =0,detailed_position = -1;
    /**
     * Stores the row chosen at each level, so going back to a tab can tick that row again and the
     * tree can be walked down to the chosen node.
     */
    private int[] itemIndex = {0,0,0};
    private UserBaseInfo info;
    /**
     * Filled from the payment order in setOpenStoreOrder.
     */
    private int verfiyStatus;

    public static Intent obtainIntent(Context context){
        return new Intent(context,GoodsCategoryActivity.class);
    }

    @Override
    protected void initPresenter() {
        // Loads the full tree (empty keyword, not a search) and the store payment order.
        mPresenter = new GoodsCategoryPresenter();
        mPresenter.getGoodsCategory("",false);
        mPresenter.openStorePaymentOrder();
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
    protected void initView() {
        info = new Gson().fromJson(Persist.getUserBaseInfo(),UserBaseInfo.class);
        topbar_layout = findViewById(R.id.topbar_layout);
        et_search = findViewById(R.id.et_search);
        tv_search = findViewById(R.id.tv_search);
        rv_category = findViewById(R.id.rv_category);
        rv_category_detailed = findViewById(R.id.rv_category_detailed);
        ll_tips = findViewById(R.id.ll_tips);

        // Tabs run sideways; the detail list is vertical.
        rv_category.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        rv_category_detailed.setLayoutManager(new LinearLayoutManager(this));

        // The adapters wrap these exact list objects, so they must exist before initAdapter, and
        // later updates must use clear/addAll rather than reassignment or the adapters would keep
        // showing stale lists.
        categoryListTitle = new ArrayList<>();
        categoryListItem = new ArrayList<>();
        categoryList1 = new ArrayList<>();
        categoryList2 = new ArrayList<>();
        categoryList3 = new ArrayList<>();
        categoryList = new ArrayList<>();
        searchCategoryList = new ArrayList<>();

        initListener();
        initAdapter();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches the payment order again each time the screen returns to the foreground.
        mPresenter.openStorePaymentOrder();
    }

    @Override
    public void onBackPressed() {
        // While search results are shown, Back returns to the full tree and reloads it instead of
        // closing. The search rows go at once, so none is tapped as a first-level row meanwhile.
        if (ll_tips.getVisibility() == View.VISIBLE){
            ll_tips.setVisibility(View.GONE);
            rv_category.setVisibility(View.VISIBLE);
             // Resets to level 0 with no tick; the reload with isSearch false rebuilds the
             // first-level list and the single tab.
             category_position =0;
             detailed_position = -1;
            categoryListItem.clear();
            adapterDetailed.notifyDataSetChanged();
            mPresenter.getGoodsCategory("",false);
        }else {
            this.finish();
        }

    }

    private void initAdapter(){
        adapterCategory = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_goods_category_item,categoryListTitle) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_goodsCategoryItem,item );
                // Highlights the tab whose index equals the current level.
                if (helper.getAdapterPosition()==category_position){
                    helper.setTextColor(R.id.tv_goodsCategoryItem,getResources().getColor(R.color.color_33));
                    helper.getView(R.id.vBottomLine).setVisibility(View.VISIBLE);
                }else {
                    helper.setTextColor(R.id.tv_goodsCategoryItem,getResources().getColor(R.color.color_66));
                    helper.getView(R.id.vBottomLine).setVisibility(View.INVISIBLE);
                }
            }
        };

        adapterDetailed = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_goods_category_detail,categoryListItem) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

                helper.setText(R.id.tv_categoryDetailed,item);
                // The tick shows only on the row at detailed_position, so -1 ticks nothing.
                if (helper.getAdapterPosition() == detailed_position){
                    helper.getView(R.id.iv_isChoose).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.iv_isChoose).setVisibility(View.GONE);
                }
            }
        };

        adapterCategory.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a tab returns to that level: it restores the level's list and drops the
                // tabs for deeper levels. With 3 tabs, tapping tab 0 removes index 2 and then 1,
                // highest first, so the second index is still valid.
                categoryListItem.clear();
                if (position == 0){
                    categoryListItem.addAll(categoryList1);
                    if (categoryListTitle.size()==3){
                        categoryListTitle.remove(2);
                        categoryListTitle.remove(1);
                    }else if (categoryListTitle.size() == 2){
                        categoryListTitle.remove(1);
                    }
                }else if(position == 1){
                    categoryListItem.addAll(categoryList2);
                    if (categoryListTitle.size() == 3){
                        categoryListTitle.remove(2);
                    }
                }else {
                    categoryListItem.addAll(categoryList3);
                }
                // Ticks the row chosen earlier at this level again.
                detailed_position = itemIndex[position];
                category_position = position;
                adapterCategory.notifyDataSetChanged();
                adapterDetailed.notifyDataSetChanged();

            }
        });

        adapterDetailed.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // At levels 0 and 1, the tab of the current level takes the chosen name as its
                // title.
                if (category_position != 2){
                    categoryListTitle.set(category_position,categoryListItem.get(position));//标题刷新
                }
                itemIndex[category_position] = position;
                // The new level starts with no row ticked.
                detailed_position = -1;
                if (category_position == 0){
                    categoryListTitle.set(0,categoryList1.get(position));
                    category_position = 1;
                    categoryList2.clear();
                    // Builds the second level from the chosen first-level node.
                    for (GoodsCategory.SecondCategoryListBean item : categoryList.get(position).getSecondCategoryList()) {
                        categoryList2.add(item.getCategoryName());
                    }
                    // Adds a placeholder second tab the first time; otherwise it overwrites the
                    // existing second tab with the first entry of the new list.
                    if (categoryListTitle.size() <2){
                        categoryListTitle.add("二级类目");
                    }else {
                        categoryListTitle.set(1,categoryList2.get(0));
                    }

                    categoryListItem.clear();
                    categoryListItem.addAll(categoryList2);
                }else if (category_position == 1){
                    category_position = 2;
                    categoryList3.clear();

                    // Walks the tree with the saved first- and second-level indices to reach the
                    // chosen second-level node.
                    for (GoodsCategory.SecondCategoryListBean.ThirdCategoryListBean item : categoryList.get(itemIndex[0]).getSecondCategoryList().get(itemIndex[1]).getThirdCategoryList()) {
                        categoryList3.add(item.getCategoryName());
                    }
                    // Same pattern as for level two: it adds a third placeholder tab once, and
                    // afterwards overwrites it.
                    if (categoryListTitle.size() < 3){
                        categoryListTitle.add("三级类目");
                    }else {
                        categoryListTitle.set(2,categoryList3.get(0));
                    }


                    categoryListItem.clear();
                    categoryListItem.addAll(categoryList3);

                }else {//三级类目选择
                    // At level 2 the name is posted first, then the id under a separate event key.
                    Log.d("GoodsChoose",categoryListItem.get(position));
                    EventBus.getDefault().post(new Events<>("goods_category_choose",categoryListItem.get(position)));
                    // In browse mode the id comes from the tree; in search mode it comes from the
                    // parallel id list at the same position, since each search row matches one id.
                    if (searchCategoryList.size() == 0){
                        EventBus.getDefault().post(new Events<>("goods_category_choose_id",String.valueOf(categoryList.get(itemIndex[0]).getSecondCategoryList().get(itemIndex[1]).getThirdCategoryList().get(position).getCategoryId())));
                    }else {
                        EventBus.getDefault().post(new Events<>("goods_category_choose_id",searchCategoryList.get(position)));
                    }

                    finish();
                }
                // Both lists redraw after each tap so the tab titles, highlight and entries match
                // the new level.
                adapterCategory.notifyDataSetChanged();
                adapterDetailed.notifyDataSetChanged();


            }
        });

        rv_category.setAdapter(adapterCategory);
        rv_category_detailed.setAdapter(adapterDetailed);

    }

    private void initListener(){
        topbar_layout.setListener(new TopbarClickListener() {
            @Override
            public void onLeftClick(View view) {
                GoodsCategoryActivity.this.finish();
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searches with the typed keyword; an empty keyword also goes through the search
                // path in getCategorySuc.
                mPresenter.getGoodsCategory(et_search.getText().toString(),true);
            }
        });
    }


    @Override
    public void getCategorySuc(List<GoodsCategory> data,boolean isSearch) {
        // Each response replaces every list and resets the tab row to the single first-level
        // title, whatever state the screen was in before.
        categoryListItem.clear();
        searchCategoryList.clear();
        categoryList.clear();
        categoryList1.clear();
        categoryListTitle.clear();
        categoryListTitle.add("一级类目");
        categoryList.addAll(data);
        if (!isSearch){
            for (GoodsCategory item : categoryList) {
                categoryList1.add(item.getCategoryName());
            }
            ll_tips.setVisibility(View.GONE);
            categoryListItem.addAll(categoryList1);
        }else {
            // A search with an empty box behaves like a normal load but also shows the tab row
            // again.
            if (et_search.getText().toString().length() == 0){
                category_position = 0;
                for (GoodsCategory item:categoryList){
                    categoryList1.add(item.getCategoryName());
                }
                ll_tips.setVisibility(View.GONE);
                rv_category.setVisibility(View.VISIBLE);
                categoryListItem.addAll(categoryList1);
            }else {
                // Setting level 2 makes any tap on a result row take the final-selection branch,
                // which reads its id from searchCategoryList.
                category_position = 2;
                rv_category.setVisibility(View.GONE);
                ll_tips.setVisibility(View.VISIBLE);
                for(GoodsCategory item:data){
                    for (GoodsCategory.SecondCategoryListBean item2:item.getSecondCategoryList()){
                        for (int j = 0; j < item2.getThirdCategoryList().size(); j++) {
                            // Each third-level entry becomes one row, for example
                            // "Food>Snacks>Nuts", with its id added at the same index.
                            categoryListItem.add(searchResult(item.getCategoryName(),item2.getCategoryName(),item2.getThirdCategoryList().get(j).getCategoryName()));
                            searchCategoryList.add(String.valueOf(item2.getThirdCategoryList().get(j).getCategoryId()));
                        }

                    }
                }
            }
            // Clears the box after every search response.
            et_search.setText("");
        }

        Log.d("getCategorySuc","size==="+categoryList.size()+" "+categoryList2.size());
        adapterDetailed.notifyDataSetChanged();
        adapterCategory.notifyDataSetChanged();
    }

    public String searchResult(String firstName,String secondName,String thirdName){
        // Joins the three names with ">" and no spaces, for example ("A","B","C") gives "A>B>C".
        return new StringBuilder(firstName).append(">").append(secondName).append(">").append(thirdName).toString();
    }

    @Override
    public void setOpenStoreOrder(StorePaymentOrder order) {
        verfiyStatus = order.getVerfiyStatus();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_category;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onShowError(int errorCode, String errorMsg) {

    }
}
