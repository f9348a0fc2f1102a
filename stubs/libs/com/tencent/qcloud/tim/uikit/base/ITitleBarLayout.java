// Stand-in for Tencent TUIKit (ITitleBarLayout): the title positions the app passes to TitleBarLayout.setTitle.
package com.tencent.qcloud.tim.uikit.base;

public interface ITitleBarLayout {
    enum POSITION {
        MIDDLE
    }
}
