/*
 * Shows a centered text dialog, 280 wide with wrap-content height, built on
 * layout_dialog_common_text3 with a message, an optional title, and cancel and confirm buttons.
 * The constructor sizes the window before initView sets the content. Setters can then change text,
 * colour, title and container background at any time after construction. Button taps go to one
 * OnDialogClickListener: cancel notifies and dismisses, while confirm only notifies.
 */
package com.mirevex.tianmeiliveseller.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.listener.OnDialogClickListener;
import com.mirevex.tianmeiliveseller.utils.DensityUtils;

/**
 * Des: 通用文字dialog
 */
public class CommonTextDialog extends Dialog implements android.view.View.OnClickListener {
    private Context context;
    /**
     * Filled in initView during construction, so every setter relies on the constructor having
     * run.
     */
    private TextView messageText, cancelBtn, confirmBtn, tv_title;
    private LinearLayout ll_container;
    private OnDialogClickListener listener;

    public CommonTextDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window mWindow = getWindow();
        if (mWindow != null) {
            mWindow.getDecorView().setPadding(0, 0, 0, 0);
            mWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            mWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.width = DensityUtils.dp2px(context, 280);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mWindow.setAttributes(lp);
        }
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.layout_dialog_common_text3, null);
        messageText = view.findViewById(R.id.common_text_dialog_message);
        cancelBtn = view.findViewById(R.id.common_text_dialog_cancel_button);
        confirmBtn = view.findViewById(R.id.common_text_dialog_confirm_button);
        tv_title = view.findViewById(R.id.tv_title);
        ll_container = view.findViewById(R.id.ll_container);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);

        setContentView(view);
    }



    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public void setMessageText(String text) {
        messageText.setText(text);
    }

    public void setMessageTextColor(int color){
        messageText.setTextColor(color);
    }

    /**
     * Behaves exactly like setMessageText(String): it only sets the text.
     */
    public void setMessageTextCenter(String text){
        messageText.setText(text);
    }

    public void setConfirmBtnText(String text){
        confirmBtn.setText(text);
    }
    public void setCancelBtnText(String text){
        cancelBtn.setText(text);
    }

    /**
     * Replaces the whole background of ll_container with the given drawable, not just a colour.
     */
    public void setBackgroundColor(Drawable drawable){
        ll_container.setBackground(drawable);
    }

    public void setMessageText(int id) {
        messageText.setText(id);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence). A String argument picks this version, which shows
     * tv_title instead of a window title.
     */
    public void setTitle(String title){
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel notifies the listener before dismiss, so the callback runs while the dialog
            // is still showing.
            case R.id.common_text_dialog_cancel_button:
                if (listener != null) {
                    listener.onCancelClick(v);
                }
                dismiss();
                break;
            // Confirm passes null as the second argument and does not dismiss, so the listener
            // must close the dialog itself if needed.
            case R.id.common_text_dialog_confirm_button:
                if (listener != null) {
                    listener.onConfirmClick(v, null);
                }
                break;
        }
    }

}
