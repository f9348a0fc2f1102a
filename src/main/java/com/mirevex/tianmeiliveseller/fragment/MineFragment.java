package com.mirevex.tianmeiliveseller.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.activity.ModifyUserInfoActivity;
import com.mirevex.tianmeiliveseller.activity.SetActivity;
import com.mirevex.tianmeiliveseller.base.BaseMvpFragment;
import com.mirevex.tianmeiliveseller.bean.user.UserBaseInfo;
import com.mirevex.tianmeiliveseller.contract.MyIndexContract;
import com.mirevex.tianmeiliveseller.presenter.MyIndexPresenter;
import com.mirevex.tianmeiliveseller.utils.ImageLoader;
import com.mirevex.tianmeiliveseller.utils.Persist;

/**
 * 我的
 */
public class MineFragment extends BaseMvpFragment<MyIndexPresenter> implements MyIndexContract.View, View.OnClickListener {


    private final String TAG = "MineFragment";
    private UserBaseInfo userBaseInfo;
    private ImageView iv_store;
    private TextView tvStoreName, tvStoreNumber;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyIndexPresenter();

    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }


    @Override
    protected void initView(View view) {
        iv_store = view.findViewById(R.id.iv_store);
        tvStoreName = view.findViewById(R.id.tv_store_name);
        tvStoreNumber = view.findViewById(R.id.tv_store_number);

        view.findViewById(R.id.rl_set).setOnClickListener(this);
        view.findViewById(R.id.rl_store).setOnClickListener(this);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setMoreAction() {
        super.prepareAction();
        ImmersionBar.with(getActivity()).statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }


    @Override
    public void onShowError(int code, String error) {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_set:
                //设置
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;

            case R.id.rl_store:
                //修改用户信息
                startActivity(new Intent(getActivity(), ModifyUserInfoActivity.class));

                break;

            default:

                break;

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        userBaseInfo = new Gson().fromJson(Persist.getUserBaseInfo(), UserBaseInfo.class);

        if (userBaseInfo != null) {
            ImageLoader.getInstance().dispalyCenterCrop(userBaseInfo.getHeadThumb(), iv_store, 10);
            tvStoreName.setText(userBaseInfo.getStoreName());
            tvStoreNumber.setText(userBaseInfo.getStoreId());

        } else {
            Log.d(TAG, "userBaseInfo is null");
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        Log.d(TAG, "userBaseInfo hidden " + hidden);

        if (!hidden) {

            userBaseInfo = new Gson().fromJson(Persist.getUserBaseInfo(), UserBaseInfo.class);

            if (userBaseInfo != null) {
                ImageLoader.getInstance().dispalyCenterCrop(userBaseInfo.getHeadThumb(), iv_store, 10);
                tvStoreName.setText(userBaseInfo.getStoreName());
                tvStoreNumber.setText(userBaseInfo.getStoreId());

            } else {
                Log.d(TAG, "userBaseInfo is null");
            }

        }
    }
}
