/*
 * Reacts to the home view model's screen states while the activity is started, turning each state
 * into a one-off UI step: inflating the tutorial, showing the onboarding or anime announcement
 * dialog, or showing the enhance tooltip. HomeEventCollector scopes collection to the lifecycle,
 * HomeEventFlowCollector collects screenState, and HomeEventHandler dispatches on the state value.
 * Flags recording what was shown are written to the "snap_edit" private preferences through
 * PreferenceWriter.
 */
package app.home.listeners

import android.content.Context
import android.view.Gravity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.remove.dialog.AnimeAnnouncementDialog
import app.remove.dialog.AnnouncementDialogFragment
import app.remove.dialog.TooltipHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.dialogs.PreferenceWriter
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.home.HomeActivity
import timber.log.Timber

class HomeEventCollector(private val activity: HomeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection restarts each time the activity reaches STARTED and is cancelled when it
        // drops below, so no view work runs while stopped.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            HomeEventFlowCollector(activity)()
        }
    }

    class HomeEventFlowCollector(private val activity: HomeActivity) {
        suspend operator fun invoke() {
            activity.viewModel.screenState.collect(HomeEventHandler(activity))
        }

        class HomeEventHandler(private val activity: HomeActivity) : FlowCollector<HomeViewModel.HomeState> {
             override suspend fun emit(value: HomeViewModel.HomeState) {
                Timber.d("AppOpenAd Receiving event $value")
                if (value == HomeViewModel.HomeState.Tutorial) {
                    // The tutorial appears at most once per install, because this stored flag is
                    // checked first.
                    if (!IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                            .getBoolean("HAD_SHOW_HOME_TUTORIAL", false)) {
                        // The listener must be set before inflate() so that it sees this
                        // inflation.
                        activity.binding.viewStubTutorial.setOnInflateListener(TutorialInflateListener(activity))
                        // The flag is saved before inflating, so the tutorial is not offered again
                        // even if inflation fails.
                        PreferenceWriter.saveBoolean(IxveLioApplication.instance, "snap_edit", Context.MODE_PRIVATE, "HAD_SHOW_HOME_TUTORIAL", true)
                        activity.binding.viewStubTutorial.inflate()
                    }
                } else if (value == HomeViewModel.HomeState.OnboardPopup) {
                    val announcementDialogFragment: AnnouncementDialogFragment = AnnouncementDialogFragment().apply {
                        // Cancel and dismiss get different actions, so backing out and closing
                        // normally can lead to different next steps.
                        onCancelListener = SetHomeStateAction(this@HomeEventHandler.activity)
                        onDismissListener = EnhanceTabAction(this@HomeEventHandler.activity)
                    }
                    announcementDialogFragment.show(activity.supportFragmentManager, null)
                    // The flag is saved as soon as show is requested, not when the dialog closes.
                    PreferenceWriter.saveBoolean(IxveLioApplication.instance, "snap_edit", Context.MODE_PRIVATE, "SHOW_ENHANCE_ANNOUNCEMENT", true)
                } else if (value == HomeViewModel.HomeState.Idle) {
                    // show tooltip
                    activity.binding.enhanceBtnAnchor?.let {
                        // The tooltip needs the anchor view, which the binding exposes as
                        // nullable; the flag below is written either way.
                        TooltipHelper.showTooltip(activity, it, 6, Gravity.BOTTOM)
                    }
                    PreferenceWriter.saveBoolean(IxveLioApplication.instance, "snap_edit", Context.MODE_PRIVATE, "SHOW_ENHANCE_TOOLTIP", true)
                    // After the tooltip is handled, Idle is posted back to the view model.
                    activity.viewModel.postEvent(HomeViewModel.HomeState.Idle)
                } else if (value == HomeViewModel.HomeState.Dismissed) {
                    // show anime popup
                    val animeAnnouncementFragment: AnimeAnnouncementDialog = AnimeAnnouncementDialog()
                        .apply {
                            onCancelCallback = HomeStateResetAction(this@HomeEventHandler.activity)
                            onDismissCallback = ShowAnimeOnboardAction(this@HomeEventHandler.activity)
                        }
                    // launchWhenStarted holds the popup coroutine until the activity is at least
                    // STARTED and pauses it below that state.
                    activity.lifecycleScope.launchWhenStarted(ShowAnimePopUpCoroutine(animeAnnouncementFragment, activity, null) as suspend CoroutineScope.() -> Unit)
                } else if (value == HomeViewModel.HomeState.Hidden) {

                }
            }

        }
    }
}
