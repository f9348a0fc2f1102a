/*
 * A single callback that passes an arbitrary object to its listener.
 */
package com.mirevex.tianmeiliveseller.listener;

public interface ICommunication {
    void communicate(Object o);
}
