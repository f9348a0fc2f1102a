// Stand-in for Tencent TUIKit (IOnCustomMessageDrawListener, as customised): draws a custom message's bubble.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface IOnCustomMessageDrawListener {
    void onDraw(ICustomMessageViewGroup parent, int position, MessageInfo msg, MessageLayout.OnItemClickListener listener);
}
