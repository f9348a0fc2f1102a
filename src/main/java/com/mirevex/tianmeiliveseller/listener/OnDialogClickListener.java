/*
 * Dialog callbacks: confirm passes the clicked View and an object, and cancel passes only the
 * View.
 */
package com.mirevex.tianmeiliveseller.listener;

import android.view.View;

public interface OnDialogClickListener {
    void onConfirmClick(View view, Object obj);
    void onCancelClick(View view);
}
