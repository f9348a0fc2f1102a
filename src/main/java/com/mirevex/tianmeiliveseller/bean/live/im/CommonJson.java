/*
 * Generic wrapper that pairs a command string with a payload of any type.
 */
package com.mirevex.tianmeiliveseller.bean.live.im;

/**
 * json 解析
 */
public class CommonJson<T> {
    public String cmd;
    public T data;
}
