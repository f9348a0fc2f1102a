/*
 * A callback with no arguments for a click on the top bar's right image.
 */
package com.mirevex.tianmeiliveseller.listener;

public interface TopbarRightImageListener {
    void rightImageOnClick();
}
