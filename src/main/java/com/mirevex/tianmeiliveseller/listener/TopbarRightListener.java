/*
 * A callback with no arguments for a click on the top bar's right element.
 */
package com.mirevex.tianmeiliveseller.listener;

public interface TopbarRightListener {
    void rightOnClick();
}
