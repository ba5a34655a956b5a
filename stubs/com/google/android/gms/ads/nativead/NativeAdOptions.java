/*
 * Stand-in for NativeAdOptions (the stand-in draws nothing, so the options are only kept). Part of
 * the stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served
 * by any registry here): ads load at once (callbacks on the main looper), a shown ad reports
 * shown, then its reward (rewarded ads), then dismissed. It draws and sends nothing.
 */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    private final VideoOptions videoOptions;

    private NativeAdOptions(Builder builder) {
        this.videoOptions = builder.videoOptions;
    }

    public static final class Builder {
        private VideoOptions videoOptions;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
