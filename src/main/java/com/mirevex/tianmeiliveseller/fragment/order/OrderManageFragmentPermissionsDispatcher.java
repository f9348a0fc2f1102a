/*
 * Opens the scanner only when camera and storage-read permissions are held.
 * showCameraWithPermissionCheck calls showCamera at once if they are, and otherwise requests them
 * under code 5. onRequestPermissionsResult calls showCamera for that code only when the grant
 * results verify.
 */
package com.mirevex.tianmeiliveseller.fragment.order;

import permissions.dispatcher.PermissionUtils;

/**
 * 动态申请处理
 */
final class OrderManageFragmentPermissionsDispatcher {
    private static final int REQUEST_SHOWCAMERA = 5;

    private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};

    private OrderManageFragmentPermissionsDispatcher() {
    }

    static void showCameraWithPermissionCheck(OrderManageFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else {
            target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
    }

    /**
     * Other request codes are ignored, and a denial does nothing further.
     */
    static void onRequestPermissionsResult(OrderManageFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCamera();
                }
                break;
            default:
                break;
        }
    }

}
