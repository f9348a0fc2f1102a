/*
 * Puts the album and camera picks behind runtime permissions. Each check runs the pick at once
 * when every listed permission is held; otherwise it requests them under its own code.
 * onRequestPermissionsResult then runs the matching pick only if all of them were granted. A
 * denial does nothing.
 */
package com.mirevex.tianmeiliveseller.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ModifyUserInfoActivityPermissionsDispatcher {

    /**
     * The album flow needs only storage permission. The camera flow needs storage and camera.
     */
    private static final String[] PERMISSION_PICKFROMALBUM = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Codes 3 and 4 tell the two pending requests apart when the result comes back.
     */
    private static final int REQUEST_PICKFROMALBUM = 3;

    private static final String[] PERMISSION_PICKFROMCAPTURE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private static final int REQUEST_PICKFROMCAPTURE = 4;

    private ModifyUserInfoActivityPermissionsDispatcher() {
    }

    static void pickFromAlbumWithPermissionCheck(@NonNull ModifyUserInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PICKFROMALBUM)) {
            target.pickFromAlbum();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_PICKFROMALBUM, REQUEST_PICKFROMALBUM);
        }
    }

    static void pickFromCaptureWithPermissionCheck(@NonNull ModifyUserInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PICKFROMCAPTURE)) {
            target.pickFromCapture();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_PICKFROMCAPTURE, REQUEST_PICKFROMCAPTURE);
        }
    }

    static void onRequestPermissionsResult(@NonNull ModifyUserInfoActivity target, int requestCode, @NonNull int[] grantResults) {
        // Unknown request codes fall through without action.
        switch (requestCode) {
            case REQUEST_PICKFROMALBUM:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.pickFromAlbum();
                }
                break;
            case REQUEST_PICKFROMCAPTURE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.pickFromCapture();
                }
                break;
            default:
                break;
        }
    }
}
