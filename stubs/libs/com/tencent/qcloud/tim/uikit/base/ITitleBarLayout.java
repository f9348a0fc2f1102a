// Stand-in for Tencent TUIKit (ITitleBarLayout): the title bar's calls and its title positions.
package com.tencent.qcloud.tim.uikit.base;

import android.view.View;
import android.widget.LinearLayout;

public interface ITitleBarLayout {
    void setOnLeftClickListener(View.OnClickListener listener);

    void setOnRightClickListener(View.OnClickListener listener);

    void setTitle(String title, POSITION position);

    LinearLayout getRightGroup();

    void setLeftIcon(int resId);

    void setRightIcon(int resId);

    enum POSITION {
        MIDDLE
    }
}
