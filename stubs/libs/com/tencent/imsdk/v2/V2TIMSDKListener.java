// Stand-in for the Tencent IM SDK (V2TIMSDKListener): told when the server signs this account out.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    /** The account signed in on another device; this session is over. */
    public void onKickedOffline() {
    }
}
