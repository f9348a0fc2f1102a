// Stand-in for the Tencent IM SDK (V2TIMUserFullInfo): an account's profile as the API stand-in server keeps it.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    String nickName;
    String faceUrl;

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
