/*
 * Puts text on the system clipboard as a plain-text clip labelled "text", replacing whatever was
 * there before.
 */
package com.mirevex.tianmeiliveseller.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪切板
 */
public class ClipBordUtil {

    public static void copyToClipBord(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
