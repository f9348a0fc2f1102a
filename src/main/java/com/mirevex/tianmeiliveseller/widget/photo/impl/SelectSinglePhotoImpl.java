/*
 * Starts the system screens for one picture. from() fixes the activity, then pickFromAlbum,
 * pickFromCapture or crop each fire one intent for a result. That activity's onActivityResult
 * tells the three apart by these request codes.
 */
package com.mirevex.tianmeiliveseller.widget.photo.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.mirevex.tianmeiliveseller.utils.MediaUtil;
import com.mirevex.tianmeiliveseller.widget.photo.inter.ISelectSinglePhoto;
import com.mirevex.tianmeiliveseller.widget.photo.options.CropOptions;

import java.io.File;

/**
 * Picks one picture through the system's album, camera and crop screens. The results come back to
 * the activity given to from() under the request codes below.
 */
public class SelectSinglePhotoImpl implements ISelectSinglePhoto {
    public static final int REQUEST_PICK_FROM_ALBUM = 12289;
    public static final int REQUEST_PICK_FROM_CAPTURE = 12290;
    public static final int REQUEST_CROP = 12291;

    private Activity activity;

    @Override
    public void from(Context context) {
        // Must run before the pick and crop methods, which all use this activity; a Context that
        // is not an Activity throws ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public void pickFromCapture(File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full picture to this file's URI, so the caller reads the file
        // rather than the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, MediaUtil.getUriByPath(activity, file));
        // Lets the camera app write to that content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_PICK_FROM_CAPTURE);
    }

    @Override
    public void pickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_FROM_ALBUM);
    }

    @Override
    public void crop(Uri uri, CropOptions cropOptions) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // The crop app has to read the source URI and write to the output URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", cropOptions.getAspectX());
        intent.putExtra("aspectY", cropOptions.getAspectY());
        intent.putExtra("outputX", cropOptions.getOutputX());
        intent.putExtra("outputY", cropOptions.getOutputY());
        intent.putExtra("scale", true);
        // With return-data false, the cropped picture goes to the output URI and not into the
        // result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOptions.getOutputUri());
        // Passes "JPEG", the enum constant's name.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}
