/*
 * Hosts the seller's three main tabs (store, message and mine) as fragments stacked in one
 * container. A tap on the bottom bar shows the matching fragment, hides the rest and recolours the
 * bar. The tags array is the shared key between creating the fragments in initView and finding
 * them again in onClick. Fragments report an unread count through communicate, which drives the
 * badge. The activity also registers the stored user phone as a push alias, and it needs two back
 * presses within two seconds before it exits.
 */
package com.mirevex.tianmeiliveseller.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.bean.order.OrderUserCenterCountResponse;
import com.mirevex.tianmeiliveseller.fragment.MessageFragment;
import com.mirevex.tianmeiliveseller.fragment.MineFragment;
import com.mirevex.tianmeiliveseller.fragment.StoreFragment;
import com.mirevex.tianmeiliveseller.listener.ICommunication;
import com.mirevex.tianmeiliveseller.push.TagAliasOperatorHelper;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.utils.Persist;

import java.util.List;

public class MainActivity extends BaseMvpActivity<BasePresenter> implements View.OnClickListener, ICommunication {
    private FrameLayout fl_container;
    private LinearLayout ll_store, ll_mine;
    private ImageView iv_store, iv_message, iv_mine;
    private TextView tv_store, tv_message, tv_mine, tv_unread;
    private RelativeLayout rl_message;

    private FragmentTransaction transaction;
    /**
     * These strings double as fragment tags: index 0 is store, 1 is message and 2 is mine. onClick
     * matches fragments by these exact strings, so their order and text must stay in step with the
     * add calls.
     */
    private String[] tags = {"店铺", "消息", "我的"};
    /**
     * Holds the time of the last back press that showed the exit hint; the starting value 0 makes
     * the first press always show the hint.
     */
    private long firstTime = 0;

