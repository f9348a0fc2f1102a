/*
 * Shows a centered two-button text dialog, 305 wide with wrap-content height. It uses the same
 * layout and ids as CommonTextDialog but has no title or background setters. Setters write the
 * message and button labels. Taps reach one OnDialogClickListener: cancel notifies then dismisses,
 * and confirm only notifies.
 */
package com.mirevex.tianmeiliveseller.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.listener.OnDialogClickListener;
import com.mirevex.tianmeiliveseller.utils.DensityUtils;

/**
 * Des: 通用文字dialog
 */
public class CommonTextDialog2 extends Dialog implements android.view.View.OnClickListener {
    private Context context;
    /**
     * Set in initView from the constructor, so the setters work before show.
     */
    private TextView messageText, cancelBtn, confirmBtn;
    private OnDialogClickListener listener;

    public CommonTextDialog2(Context context) {
        super(context);
        this.context = context;
        // Must come before initView's setContentView, since window features cannot be requested
        // after content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window mWindow = getWindow();
        if (mWindow != null) {
            mWindow.getDecorView().setPadding(0, 0, 0, 0);
            mWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            mWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.width = DensityUtils.dp2px(context, 305);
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
     * Takes a string resource id, which TextView resolves when it is set.
     */
    public void setMessageText(int id) {
        messageText.setText(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_text_dialog_cancel_button:
                if (listener != null) {
                    listener.onCancelClick(v);
                }
                dismiss();
                break;
            // The second argument is null and the dialog stays open; the listener decides when to
            // dismiss.
            case R.id.common_text_dialog_confirm_button:
                if (listener != null) {
                    listener.onConfirmClick(v, null);
                }
                break;
        }
    }

}
