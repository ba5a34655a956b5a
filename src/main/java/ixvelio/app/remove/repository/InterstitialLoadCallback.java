/*
 * Handles the result of one interstitial load. On success it stores the ad in the AdsService slot
 * chosen by position. On failure it logs ADS_LOAD_FAILED with the position name as the location.
 * The optional callback runs in either case.
 */
package ixvelio.app.remove.repository;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.analytics.ktx.AnalyticsKt;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.LoadAdError;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Function0<Unit> callback;
    public final AdsService.AdsPosition position;

    public InterstitialLoadCallback(Function0<Unit> callback, AdsService.AdsPosition position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Same mapping as showInterstitialAd: ON_SAVE and any position without a case fill
        // interstitialAd. A new ad replaces whatever the slot held.
        switch (position) {
            case ON_REMOVE -> AdsService.onRemoveInterstitialAd = interstitialAd;
            case RESTYLING -> AdsService.restylingInterstitialAd = interstitialAd;
            case ENHANCING -> AdsService.enhancingInterstitialAd = interstitialAd;
            case ANIME -> AdsService.animeInterstitialAd = interstitialAd;
            case APP_OPEN -> AdsService.appOpenInterstitialAd = interstitialAd;
            default -> AdsService.interstitialAd = interstitialAd;
        }

        if (callback != null) callback.invoke();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // The callback runs first on failure, as it does on success, so a caller waiting on the
        // load continues either way.
        if (callback != null) callback.invoke();
        String adsLocation = position.name();
        Bundle bundle = BundleKt.bundleOf(
                new Pair<>("ads_type", "INTERSTITIAL_ADS"),
                new Pair<>("ads_location", adsLocation),
                new Pair<>("fail_reason", null)
        );
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ADS_LOAD_FAILED", bundle);
    }
}
