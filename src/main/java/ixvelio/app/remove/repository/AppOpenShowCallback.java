/*
 * Follows one app-open ad showing. When the ad appears, it empties AdsService.appOpenAd, marks an
 * app-open ad as showing, starts loading the next one, logs ADS_OPEN and runs onShown. On
 * dismissal it clears the showing flag and runs callback. On failure it drops the ad, logs
 * ADS_SHOW_FAILED and runs callback.
 */
package ixvelio.app.remove.repository;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.analytics.ktx.AnalyticsKt;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.AdError;

public final class AppOpenShowCallback extends FullScreenContentCallback {
    public final Function0<Unit> callback;
    /**
     * Either may be null. onShown runs when the ad appears, and callback runs when it ends by
     * dismissal or failure.
     */
    public final Function0<Unit> onShown;

    public AppOpenShowCallback(Function0<Unit> callback, Function0<Unit> onShown) {
        this.callback = callback;
        this.onShown = onShown;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdsService.appOpenAdShowing = false;
        if (callback != null) callback.invoke();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdsService.appOpenAd = null;
        Bundle bundle = BundleKt.bundleOf(
                new Pair<>("ads_type", "APP_OPEN_ADS"),
                new Pair<>("fail_reason", adError.getMessage()),
                new Pair<>("ads_location", null)
        );
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ADS_SHOW_FAILED", bundle);
        if (callback != null) callback.invoke();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Emptied before the reload starts, so the ad that just appeared is not offered again and
        // the load can fill the slot.
        AdsService.appOpenAd = null;
        AdsService.appOpenAdShowing = true;
        AdsService.instance.loadAppOpenAd(null);
        Bundle bundle = BundleKt.bundleOf(
                new Pair<>("ads_type", "APP_OPEN_ADS"),
                new Pair<>("ads_location", null)
        );
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ADS_OPEN", bundle);
        if (onShown != null) onShown.invoke();
    }
}
