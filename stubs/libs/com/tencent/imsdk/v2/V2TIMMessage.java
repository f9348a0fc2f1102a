// Stand-in for the Tencent IM SDK (V2TIMMessage): one text or custom message as the API stand-in server stores it.
package com.tencent.imsdk.v2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private String sender;
    private String userID;
    private String nickName;
    private String faceUrl;
    private int elemType;
    private long timestamp;
    private boolean self;
    private V2TIMTextElem textElem;
    private V2TIMCustomElem customElem;

    V2TIMMessage(int elemType, String content) {
        this.elemType = elemType;
        this.timestamp = System.currentTimeMillis() / 1000;
        this.self = true;
        this.sender = V2TIMManager.getInstance().getLoginUser();
        if (elemType == V2TIM_ELEM_TYPE_TEXT) {
            textElem = new V2TIMTextElem(content);
        } else {
            customElem = new V2TIMCustomElem(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A message as the server answers it: {sender, receiver, elemType, text, data, timestamp, nickName, faceUrl}. */
    static V2TIMMessage fromServer(JsonObject o, String self) {
        int type = o.get("elemType").getAsInt();
        V2TIMMessage m = new V2TIMMessage(type, type == V2TIM_ELEM_TYPE_TEXT ? text(o, "text") : text(o, "data"));
        m.sender = text(o, "sender");
        m.self = m.sender.equals(self);
        m.userID = m.self ? text(o, "receiver") : m.sender;
        m.nickName = text(o, "nickName");
        m.faceUrl = text(o, "faceUrl");
        m.timestamp = o.get("timestamp").getAsLong();
        return m;
    }

    /** Each message of a server answer's array, in order. */
    static List<V2TIMMessage> listFromServer(JsonArray array, String self) {
        List<V2TIMMessage> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(fromServer(e.getAsJsonObject(), self));
        }
        return list;
    }

    /** The string under key; "" when it is missing or JSON null. */
    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Takes over what the server assigned when it stored this message. */
    void stored(V2TIMMessage fromServer) {
        sender = fromServer.sender;
        userID = fromServer.userID;
        nickName = fromServer.nickName;
        faceUrl = fromServer.faceUrl;
        timestamp = fromServer.timestamp;
    }

    public String getSender() {
        return sender;
    }

    /** The other party of the one-to-one conversation. */
    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public boolean isSelf() {
        return self;
    }

    public int getElemType() {
        return elemType;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
