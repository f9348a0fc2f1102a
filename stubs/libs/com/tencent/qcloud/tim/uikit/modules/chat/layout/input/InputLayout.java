// Stand-in for Tencent TUIKit (InputLayout, as customised): the input bar built in code, a text field and its
// send button (the text goes to the app's MsgOperation, which sends it back through sendTextMsg), the
// send-order and call-assistance actions with their switches; it sends through the ChatLayout it sits in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class InputLayout extends LinearLayout {
    public interface MsgOperation {
        void onSendOrder();

        /** The text typed, before it is sent. */
        void onOperationListener(String text);
    }

    private final TextView sendOrder;
    private final TextView callAssistance;
    private MsgOperation msgOperation;
    private String phoneNum = "";
    private boolean sendOrderDisabled;
    private boolean callAssistanceDisabled;

    public InputLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        sendOrder = new TextView(context);
        sendOrder.setText("发订单");
        sendOrder.setPadding(16, 0, 16, 0);
        sendOrder.setOnClickListener(v -> {
            if (msgOperation != null) {
                msgOperation.onSendOrder();
            }
        });
        callAssistance = new TextView(context);
        callAssistance.setText("打电话");
        callAssistance.setPadding(16, 0, 16, 0);
        callAssistance.setOnClickListener(v -> getContext().startActivity(
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        EditText input = new EditText(context);
        input.setHint("请输入消息");
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text.trim())) {
                return;
            }
            input.setText("");
            if (msgOperation != null) {
                msgOperation.onOperationListener(text);
            } else {
                sendTextMsg(text);
            }
        });
        addView(sendOrder);
        addView(callAssistance);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(send);
        showActions();
    }

    public void setMsgOperation(MsgOperation msgOperation) {
        this.msgOperation = msgOperation;
    }

    public void sendTextMsg(String text) {
        chatLayout().sendMessage(MessageInfo.buildTextMessage(text));
    }

    /** Sends a custom message whose payload is this JSON text. */
    public void sendCustomMsg(String data) {
        chatLayout().sendMessage(MessageInfo.buildCustomMessage(data));
    }

    /** The number the call-assistance action dials; empty hides it. */
    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum == null ? "" : phoneNum;
        showActions();
    }

    public void disableSendOrderAction(boolean disable) {
        sendOrderDisabled = disable;
        showActions();
    }

    public void disableCallAssistanceAction(boolean disable) {
        callAssistanceDisabled = disable;
        showActions();
    }

    /** The stand-in's bar has no file action, so there is nothing to switch off. */
    public void disableSendFileAction(boolean disable) {
    }

    /** The stand-in's bar has no video recording, so there is nothing to switch off. */
    public void disableVideoRecordAction(boolean disable) {
    }

    /** The stand-in has no audio or video calling (no call service here), so nothing is switched on. */
    public void enableAudioCall() {
    }

    public void enableVideoCall() {
    }

    private void showActions() {
        sendOrder.setVisibility(sendOrderDisabled ? GONE : VISIBLE);
        callAssistance.setVisibility(callAssistanceDisabled || phoneNum.isEmpty() ? GONE : VISIBLE);
    }

    /** The ChatLayout this bar sits in (it adds the bar as its direct child). */
    private ChatLayout chatLayout() {
        return (ChatLayout) getParent();
    }
}
