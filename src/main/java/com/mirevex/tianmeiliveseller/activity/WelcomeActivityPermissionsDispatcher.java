/*
 * Checks and requests the read and write external-storage permissions for WelcomeActivity.
 * requestPermissionWithPermissionCheck calls the activity's requestPermission at once when both
 * permissions are held, and otherwise shows the system prompt. onRequestPermissionsResult then
 * calls requestPermission if all results were granted and refusePermission if not. Results with
 * any other request code are ignored.
 */
package com.mirevex.tianmeiliveseller.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WelcomeActivityPermissionsDispatcher {
  /**
   * This code links the prompt to its result and must not clash with other requests made by
   * WelcomeActivity.
   */
  private static final int REQUEST_REQUESTPERMISSION = 6;

  private static final String[] PERMISSION_REQUESTPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private WelcomeActivityPermissionsDispatcher() {
  }

  static void requestPermissionWithPermissionCheck(WelcomeActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPERMISSION)) {
      target.requestPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSION, REQUEST_REQUESTPERMISSION);
    }
  }

  static void onRequestPermissionsResult(WelcomeActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestPermission();
      } else {
          target.refusePermission();
      }
      break;
      default:
      break;
    }
  }
}
