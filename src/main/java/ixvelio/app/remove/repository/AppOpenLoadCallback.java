/*
 * Receives the result of an app-open load started by AdsService.loadAppOpenAd. On success it
 * stores the ad and its load time in AdsService. On failure it empties the slot and logs an
 * ADS_LOAD_FAILED analytics event. The optional callback runs in both cases.
 */
package ixvelio.app.remove.repository;

import android.os.Bundle;
import timber.log.Timber;

import androidx.core.os.BundleKt;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.analytics.ktx.AnalyticsKt;

import java.util.Date;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    /**
     * May be null; it runs after the shared state is updated.
     */
    public final Function0<Unit> callback;

    public AppOpenLoadCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Bundle bundle = BundleKt.bundleOf(
                new Pair<>("ads_type", "APP_OPEN_ADS"),
                new Pair<>("ads_location", null),
                new Pair<>("fail_reason", loadAdError.getMessage())
        );
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ADS_LOAD_FAILED", bundle);
        // Handle the error.
        AdsService.appOpenAd = null;
        if (callback != null) callback.invoke();

        Timber.Forest logger = Timber.Forest;
        logger.tag("LogService");
        logger.d("AppOpenAd failed to load");
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        AdsService.appOpenAd = ad;
        // The load time lets showAppOpenAd refuse an ad older than four hours.
        AdsService.appOpenAdLoadTime = (new Date()).getTime();
        if (callback != null) callback.invoke();

        Timber.Forest logger = Timber.Forest;
        logger.tag("LogService");
        logger.d("AppOpenAd loaded");
    }
}
