/*
 * Callbacks for the three choices of the photo-source dialog: album, camera or cancel.
 */
package com.mirevex.tianmeiliveseller.listener;

import android.view.View;

public interface SelectPhotoDialogListener {
    void onAlbumClick(View view);
    void onCameraClick(View view);
    void onCancelClick(View view);
}
