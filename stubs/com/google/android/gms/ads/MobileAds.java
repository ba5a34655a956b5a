/*
 * Stand-in for MobileAds. Part of the stand-in for the Google Mobile Ads SDK
 * (com.google.android.gms:play-services-ads, not served by any registry here): ads load at once
 * (callbacks on the main looper), a shown ad reports shown, then its reward (rewarded ads), then
 * dismissed. It draws and sends nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.MainThread;

public final class MobileAds {
    private MobileAds() {
    }

    /** There are no mediation adapters to start, so set-up completes at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus() {
        };
        MainThread.post(() -> listener.onInitializationComplete(status));
    }
}
