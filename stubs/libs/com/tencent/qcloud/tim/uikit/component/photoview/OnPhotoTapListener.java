// Stand-in for TUIKit's PhotoView (OnPhotoTapListener): a single tap on the picture, x and y as fractions (0..1) of it.
package com.tencent.qcloud.tim.uikit.component.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
