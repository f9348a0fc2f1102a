/*
 * Bundles a numeric type with an id and a chat name. The sole constructor sets all three together,
 * and setters can change them later.
 */
package com.mirevex.tianmeiliveseller.bean;

public class JPushExtraBean {
    private int Type;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getImId() {
        return ImId;
    }

    public void setImId(String imId) {
        ImId = imId;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    private String ImId;
    private String chatName;
    /**
     * All three values are required here, since the class has no no-argument constructor.
     */
    public  JPushExtraBean(int type, String imid, String chatName){
        Type=type;
        ImId=imid;
        this.chatName=chatName;
    }
}
