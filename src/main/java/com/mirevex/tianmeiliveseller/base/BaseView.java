package com.mirevex.tianmeiliveseller.base;

import android.content.Context;

/**
 * View contract: coded error reporting and access to a Context.
 */
public interface BaseView {

    void onShowError(int resultCode, String msg);

    Context getContext();

}
