// Stand-in for the Tencent IM SDK (V2TIMMessageManager): sends, loads history and marks read on the API
// stand-in server; hands the messages the poll brings in to the listeners.
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, text);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, new String(data, StandardCharsets.UTF_8));
    }

    /** Stores the message on the server for the receiver; the callback gets it with the server's id and time. */
    public void sendMessage(V2TIMMessage message, String receiver, V2TIMValueCallback<V2TIMMessage> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("to", receiver);
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            body.addProperty("text", message.getTextElem().getText());
        } else {
            body.addProperty("data", new String(message.getCustomElem().getData(), StandardCharsets.UTF_8));
        }
        String self = V2TIMManager.getInstance().getLoginUser();
        V2TIMManager.request("im/send", body, data -> {
            message.stored(V2TIMMessage.fromServer(data.getAsJsonObject(), self));
            return message;
        }, callback);
    }

    /** The newest count messages with the user, oldest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("userID", userID);
        body.addProperty("count", count);
        String self = V2TIMManager.getInstance().getLoginUser();
        V2TIMManager.request("im/history", body, data -> V2TIMMessage.listFromServer(data.getAsJsonArray(), self), callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("userID", userID);
        V2TIMManager.request("im/read", body, data -> null, V2TIMManager.unit(callback));
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    void clearListeners() {
        listeners.clear();
    }

    void deliver(V2TIMMessage message) {
        for (V2TIMAdvancedMsgListener listener : listeners) {
            listener.onRecvNewMessage(message);
        }
    }
}
