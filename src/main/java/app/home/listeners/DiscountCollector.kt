/*
 * Pushes each discount percentage from the home view model onto the unlock-pro banner, packaged as
 * a suspend function that can be launched in a scope.
 */
package app.home.listeners

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.home.HomeActivity

class DiscountCollector(private val activity: HomeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an emit that is still running when a newer percentage arrives.
        activity.viewModel.discountPercent.collectLatest(DiscountUpdater(activity)::emit)
    }

    class DiscountUpdater(private val activity: HomeActivity) {
        suspend fun emit(value: Int) {
            val percent = value
            activity.binding.ivUnlockProBanner.setDiscount(percent)
        }
    }
}
