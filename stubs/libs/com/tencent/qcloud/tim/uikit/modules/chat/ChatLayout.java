// Stand-in for Tencent TUIKit (ChatLayout, as customised): the one-to-one chat view built in code (title bar,
// message list, input bar). It loads the history from the IM stand-in, adds what the poll brings in for this
// chat (marking it read), sends through the IM stand-in and tells the app's listener what came and what went.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private static final String TAG = "ChatLayout";
    private static final int HISTORY = 50;

    public interface onReceiverMsgListener {
        /** A message from the other party arrived while the chat is open. */
        void receiverMsg(V2TIMMessage message);

        /** A send ended: the sender's own account, the MessageInfo type, the text or payload, the sender's name. */
        void sendMsgResult(boolean isSuccess, String id, int type, String content, String name);
    }

    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;
    private onReceiverMsgListener msgListener;
    private MessageInfo goodsTip;
    private final V2TIMAdvancedMsgListener receiver = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo == null || msg.isSelf() || !chatInfo.getId().equals(msg.getUserID())) {
                return;
            }
            messageLayout.addMessage(new MessageInfo(msg));
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
            if (msgListener != null) {
                msgListener.receiverMsg(msg);
            }
        }
    };

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The default behaviour: back closes the screen, new messages of this chat are listened for. */
    public void initDefault() {
        titleBar.setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(receiver);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(receiver);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    /** Opens the chat with chatInfo's account and loads its history. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo.getChatName() != null) {
            titleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        }
        final String id = chatInfo.getId();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(id, HISTORY, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> history) {
                if (ChatLayout.this.chatInfo == null || !id.equals(ChatLayout.this.chatInfo.getId())) {
                    return;
                }
                List<MessageInfo> rows = new ArrayList<>();
                for (V2TIMMessage m : history) {
                    rows.add(new MessageInfo(m));
                }
                if (goodsTip != null) {
                    rows.add(goodsTip);
                }
                messageLayout.setMessages(rows);
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadChatMessages failed, code = " + code + ", desc = " + desc);
            }
        });
    }

    public void setMsgListener(onReceiverMsgListener listener) {
        this.msgListener = listener;
    }

    /**
     * Offers a goods item (its JSON: id, title, thumbUrl, price, ...) as a goods-link tip, a custom message
     * of type 1 shown here only; its send button sends it as a goods message.
     */
    public void setGoodsMsg(String goods) {
        JsonObject tip = new JsonObject();
        tip.addProperty("type", 1);
        tip.add("data", JsonParser.parseString(goods));
        goodsTip = MessageInfo.buildCustomMessage(tip.toString());
        messageLayout.addMessage(goodsTip);
    }

    /** Sends to the open chat; the message shows once the server has stored it. */
    public void sendMessage(MessageInfo info) {
        final int type = info.getMsgType();
        final String content = info.getExtra();
        if (chatInfo == null) {
            ToastUtil.toastShortMessage("发送失败：没有打开的会话");
            return;
        }
        V2TIMManager.getMessageManager().sendMessage(info.getTimMessage(), chatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                messageLayout.addMessage(info);
                if (msgListener != null) {
                    msgListener.sendMsgResult(true, message.getSender(), type, content, message.getNickName());
                }
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("发送失败 " + desc);
                if (msgListener != null) {
                    msgListener.sendMsgResult(false, V2TIMManager.getInstance().getLoginUser(), type, content, "");
                }
            }
        });
    }

    /** Leaves the chat: nothing more arrives here. */
    public void exitChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(receiver);
        chatInfo = null;
        msgListener = null;
    }
}
