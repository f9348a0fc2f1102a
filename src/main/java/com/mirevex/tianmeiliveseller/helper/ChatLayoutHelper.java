/*
 * Styles a chat screen's message list and input bar, and routes taps on custom message cards.
 * customizeChatLayout stores the ChatLayout, styles its MessageLayout, installs CustomMessageDraw,
 * then adjusts the InputLayout actions. CustomMessageDraw hands each custom message to
 * CustomTIMUIController.onDraw. It turns the taps reported back into an order detail screen or a
 * resent custom message, the latter sent through the stored ChatLayout.
 */
package com.mirevex.tianmeiliveseller.helper;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.activity.order.OrderDetailActivity;

public class ChatLayoutHelper {
    private static final String TAG = ChatLayoutHelper.class.getSimpleName();

    /**
     * Used for resource lookups and for starting OrderDetailActivity from card taps.
     */
    private Context mContext;
    /**
     * Null until customizeChatLayout runs, and the share tap reads it to send a message.
     */
    private ChatLayout chatLayout;

    public ChatLayoutHelper(Context context) {
        mContext = context;
    }

    /**
     * Run this before custom messages are drawn, so the draw listener and the chatLayout field are
     * both in place.
     */
    public void customizeChatLayout(ChatLayout chatLayout) {
        this.chatLayout = chatLayout;
        // 入口1.获取消息面板并设置属性
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        // 1.1设置背景
        messageLayout.setBackground(new ColorDrawable(mContext.getResources().getColor(R.color.color_f3)));

        // 1.2设置头像
        messageLayout.setAvatar(R.drawable.default_portrait);
        messageLayout.setAvatarRadius(50);
        messageLayout.setAvatarSize(new int[]{38, 38});


        // 1.3设置气泡
        messageLayout.setRightBubble(mContext.getDrawable(R.drawable.bg_reg_f55082_r5));
        messageLayout.setLeftBubble(mContext.getDrawable(R.drawable.bg_reg_white_r10));

        // 1.4设置字体颜色
        if (Build.VERSION.SDK_INT>=23) {
            messageLayout.setRightChatContentFontColor(mContext.getColor(R.color.white));
        }else{
            messageLayout.setRightChatContentFontColor(mContext.getResources().getColor(R.color.white));
        }
        // 1.5设置内容字体大小
        messageLayout.setChatContextFontSize(14);

        // 1.6设置聊天时间气泡背景
        messageLayout.setChatTimeBubble(null);
        // 1.7设置聊天时间气泡字体大小-颜色
        messageLayout.setChatTimeFontSize(12);
        messageLayout.setChatTimeFontColor(mContext.getResources().getColor(R.color.black));

        // 1.8设置自定义消息绘制监听
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());

        // 入口2.获取输入面板并设置属性
        InputLayout inputLayout = chatLayout.getInputLayout();

        // 2.1.禁用文件
        inputLayout.disableSendFileAction(true);
        // 2.2.禁用短视频
        inputLayout.disableVideoRecordAction(true);

        // 2.3.开启语音通话
        inputLayout.enableAudioCall();
        // 2.4.开启视频通话
        inputLayout.enableVideoCall();


    }


    /**
     * 消息自定义渲染
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(ICustomMessageViewGroup parent, int position, MessageInfo msg, MessageLayout.OnItemClickListener listener) {
            // Messages that are not custom elements are left to the library's own renderers.
            if (msg.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }

            CustomTIMUIController.onDraw(parent, position, msg, new CustomTIMUIController.onCustomViewClickListener() {
                @Override
                public void onClickListener(int type, String orderId, String itemId, int status, String data) {

                    if (type == 5) {//订单
                        Log.d("订单跳转", "orderId: " + orderId + "itemId: " + itemId + " " + status);

                        // orderId, itemId and status come straight from the order card's JSON.
                        mContext.startActivity(OrderDetailActivity.obtainIntent(mContext, orderId, itemId, status, false));

                    } else if (type == 4) {//商品

                    } else if (type == 1) {//分享
                        // Skips the send when customizeChatLayout has not stored a layout yet.
                        if (chatLayout != null) {
                            chatLayout.getInputLayout().sendCustomMsg(data);
                        }
                    }
                }

                @Override
                public void onLongClickListener(View v, int position, MessageInfo msgInfo) {
                    // Passes the long press back to the message layout's listener, so custom cards
                    // get the same long-press handling as built-in messages.
                    listener.onMessageLongClick(v, position, msgInfo);
                }
            });
        }
    }
}
