package com.mirevex.tianmeiliveseller.base;

/**
 * Presenter contract: attachView binds a view; detachView releases it.
 */
public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();

}
