/*
 * Decides how the splash screen shows an ad and exposes two state flows that LoadDataCoroutine
 * flips when its startup work ends. loadAndShowOpenAds reads the remote config several times and
 * picks one of two paths. One path waits for an app open ad and shows it. The other loads and
 * shows an inter ad while an app open ad keeps loading in the background. Both paths go through
 * the AdsService singleton and read the "first_launch" flag from the "snap_edit" preferences.
 */
package lorsaria

import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.dialogs.BaseViewModel
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import util.isTrue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network.ApiService
import kotlinx.coroutines.withTimeoutOrNull
import app.media3.ImageUtils
import app.media3.RemoteConfigRepository
import app.media3.SubscriptionRepository
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.AdsService

class SplashScreenViewModel(
    bitmapHandler: ImageUtils,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiService
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call) {

    /**
     * Starts true, so the splash is treated as loading before load() runs.
     */
    val isLoading = MutableStateFlow(true)
    /**
     * Stays false until load() has finished every step, ads included.
     */
    val isReady = MutableStateFlow(false)

    /**
     * Suspends until AdsLoadedCallback resumes the continuation, so a load that never reports back
     * is only ended by a caller's timeout or cancellation.
     */
    private suspend fun awaitAdsLoaded() =
        suspendCancellableCoroutine<Unit> { continuation ->
            AdsService.loadAppOpenAd(AdsLoadedCallback(continuation))
        }


    /**
     * Loads an app open ad or an inter ad, as the remote config asks, and shows it on the splash screen.
     */
    suspend fun loadAndShowOpenAds(activity: Activity) {

        if (!RemoteConfigRepository.isAdmobEnabled()) return

        val appOpenAdsConfig = RemoteConfigRepository.getAppOpenAdsConfig()

        if (!appOpenAdsConfig?.enable.isTrue()) return

        // Check remote config whether an inter ad should be shown instead of an app open ad.
        val appOpenAdsConfigShouldShowInterAds = RemoteConfigRepository.getAppOpenAdsConfig()

        // Without inter ads, wait for an app open ad and show it if the config allows it.
        if (!appOpenAdsConfigShouldShowInterAds?.shouldShowInterAds.isTrue()) {

            val timeout = 10L * 1000
            // On timeout this yields null and execution still goes on to the show step, with or
            // without a loaded ad.
            withTimeoutOrNull(timeout) {
                awaitAdsLoaded()
            }

            // Every branch below must reach the callback, either through showAppOpenAd or
            // directly, or this call never resumes.
            suspendCancellableCoroutine<Unit> { continuation ->
                val callback = AppOpenAdCallback(continuation)

                val preferences = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                // An absent key counts as a first launch.
                if (preferences.getBoolean("first_launch", true)) {
                    val config = RemoteConfigRepository.getAppOpenAdsConfig()
                    if (config?.showOnStartUpFirstLaunchEnabled.isTrue()) {
                        AdsService
                            .showAppOpenAd({ Firebase.analytics.logEvent("APP_OPEN_ADS_FIRST_LAUNCH", null) }, callback)
                    } else {
                        // Resuming at once lets the splash go on without showing an ad.
                        callback.onComplete()
                    }
                } else {
                    val config = RemoteConfigRepository.getAppOpenAdsConfig()
                    if (config?.showOnStartUpEnabled.isTrue()) {
                        AdsService
                            .showAppOpenAd(null, callback)
                    } else {
                        callback.onComplete()
                    }
                }
            }
        } else {
            // Keep loading an app open ad in the background.
            viewModelScope.launch {
                // Launched without being awaited, so this load runs on while the inter ad is
                // handled below.
                awaitAdsLoaded()
            }
            // Load an inter ad for the splash screen.
            val timeout = 10L * 1000
            withTimeoutOrNull(timeout) {
                // If an inter ad is already held, completing at once skips a second load.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val callback = AdLoadCallback(continuation)

                    // Do not load another inter ad if ad is loaded already.
                    if (AdsService.appOpenInterstitialAd != null) callback.onComplete()
                    else AdsService
                        .loadInterstitialAd(
                            AdsService.AdsPosition.APP_OPEN,
                            callback
                        )
                }
            }

            val preferences = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            // Unlike the app open path, a first launch can also show through showOnStartUpEnabled.
            // For example, first_launch true, showOnStartUpFirstLaunchEnabled false and
            // showOnStartUpEnabled true gives true here, while the app open path would skip.
            val shouldShowAds = (preferences.getBoolean("first_launch", true) &&
                    RemoteConfigRepository.getAppOpenAdsConfig()?.showOnStartUpFirstLaunchEnabled.isTrue()) ||
                    RemoteConfigRepository.getAppOpenAdsConfig()?.showOnStartUpEnabled.isTrue()
            if (shouldShowAds) {
                // Unlike the load above, the show step has no timeout and waits for
                // ShowAdCallback.
                suspendCancellableCoroutine<Unit> { continuation ->
                    AdsService.showInterstitialAd(
                        activity,
                        AdsService.AdsPosition.APP_OPEN,
                        ShowAdCallback(continuation)
                    )
                }
            }
        }
    }

}
