// Stand-in for Tencent TUIKit (TUIKitLog): writes to logcat from the level GeneralConfig sets.
package com.tencent.qcloud.tim.uikit.utils;

import android.util.Log;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class TUIKitLog {
    public static void i(String tag, String msg) {
        if (TUIKit.getConfigs().getGeneralConfig().getLogLevel() <= Log.INFO) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (TUIKit.getConfigs().getGeneralConfig().getLogLevel() <= Log.ERROR) {
            Log.e(tag, msg);
        }
    }
}
