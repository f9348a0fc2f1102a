/*
 * An abstract class that subclasses extend to handle a click on the top bar's left view.
 */
package com.mirevex.tianmeiliveseller.listener;

import android.view.View;

public abstract class TopbarClickListener {

    public abstract void onLeftClick(View view);
}
