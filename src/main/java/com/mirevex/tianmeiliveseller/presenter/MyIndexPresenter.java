/*
 * Holds no requests; it only ties MyIndexContract's view and presenter types to RxPresenter.
 */
package com.mirevex.tianmeiliveseller.presenter;

import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.contract.MyIndexContract;

public class MyIndexPresenter extends RxPresenter<MyIndexContract.View> implements MyIndexContract.Presenter {
}
