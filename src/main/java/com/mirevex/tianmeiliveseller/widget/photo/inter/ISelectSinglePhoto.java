/*
 * Declares how one photo is chosen: set a Context, capture into a File or pick from the album,
 * then crop a Uri.
 */
package com.mirevex.tianmeiliveseller.widget.photo.inter;

import android.content.Context;
import android.net.Uri;

import com.mirevex.tianmeiliveseller.widget.photo.options.CropOptions;

import java.io.File;

/**
 * 选择图片的接口
 */
public interface ISelectSinglePhoto {

    void from(Context context);

    void pickFromCapture(File file);

    void pickFromAlbum();

    void crop(Uri uri, CropOptions cropOptions);
}
