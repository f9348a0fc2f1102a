package com.mirevex.tianmeiliveseller.fragment;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.adapter.XFragmentAdapter;
import com.mirevex.tianmeiliveseller.base.BaseMvpFragment;
import com.mirevex.tianmeiliveseller.bean.Events;
import com.mirevex.tianmeiliveseller.contract.MessageContract;
import com.mirevex.tianmeiliveseller.listener.ICommunication;
import com.mirevex.tianmeiliveseller.presenter.MessagePresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息中心主页面
 */
public class MessageFragment extends BaseMvpFragment<MessagePresenter> implements MessageContract.View, ICommunication {

    private final String TAG = "MSGFragment";

    private TabLayout tabLayout;
    private ViewPager vpMsg;

    private ArrayList<Fragment> fragments;


    private String[] titles;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MessagePresenter();
    }

    @Override
    protected void initView(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        vpMsg = view.findViewById(R.id.vpMsg);


        fragments = new ArrayList<>();
        fragments.add(ReceptionFragment.newInstance(0));
        fragments.add(ReceptionFragment.newInstance(1));
        fragments.add(ReceptionFragment.newInstance(2));

        titles = new String[]{"今日接待", "全部会话", "收藏会话"};


        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        tabLayout.setupWithViewPager(vpMsg);

        vpMsg.setAdapter(new XFragmentAdapter(getChildFragmentManager(), fragments, titles));

        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText("" + titles[i]);
        }

        vpMsg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected= " + position);
                EventBus.getDefault().post(new Events<>("REFRESH_DATA", position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setMoreAction() {

    }

    @Override
    public void onShowError(int code, String error) {

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "消息fragment= " + hidden);
        if (!hidden) {
            EventBus.getDefault().post(new Events<>("REFRESH_DATA", vpMsg.getCurrentItem()));
        }
    }

    @Override
    public void communicate(Object o) {
        if (o instanceof Integer) {
            int count = (int) o;
            tabLayout.getTabAt(0).setText(titles[0] + "(" + count + ")");
        }
        ((ICommunication) getActivity()).communicate(o);
    }


}
