/*
 * Stand-in for AdError. Part of the stand-in for the Google Mobile Ads SDK
 * (com.google.android.gms:play-services-ads, not served by any registry here): ads load at once
 * (callbacks on the main looper), a shown ad reports shown, then its reward (rewarded ads), then
 * dismissed. It draws and sends nothing.
 */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /** Only the message is read by the app, so only it is kept. */
    public AdError(int code, String message, String domain) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
