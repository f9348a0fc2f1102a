/*
 * A contract for getting one photo: it is given a Context, can capture into a File or pick from
 * the album, and can crop a Uri using CropOptions.
 */
package com.mirevex.tianmeiliveseller.listener;

import android.content.Context;
import android.net.Uri;

import com.mirevex.tianmeiliveseller.widget.photo.options.CropOptions;

import java.io.File;

public interface ISelectSinglePhoto {

    void from(Context context);

    void pickFromCapture(File iconFile);

    void crop(Uri orgUri, CropOptions options);

    void pickFromAlbum();
}
