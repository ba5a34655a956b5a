package app.setting.premium

import ixvelio.app.remove.screen.setting.SettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/** Shows the current discount on the unlock banner while the settings screen is started. */
class DiscountObserver(
    private val activity: SettingActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if settingsService holds another view model type.
        val viewModel = activity.settingsService.value as BitmapRequestTask
        // collectLatest cancels a banner update still running when a newer percent arrives.
        viewModel.discountPercent.collectLatest { activity.binding.bannerUnlockPro.setDiscount(it) }
    }
}
