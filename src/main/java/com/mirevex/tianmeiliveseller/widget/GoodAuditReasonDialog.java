/*
 * Shows a centered audit-reason dialog, 305 wide with wrap-content height, built on
 * layout_dialog_common_text2, whose message view is tv_content. Only the message and the confirm
 * label can be set; cancel keeps the layout's text. Cancel notifies the OnDialogClickListener and
 * dismisses. Confirm notifies with a null second argument and leaves the dialog open.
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

public class GoodAuditReasonDialog  extends Dialog implements android.view.View.OnClickListener {
    private Context context;
    private TextView messageText,cancelBtn, confirmBtn;
    private OnDialogClickListener listener;

    public GoodAuditReasonDialog(Context context) {
        super(context);
        this.context = context;
        // Called before initView's setContentView, as requesting a window feature requires.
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
        View view = View.inflate(context, R.layout.layout_dialog_common_text2, null);
        // The message lives in tv_content here, unlike the common_text_dialog_message id used by
        // the other text dialogs.
        messageText = view.findViewById(R.id.tv_content);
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


    public void setConfirmBtnText(String text){
        confirmBtn.setText(text);
    }


    public void setMessageText(int id) {
        messageText.setText(id);
    }

    @Override
    public void onClick(View v) {
        // The cancel callback runs before dismiss, so the listener sees the dialog still showing.
        switch (v.getId()) {
            case R.id.common_text_dialog_cancel_button:
                if (listener != null) {
                    listener.onCancelClick(v);
                }
                dismiss();
                break;
            case R.id.common_text_dialog_confirm_button:
                if (listener != null) {
                    listener.onConfirmClick(v, null);
                }
                break;
        }
    }

}
