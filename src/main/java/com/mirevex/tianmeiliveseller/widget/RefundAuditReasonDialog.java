/*
 * Shows a centred dialog, 280 dp wide, with a text field for a refund review reason and cancel and
 * confirm buttons, and sends clicks to an OnDialogClickListener. Cancel notifies the listener and
 * dismisses; confirm passes the field's full text and leaves the dialog open. The public setters
 * change the text, the hint and the confirm label after construction. A watcher built by
 * initTextChange can hold the field to mMaxNum characters.
 */
package com.mirevex.tianmeiliveseller.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.utils.DensityUtils;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;

public class RefundAuditReasonDialog extends Dialog implements View.OnClickListener{
    private OnDialogClickListener listener;
    private Context context;
    private EditText messageText;
    private TextView cancelBtn;
    private TextView confirmBtn;
    /**
     * Public and read on each afterTextChanged, so a changed value applies to the next edit.
     */
    public int mMaxNum = 300;

    public RefundAuditReasonDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window window = this.getWindow();

        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Fixed width of dp2px(280) whatever the screen size; the height wraps the content.
            lp.width = DensityUtils.dp2px(context, 280);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        initView();
    }

    private void initView() {
        @SuppressLint("InflateParams")
        View view = View.inflate(context, R.layout.layout_dialog_audit_reason, null);
        messageText = view.findViewById(R.id.et_content);
        cancelBtn = view.findViewById(R.id.common_text_dialog_cancel_button);//取消按钮
        confirmBtn = view.findViewById(R.id.common_text_dialog_confirm_button);//确认按钮
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);

        setContentView(view);
    }

    /**
     * 设置点击监听器
     *
     * @param listener
     */
    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置信息
     *
     * @param message
     */
    public void setMessageText(String message) {
        this.messageText.setText(message);
    }

    public void setMessageHintText(String message) {
        this.messageText.setHint(message);
    }

    public void setConfirmBtnText(String text) {
        this.confirmBtn.setText(text);
    }

    /**
     * Resource-id overload of setMessageText; the text is looked up from the string resource.
     */
    public void setMessageText(int resId) {
        messageText.setText(resId);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_text_dialog_cancel_button:
                if (listener != null) {
                    listener.onCancelClick(v);
                }
                // Cancel always dismisses, whether or not a listener is set.
                dismiss();
                break;
            case R.id.common_text_dialog_confirm_button:
                if (listener != null) {
                    // The text is passed untrimmed and may be empty; this dialog does no
                    // validation of its own.
                    listener.onConfirmClick(v,messageText.getText().toString());
                }
                break;
        }
    }


    public interface OnDialogClickListener {
        void onCancelClick(View view);

        void onConfirmClick(View view,String content);
    }

    private void initTextChange() {
        messageText.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest text so afterTextChanged can compare its length with mMaxNum.
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = messageText.getSelectionStart();
                selectionEnd = messageText.getSelectionEnd();
                // Over the limit, the character just before the cursor is deleted; for example,
                // after a 301st character is typed at the end, the cursor is at 301 and
                // delete(300, 301) leaves 300 characters.
                if (wordNum.length() > mMaxNum) {
                    EToastUtil.toastShortMessage(context,"最多输入300字");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // Resetting the text drops the cursor, so the saved selection end is restored
                    // afterwards.
                    messageText.setText(s);
                    messageText.setSelection(tempSelection);
                }
            }
        });
    }

}
