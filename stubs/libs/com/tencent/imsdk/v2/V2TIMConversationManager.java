// Stand-in for the Tencent IM SDK (V2TIMConversationManager): the signed-in account's conversations as the
// API stand-in server holds them.
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;

import java.util.List;

public class V2TIMConversationManager {
    private V2TIMConversationListener listener;

    V2TIMConversationManager() {
    }

    /** Newest first; nextSeq is where the page starts. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("from", nextSeq);
        body.addProperty("count", count);
        String self = V2TIMManager.getInstance().getLoginUser();
        V2TIMManager.request("im/conversations", body,
                data -> new V2TIMConversationResult(V2TIMConversation.listFromServer(data.getAsJsonArray(), self)), callback);
    }

    /** One conversation by its id ("c2c_" + user id), fetched now; null when the server has none. */
    public V2TIMConversation getConversation(String conversationID) {
        JsonObject body = new JsonObject();
        body.addProperty("userID", conversationID.startsWith("c2c_") ? conversationID.substring(4) : conversationID);
        String self = V2TIMManager.getInstance().getLoginUser();
        return V2TIMManager.requestNow("im/conversation", body,
                data -> V2TIMConversation.fromServer(data.getAsJsonObject(), self));
    }

    public void setConversationListener(V2TIMConversationListener listener) {
        this.listener = listener;
    }

    void deliver(List<V2TIMConversation> changed) {
        if (listener != null && !changed.isEmpty()) {
            listener.onConversationChanged(changed);
        }
    }
}
