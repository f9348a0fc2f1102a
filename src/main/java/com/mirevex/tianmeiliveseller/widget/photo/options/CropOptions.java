/*
 * Crop settings made through Builder. Each setter returns the builder for chaining, and build
 * copies the current values into a new CropOptions that has only getters. A value never set stays
 * 0, or null for the URI.
 */
package com.mirevex.tianmeiliveseller.widget.photo.options;

import android.net.Uri;

/**
 * 裁剪参数: aspect ratio, output size in pixels and where the cropped picture is written.
 */
public class CropOptions {
    private int aspectX;
    private int aspectY;
    private int outputX;
    private int outputY;
    private Uri outputUri;

    /**
     * The values are copied, so later setter calls on a reused builder do not change options
     * already built.
     */
    private CropOptions(Builder builder) {
        aspectX = builder.aspectX;
        aspectY = builder.aspectY;
        outputX = builder.outputX;
        outputY = builder.outputY;
        outputUri = builder.outputUri;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    public Uri getOutputUri() {
        return outputUri;
    }

    /**
     * One builder can produce several options, each one fixed at the moment of its build call.
     */
    public static class Builder {
        private int aspectX;
        private int aspectY;
        private int outputX;
        private int outputY;
        private Uri outputUri;

        public Builder setAspectX(int aspectX) {
            this.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            this.aspectY = aspectY;
            return this;
        }

        public Builder setOutputX(int outputX) {
            this.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            this.outputY = outputY;
            return this;
        }

        public Builder setOutputUri(Uri outputUri) {
            this.outputUri = outputUri;
            return this;
        }

        public CropOptions build() {
            return new CropOptions(this);
        }
    }
}
