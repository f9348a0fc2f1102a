/*
 * Shows a short toast from either a string or a string resource id; both overloads build and show
 * a new Toast on every call.
 */
package com.mirevex.tianmeiliveseller.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class EToastUtil {

    public static void toastShortMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toastShortMessage(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
