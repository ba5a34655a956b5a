/*
 * Keeps the home screen's pro-related views in step with the view model's isPro flow while the
 * activity is started. The banner, the badges and the native ad all switch together on each value.
 * ProStateCollector collects the flow, and ProBannerUpdater applies each Boolean.
 */
package app.home.listeners

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import ixvelio.app.remove.screen.home.HomeActivity
import util.hideAd

class HomeProBannerCollector(private val activity: HomeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ProStateCollector(activity)()
        }
    }

    class ProStateCollector(private val activity: HomeActivity) {
        suspend operator fun invoke() {
            activity.viewModel.isPro. collect(ProBannerUpdater(activity))
        }
        class ProBannerUpdater(private val activity: HomeActivity): FlowCollector<Boolean> {
             override suspend fun emit(value: Boolean) {
                val isPro = value
                activity.binding.ivUnlockProBanner.isVisible = !isPro
                activity.binding.ivProBadge.isVisible = isPro
                // The settings badge is optional in the binding. Using INVISIBLE keeps its layout
                // space, whereas isVisible = false would set GONE.
                activity.binding.ivProBadgeSetting?.visibility = if (isPro) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
                if (isPro) {
                    activity.binding.nativeAdView.hideAd()
                } else {
                    // For non-pro users, a native ad is loaded only when the ad view is already
                    // visible; a hidden ad view is not loaded.
                    if (activity.binding.nativeAdView.isVisible)
                        activity.viewModel.loadNativeAd()
                }
            }
        }
    }
}
