package app.setting.premium

import androidx.core.view.isVisible
import app.remove.dialog.NavigationClickListener
import app.remove.listener.ClickHandler
import app.util.isProFlow
import ixvelio.app.remove.screen.setting.SettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows the unlock banner to free users and the premium plan row to premium users, following the
 * stored premium flag; both lead to the premium screen, each with its own source.
 */
class PremiumStateObserver(
    private val activity: SettingActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = activity.binding
        // Listeners are set again each time the block restarts; each set replaces the previous
        // one.
        binding.bannerUnlockPro.setOnClickListener(NavigationClickListener(activity, 4))
        binding.layoutPremiumPlan.setOnClickListener(ClickHandler(activity, 4))
        // The first value sets the initial visibility; collection stops when the screen stops.
        isProFlow.collect { isPremium ->
            binding.bannerUnlockPro.isVisible = !isPremium
            binding.layoutPremiumPlan.isVisible = isPremium
            if (isPremium) {
                binding.tvProTitle.addOnLayoutChangeListener(PremiumTitleLayoutListener(activity))
                // Forces a layout pass, so the new listener runs even if the title's bounds stay
                // the same.
                binding.tvProTitle.requestLayout()
            }
        }
    }
}
