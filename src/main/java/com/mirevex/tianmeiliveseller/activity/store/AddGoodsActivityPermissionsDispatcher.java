/*
 * Runs three media actions of AddGoodsActivity only once the storage permission (and, for taking a
 * picture, the camera permission too) is held. Each ...WithPermissionCheck method calls the action
 * at once if every listed permission is already granted; otherwise it asks the system and tags the
 * request with that action's code. The activity must pass its onRequestPermissionsResult here,
 * where the code chooses which action to resume. The action runs only if every result is granted,
 * and a denial does nothing.
 */
package com.mirevex.tianmeiliveseller.activity.store;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AddGoodsActivityPermissionsDispatcher {
    /**
     * Request codes must stay distinct, because onRequestPermissionsResult tells the three pending
     * actions apart only by this number.
     */
    private static final int REQUEST_OPENALUMBVIDEO = 0;
    private static final int REQUEST_PICKFROMALBUM = 1;
    private static final int REQUEST_TAKEPICTURE = 2;
    private static final String[] PERMISSION_OPENALUMBVIDEO = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] PERMISSION_PICKFROMALBUM = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Taking a picture needs both entries granted; if either is missing, both are requested
     * together.
     */
    private static final String[] PERMISSION_TAKEPICTURE = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"};

    private AddGoodsActivityPermissionsDispatcher() {
    }

    static void pickFromAlbumWithPermissionCheck(AddGoodsActivity addGoodsActivity) {
        if (PermissionUtils.hasSelfPermissions(addGoodsActivity, PERMISSION_PICKFROMALBUM)) {
            addGoodsActivity.pickFromAlbum();
        } else {
            ActivityCompat.requestPermissions(addGoodsActivity, PERMISSION_PICKFROMALBUM, REQUEST_PICKFROMALBUM);
        }
    }

    static void takePictureWithPermissionCheck(AddGoodsActivity addGoodsActivity) {
        if (PermissionUtils.hasSelfPermissions(addGoodsActivity, PERMISSION_TAKEPICTURE)) {
            addGoodsActivity.takePicture();
        } else {
            ActivityCompat.requestPermissions(addGoodsActivity, PERMISSION_TAKEPICTURE, REQUEST_TAKEPICTURE);
        }
    }

    static void openAlumbVideoWithPermissionCheck(AddGoodsActivity addGoodsActivity) {
        if (PermissionUtils.hasSelfPermissions(addGoodsActivity, PERMISSION_OPENALUMBVIDEO)) {
            addGoodsActivity.openAlumbVideo();
        } else {
            ActivityCompat.requestPermissions(addGoodsActivity, PERMISSION_OPENALUMBVIDEO, REQUEST_OPENALUMBVIDEO);
        }
    }

    /**
     * Codes other than the three above fall to default and are ignored. After a grant, the action
     * is called directly rather than through the check method, so permissions are not checked a
     * second time.
     */
    static void onRequestPermissionsResult(AddGoodsActivity addGoodsActivity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_OPENALUMBVIDEO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    addGoodsActivity.openAlumbVideo();
                    return;
                }
                return;
            case REQUEST_PICKFROMALBUM:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    addGoodsActivity.pickFromAlbum();
                    return;
                }
                return;
            case REQUEST_TAKEPICTURE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    addGoodsActivity.takePicture();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
