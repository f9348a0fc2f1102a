/*
 * Pairs a chat id with a display name. The only constructor takes both, so there is no no-argument
 * form.
 */
package com.mirevex.tianmeiliveseller.bean;

public class EventChatBean {

    private String imid;
    private String showName;

    public String getImid() {
        return imid;
    }

    public void setImid(String imid) {
        this.imid = imid;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    /**
     * Neither argument is checked, so either one may be null.
     */
    public EventChatBean( String imid,String showName){
        this.imid=imid;
        this.showName=showName;
    }
}
