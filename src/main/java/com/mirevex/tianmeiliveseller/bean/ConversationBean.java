/*
 * Pairs a V2TIMConversation with display data for a message-center row. faceUrl and nickName stay
 * null until set, so a row built without them has only what the conversation itself holds.
 */
package com.mirevex.tianmeiliveseller.bean;

import com.tencent.imsdk.v2.V2TIMConversation;

/**
 * 消息中心的一行：IM 会话，收藏页另带对方的头像和昵称。
 */
public class ConversationBean {
    private V2TIMConversation conversation;
    private String faceUrl;
    private String nickName;

    public V2TIMConversation getConversation() {
        return conversation;
    }

    public void setConversation(V2TIMConversation conversation) {
        this.conversation = conversation;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
