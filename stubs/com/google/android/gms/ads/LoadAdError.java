/*
 * Stand-in for LoadAdError (the stand-in's loads never fail, so none is ever made). Part of the
 * stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by
 * any registry here): ads load at once (callbacks on the main looper), a shown ad reports shown,
 * then its reward (rewarded ads), then dismissed. It draws and sends nothing.
 */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
