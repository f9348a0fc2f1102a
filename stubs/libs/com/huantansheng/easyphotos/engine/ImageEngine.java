// Stand-in for EasyPhotos (ImageEngine): how the album would draw a picture; the app passes its Glide engine.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
