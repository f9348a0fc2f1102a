// Stand-in for the Tencent IM SDK (V2TIMAdvancedMsgListener): receives the messages the poll brings in.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
