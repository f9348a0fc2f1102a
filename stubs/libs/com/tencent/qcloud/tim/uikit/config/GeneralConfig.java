// Stand-in for Tencent TUIKit (GeneralConfig): the general settings; here the lowest level TUIKitLog writes.
package com.tencent.qcloud.tim.uikit.config;

import android.util.Log;

public class GeneralConfig {
    private int logLevel = Log.INFO;

    public int getLogLevel() {
        return logLevel;
    }

    /** An android.util.Log priority; lower ones are dropped. */
    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
