/*
 * Adds no requests of its own; it only binds MessageContract's view to the RxPresenter base.
 */
package com.mirevex.tianmeiliveseller.presenter;

import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.contract.MessageContract;

public class MessagePresenter extends RxPresenter<MessageContract.View> implements MessageContract.Present {
}
