/*
 * Single instance created lazily: getInstance makes it on the first call and returns that same
 * object afterwards, and the private constructor stops other code from making one.
 */
package com.mirevex.tianmeiliveseller.utils;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The image engine the app hands to EasyPhotos; the album stand-in draws no pictures, so it has no
 * members beyond the instance.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
