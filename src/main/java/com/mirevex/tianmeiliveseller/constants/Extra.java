/*
 * Each of the three keys is its constant name in lower case, so the name alone shows the key text.
 */
package com.mirevex.tianmeiliveseller.constants;

/**
 * 全局 bundle or intent extras
 */
public class Extra {
    public static final String RECEIVE_ADDRESS = "receive_address";
    public static final String IMAGE_PHOTOS = "image_photos";
    public static final String IMAGE_POSITION = "image_position";

}
