// Stand-in for TUIKit's PhotoView (OnSingleFlingListener): a one-finger fling; true means it was handled.
package com.tencent.qcloud.tim.uikit.component.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
