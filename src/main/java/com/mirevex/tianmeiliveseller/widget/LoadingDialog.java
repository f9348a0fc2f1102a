/*
 * Dialog showing the dialog_loading layout. The message view is looked up once after
 * setContentView, which must come first or findViewById finds nothing. setMessageText then changes
 * that view in place.
 */
package com.mirevex.tianmeiliveseller.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.mirevex.tianmeiliveseller.R;

/**
 * Progress dialog with a message line.
 */
public class LoadingDialog extends Dialog {

    private final TextView tvMessage;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        tvMessage = findViewById(R.id.tv_loading_message);
    }

    public void setMessageText(String message) {
        tvMessage.setText(message);
    }
}
