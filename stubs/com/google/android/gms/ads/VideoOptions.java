/*
 * Stand-in for VideoOptions (the stand-in plays no video, so the options are only kept). Part of
 * the stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served
 * by any registry here): ads load at once (callbacks on the main looper), a shown ad reports
 * shown, then its reward (rewarded ads), then dismissed. It draws and sends nothing.
 */
package com.google.android.gms.ads;

public final class VideoOptions {
    private final boolean startMuted;

    private VideoOptions(Builder builder) {
        this.startMuted = builder.startMuted;
    }

    public static final class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
