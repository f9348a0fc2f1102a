// Stand-in for TUIKit's PhotoView (OnMatrixChangedListener): told the displayed picture's rectangle after each zoom or pan.
package com.tencent.qcloud.tim.uikit.component.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
