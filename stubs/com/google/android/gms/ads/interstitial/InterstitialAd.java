/*
 * Stand-in for InterstitialAd. Part of the stand-in for the Google Mobile Ads SDK
 * (com.google.android.gms:play-services-ads, not served by any registry here): ads load at once
 * (callbacks on the main looper), a shown ad reports shown, then its reward (rewarded ads), then
 * dismissed. It draws and sends nothing.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.internal.MainThread;

public final class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        Log.i("Ads", "interstitial loaded: " + adUnitId);
        MainThread.post(() -> loadCallback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        Log.i("Ads", "interstitial shown: " + adUnitId);
        MainThread.show(() -> fullScreenContentCallback, shown, null);
        shown = true;
    }
}
