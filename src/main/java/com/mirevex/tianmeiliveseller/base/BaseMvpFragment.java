package com.mirevex.tianmeiliveseller.base;

import android.os.Bundle;

/**
 * Presenter wiring for fragments: attached in initData after initView, detached in onDestroyView,
 * so the presenter follows the view's lifetime.
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView{

    protected T mPresenter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        //初始化presenter
        initPresenter();
        //绑定View
        if (null != mPresenter) {
            mPresenter.attachView(BaseMvpFragment.this);
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    protected abstract void initPresenter();
}
