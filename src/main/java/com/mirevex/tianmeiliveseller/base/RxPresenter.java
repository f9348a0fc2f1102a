/*
 * Gives presenters a view reference and a lazily created CompositeDisposable; subclasses register
 * requests with addDisposable, and detachView drops the view and disposes them all.
 */
package com.mirevex.tianmeiliveseller.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter base: holds the attached view and the requests it started; detaching drops both.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    private CompositeDisposable mCompositeDisposable;

    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Callbacks that arrive after this find mView null.
        this.mView = null;
        if (mCompositeDisposable != null) {
            // clear rather than dispose, so the composite still accepts new disposables if the
            // presenter is attached again.
            mCompositeDisposable.clear();
        }
    }
}
