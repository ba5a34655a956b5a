package lorsaria

import android.app.Activity
import android.content.Intent
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.home.HomeActivity
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume

/** Resumes the splash load once, when it is still waiting; later calls do nothing. */
private fun CancellableContinuation<Unit>.resumeOnce() {
    // Several callbacks share one continuation; a second resume would throw IllegalStateException,
    // and a cancelled one is skipped.
    if (isActive) resume(Unit)
}

/** Resumes the splash load when the Mobile Ads SDK finished its setup. */
class InitCallback(private val continuation: CancellableContinuation<Unit>) : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        // The status is not read; the splash goes on whether or not the adapters are ready.
        continuation.resumeOnce()
    }
}

/**
 * Resumes the splash once an ad step is over: the app-open ad load finished (loaded or not), the
 * app-open ad was closed, failed or not shown, the APP_OPEN interstitial load finished, or that
 * interstitial was closed or could not be shown.
 */
class AdsLoadedCallback(private val continuation: CancellableContinuation<Unit>) : () -> Unit {
    override fun invoke() = continuation.resumeOnce()

    /**
     * Same as invoke, for callers that expect that name.
     */
    fun onComplete() = invoke()
}

/**
 * All three names are one class, so every ad step resumes the splash the same way.
 */
typealias AppOpenAdCallback = AdsLoadedCallback
typealias AdLoadCallback = AdsLoadedCallback
typealias ShowAdCallback = AdsLoadedCallback

/**
 * Background work started at launch when ads are on: loads the home native ad and the remove and
 * save interstitials so they are ready when Home and the editor ask for them.
 */
class BackgroundTaskCoroutine : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the three loads start in this order, each with no callback.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        AdsService.loadNativeAd(AdsService.AdsPosition.HOME, null)
        AdsService.loadInterstitialAd(AdsService.AdsPosition.ON_REMOVE, null)
        AdsService.loadInterstitialAd(AdsService.AdsPosition.ON_SAVE, null)
    }
}

/** End of the splash fade-out: opens Home and closes the splash. */
class ToolbarFadeEnd(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        // Finished after Home is started, so back from Home does not return to the splash.
        activity.finish()
    }
}
