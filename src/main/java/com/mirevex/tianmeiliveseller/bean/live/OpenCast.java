/*
 * Carries the stream push address in one public field with no accessors.
 */
package com.mirevex.tianmeiliveseller.bean.live;

public class OpenCast {


    /**
     * livePushUrl	推流地址
     */

    public String livePushUrl;
}
