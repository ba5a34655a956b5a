/*
 * Follows one interstitial showing started by AdsService.showInterstitialAd and runs the caller's
 * callback once the showing ends, whether dismissed or failed. When the ad appears, it logs
 * ADS_OPEN, requests a replacement for the same position's slot and sets interstitialShowing,
 * which showAppOpenAd checks.
 */
package ixvelio.app.remove.repository;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.analytics.ktx.AnalyticsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.AdError;

public final class InterstitialShowCallback extends FullScreenContentCallback {
    public final Function0<Unit> callback;
    /**
     * Analytics label chosen by showInterstitialAd.
     */
    public final String adsLocation;
    public final AdsService.AdsPosition position;

    public InterstitialShowCallback(Function0<Unit> callback, String adsLocation, AdsService.AdsPosition position) {
        this.callback = callback;
        this.adsLocation = adsLocation;
        this.position = position;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The caller continues before the flag is cleared, so showAppOpenAd called from within
        // callback still sees an interstitial as showing.
        callback.invoke();
        AdsService.interstitialShowing = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // After a failed show, the same position's slot is reloaded, and the caller continues
        // without the ad.
        AdsService.instance.loadInterstitialAd(position, null);
        Bundle bundle = BundleKt.bundleOf(
                new Pair<>("ads_type", "INTERSTITIAL_ADS"),
                new Pair<>("fail_reason", adError.getMessage()),
                new Pair<>("ads_location", adsLocation)
        );
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ADS_SHOW_FAILED", bundle);
        callback.invoke();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Bundle bundle = BundleKt.bundleOf(
                new Pair<>("ads_type", "INTERSTITIAL_ADS"),
                new Pair<>("ads_location", adsLocation)
        );
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ADS_OPEN", bundle);
        AdsService.instance.loadInterstitialAd(position, null);
        AdsService.interstitialShowing = true;
    }
}
