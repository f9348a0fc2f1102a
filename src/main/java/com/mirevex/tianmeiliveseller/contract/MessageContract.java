package com.mirevex.tianmeiliveseller.contract;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;

/**
 * Declares an empty View and Present pair that adds nothing beyond BaseView and BasePresenter.
 */
public class MessageContract {

    public interface View extends BaseView {

    }

    public interface Present extends BasePresenter<View> {

    }

}
