// Stand-in for Tencent TUIKit (ChatInfo): who the open chat is with.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class ChatInfo {
    private String id;
    private String chatName;

    /** 1: one-to-one, the only kind the stand-in holds, so there is nothing to keep. */
    public void setType(int type) {
    }

    /** The other party's IM account. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
