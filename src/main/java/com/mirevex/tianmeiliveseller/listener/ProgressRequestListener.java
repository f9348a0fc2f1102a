/*
 * A callback for upload progress, given as bytes written, total length and a completion flag.
 */
package com.mirevex.tianmeiliveseller.listener;

public interface ProgressRequestListener {
    void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}
