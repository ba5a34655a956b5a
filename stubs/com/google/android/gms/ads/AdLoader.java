/*
 * Stand-in for AdLoader: each loadAd() delivers one native ad for the ad unit. Part of the
 * stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by
 * any registry here): ads load at once (callbacks on the main looper), a shown ad reports shown,
 * then its reward (rewarded ads), then dismissed. It draws and sends nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.internal.MainThread;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.onNativeAdLoadedListener = builder.onNativeAdLoadedListener;
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("Ads", "native ad loaded: " + adUnitId);
        NativeAd ad = new NativeAd("Test Ad", "Native ad of unit " + adUnitId, "Open");
        MainThread.post(() -> onNativeAdLoadedListener.onNativeAdLoaded(ad));
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.onNativeAdLoadedListener = listener;
            return this;
        }

        /** Loads never fail here, so the listener has nothing to hear and is not kept. */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        /** Options only shape how an ad is drawn, and the stand-in draws nothing. */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
