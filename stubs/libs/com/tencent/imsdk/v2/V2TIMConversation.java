// Stand-in for the Tencent IM SDK (V2TIMConversation): a one-to-one conversation with its unread count and last message.
package com.tencent.imsdk.v2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    private String conversationID;
    private String userID;
    private String showName;
    private String faceUrl;
    private int unreadCount;
    private V2TIMMessage lastMessage;

    /** A conversation as the server answers it: {userID, showName, faceUrl, unreadCount, lastMessage}. */
    static V2TIMConversation fromServer(JsonObject o, String self) {
        V2TIMConversation c = new V2TIMConversation();
        c.userID = o.get("userID").getAsString();
        c.conversationID = "c2c_" + c.userID;
        c.showName = o.get("showName").getAsString();
        c.faceUrl = V2TIMMessage.text(o, "faceUrl");
        c.unreadCount = o.get("unreadCount").getAsInt();
        JsonElement last = o.get("lastMessage");
        if (last != null && last.isJsonObject()) {
            c.lastMessage = V2TIMMessage.fromServer(last.getAsJsonObject(), self);
        }
        return c;
    }

    /** Each conversation of a server answer's array, in order. */
    static List<V2TIMConversation> listFromServer(JsonArray array, String self) {
        List<V2TIMConversation> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(fromServer(e.getAsJsonObject(), self));
        }
        return list;
    }

    public String getConversationID() {
        return conversationID;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
