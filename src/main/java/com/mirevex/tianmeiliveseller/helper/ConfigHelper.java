/*
 * Builds the settings handed to TUIKit: a fresh GeneralConfig with its log level set, placed on
 * the object TUIKitConfigs.getConfigs() returns, which is what the caller receives.
 */
package com.mirevex.tianmeiliveseller.helper;

import android.util.Log;

import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * TUIKit 的配置：TUIKit.init 时传入。
 */
public class ConfigHelper {

    public TUIKitConfigs getConfigs() {
        GeneralConfig config = new GeneralConfig();
        // 只打印 info 及以上的日志
        config.setLogLevel(Log.INFO);
        return TUIKitConfigs.getConfigs().setGeneralConfig(config);
    }
}
