/*
 * Plain message record whose public fields are read and written directly, with a toString for
 * logging.
 */
package com.mirevex.tianmeiliveseller.bean.live.im;

public class TMIMMessage {
    public String userId;
    public String userName;
    public String headThumb;
    public String cmd;
    public String msg;
    public String extraData;

    /**
     * Null fields print as the text null; extraData is printed without the surrounding quotes that
     * the other five fields get.
     */
    @Override
    public String toString() {
        return "TMIMMessage{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", headThumb='" + headThumb + '\'' +
                ", cmd='" + cmd + '\'' +
                ", msg='" + msg + '\'' +
                ", extraData=" + extraData +
                '}';
    }
}