    public static Intent ObtainIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void initView() {
        fl_container = findViewById(R.id.fl_container);

        ll_store = findViewById(R.id.ll_store);
        iv_store = findViewById(R.id.iv_store);
        tv_store = findViewById(R.id.tv_store);
        rl_message = findViewById(R.id.rl_message);
        iv_message = findViewById(R.id.iv_message);
        tv_message = findViewById(R.id.tv_message);
        tv_unread = findViewById(R.id.tv_unread);
        ll_mine = findViewById(R.id.ll_mine);
        iv_mine = findViewById(R.id.iv_mine);
        tv_mine = findViewById(R.id.tv_mine);

        //加载fragment，店铺最后添加
        transaction = getSupportFragmentManager().beginTransaction();
        // A later view in a FrameLayout draws on top, so the store fragment added last covers the
        // other two. Nothing is hidden here, so the other two stay attached underneath.
        // After a recreation the fragment manager has already restored the three tabs.
        if (getSupportFragmentManager().findFragmentByTag(tags[0]) == null) {
            transaction.add(R.id.fl_container, new MineFragment(), tags[2]);
            transaction.add(R.id.fl_container, new MessageFragment(), tags[1]);
            transaction.add(R.id.fl_container, new StoreFragment(), tags[0]);
        }
        // commitAllowingStateLoss does not throw when the activity's state has already been saved,
        // but this transaction may then be lost on restore. It also commits when nothing was
        // added.
        transaction.commitAllowingStateLoss();

        ll_store.setOnClickListener(this);
        rl_message.setOnClickListener(this);
        ll_mine.setOnClickListener(this);
        // Sets the push alias every time the view is initialised.
        initAlias();
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onShowError(int code, String msg) {

    }

    @Override
    public void onBackPressed() {
        // Example: firstTime 0, a press at t=10000 gives a difference of at least 2000, so the
        // toast shows and firstTime becomes 10000. A press at 11500 gives 1500, so finishAffinity
        // closes this activity and the ones below it in the task that share its affinity. A press
        // at 12500 instead would show the toast again and restart the window.
        if (System.currentTimeMillis() - firstTime >= 2000) {
            EToastUtil.toastShortMessage(getContext(), getString(R.string.click_finish));
            firstTime = System.currentTimeMillis();
        } else {
            finishAffinity();
        }
    }

    @Override
    public void onClick(View v) {
        // Every fragment in the manager is shown if its tag matches the tapped tab and hidden
        // otherwise; each one must carry a tag, since getTag() is dereferenced without a check.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        transaction = getSupportFragmentManager().beginTransaction();
        switch (v.getId()) {
            case R.id.ll_store://店铺
                for (int i = 0; i < fragmentList.size(); i++) {
                    Fragment fragment = fragmentList.get(i);
                    if (fragment.getTag().equals(tags[0])) {
                        transaction.show(fragment);
                        // The bar is recoloured only when a fragment with the matching tag is
                        // found; if none is, all fragments are hidden and the bar keeps its old
                        // look.
                        iv_store.setImageDrawable(getDrawable(R.drawable.store_selected));
                        tv_store.setTextColor(getResources().getColor(R.color.color_f54f82));
                        iv_message.setImageDrawable(getDrawable(R.drawable.message_unselected));
                        tv_message.setTextColor(getResources().getColor(R.color.color_88));
                        iv_mine.setImageDrawable(getDrawable(R.drawable.mine_unselected));
                        tv_mine.setTextColor(getResources().getColor(R.color.color_88));
                    } else {
                        transaction.hide(fragment);
                    }
                }
                break;
            case R.id.rl_message://消息
                for (int i = 0; i < fragmentList.size(); i++) {
                    Fragment fragment = fragmentList.get(i);
                    if (fragment.getTag().equals(tags[1])) {
                        transaction.show(fragment);
                        iv_store.setImageDrawable(getDrawable(R.drawable.store_unselected));
                        tv_store.setTextColor(getResources().getColor(R.color.color_88));
                        iv_message.setImageDrawable(getDrawable(R.drawable.message_selected));
                        tv_message.setTextColor(getResources().getColor(R.color.color_f54f82));
                        iv_mine.setImageDrawable(getDrawable(R.drawable.mine_unselected));
                        tv_mine.setTextColor(getResources().getColor(R.color.color_88));
                    } else {
                        transaction.hide(fragment);
                    }
                }
                break;
            case R.id.ll_mine://我的
                for (int i = 0; i < fragmentList.size(); i++) {
                    Fragment fragment = fragmentList.get(i);
                    if (fragment.getTag().equals(tags[2])) {
                        transaction.show(fragment);
                        iv_store.setImageDrawable(getDrawable(R.drawable.store_unselected));
                        tv_store.setTextColor(getResources().getColor(R.color.color_88));
                        iv_message.setImageDrawable(getDrawable(R.drawable.message_unselected));
                        tv_message.setTextColor(getResources().getColor(R.color.color_88));
                        iv_mine.setImageDrawable(getDrawable(R.drawable.mine_selected));
                        tv_mine.setTextColor(getResources().getColor(R.color.color_f54f82));
                    } else {
                        transaction.hide(fragment);
                    }
                }
                break;
        }
        // show and hide only change visibility, so the fragments stay added and keep their state
        // while the user switches tabs.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void communicate(Object msg) {
        // Only Integer messages are handled and anything else is ignored. 0 hides the badge; any
        // other value, negatives included, is shown as text, for example 3 becomes "3".
        if (msg instanceof Integer) {
            int unread = (int) msg;
            if (unread == 0) {
                tv_unread.setVisibility(View.GONE);
            } else {
                tv_unread.setVisibility(View.VISIBLE);
                tv_unread.setText(unread + "");
            }

        }
    }

    OrderUserCenterCountResponse orderUserCenterCountResponse ;

    //初始化 别名
    private void initAlias() {
        // Builds a set-alias request that uses the stored user phone as the alias; the helper's
        // shared sequence value goes along with it to handleAction.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_SET); // 修改别名操作
        tagAliasBean.setAlias(Persist.getUserPhone());
        tagAliasBean.setAliasAction(true);

        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }


}
