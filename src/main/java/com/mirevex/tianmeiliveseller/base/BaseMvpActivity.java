package com.mirevex.tianmeiliveseller.base;

/**
 * Adds presenter wiring: initData has the subclass create mPresenter, attaches this activity to
 * it, and onDestroy detaches it.
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

    protected T mPresenter;

    @Override
    protected void initData() {
        initPresenter();
        if (null != mPresenter) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            mPresenter.detachView();
        }
    }

    protected abstract void initPresenter();
}
