/*
 * Helper of the Google Mobile Ads stand-in (no counterpart in the SDK's public API). Part of the
 * stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by
 * any registry here): ads load at once (callbacks on the main looper), a shown ad reports shown,
 * then its reward (rewarded ads), then dismissed. It draws and sends nothing.
 */
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.function.Supplier;

public final class MainThread {
    private static final int ERROR_CODE_AD_REUSED = 1;

    private MainThread() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Posts shown, then the reward (if any), then dismissed, each read from the ad's callback as it
     * runs, so a callback set just after show() still hears them. An ad shows once only.
     */
    public static void show(Supplier<FullScreenContentCallback> callback, boolean alreadyShown, Runnable reward) {
        if (alreadyShown) {
            post(() -> {
                FullScreenContentCallback c = callback.get();
                if (c != null) {
                    c.onAdFailedToShowFullScreenContent(new AdError(ERROR_CODE_AD_REUSED,
                            "The ad has already been shown.", "com.google.android.gms.ads"));
                }
            });
            return;
        }
        post(() -> {
            FullScreenContentCallback c = callback.get();
            if (c != null) c.onAdShowedFullScreenContent();
        });
        if (reward != null) post(reward);
        post(() -> {
            FullScreenContentCallback c = callback.get();
            if (c != null) c.onAdDismissedFullScreenContent();
        });
    }
}
