// Stand-in for the Tencent IM SDK (V2TIMConversationListener): receives the conversations a new message changed.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
