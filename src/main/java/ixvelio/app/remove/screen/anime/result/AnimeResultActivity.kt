/*
 * Shows the result of an anime effect. The code inflates the layout, forwards each button press to
 * AnimeResultViewModel, and redraws the screen from the view model's uiState flow while the
 * activity is started. updateUi swaps the media container between the image and video result
 * fragments, looking each one up by tag. It also shows progress, errors, save dialogs and a
 * tooltip, and it clears one-shot flags in uiState once it has acted on them. On create, when
 * remote config allows AdMob, the screen preloads interstitials and shows either a rewarded ad or
 * an interstitial, depending on the selected quality.
 */
package ixvelio.app.remove.screen.anime.result

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.commit
import app.dialogs.BaseActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.media3.RemoteConfigRepository
import databinding.AnimeResultBinding
import app.remove.dialog.CommonDialogFragment
import app.remove.dialog.TooltipHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import app.symevio.RenderType as Quality
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.AdsService
import ui.UiEvent
import app.util.launchRepeatedOnActivityStarted
import anime.result.AnimeImageResultFragment
import anime.result.AnimeResultUiModel
import anime.result.AnimeResultViewModel
import anime.result.AnimeVideoResultFragment
import anime.result.CancelDialogAction
import anime.result.SaveImageSuccessDialogFragment
import anime.result.WatchAgainDialogAction
import anime.result.copy
import android.widget.Toast
import ixvelio.app.remove.repository.AdsService.animeInterstitialAd
import ixvelio.app.remove.repository.AdsService.interstitialAd
import ixvelio.app.remove.repository.AdsService.loadInterstitialAd
import ixvelio.app.remove.repository.AdsService.showInterstitialAd

class AnimeResultActivity : BaseActivity() {

    override val viewModel: AnimeResultViewModel by viewModel()
    private lateinit var binding: AnimeResultBinding

    /**
     * Maps the two view events to view model calls, and retry also dispatches through here; any
     * other UiEvent matches no branch and is ignored.
     */
    override fun handleUiEvent(event: UiEvent) {
        when (event) {
            AnimeResultViewModel.ViewEvent.TransformEvent -> viewModel.transform()
            AnimeResultViewModel.ViewEvent.GenerateEvent -> viewModel.generate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AnimeResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imgBack.setOnClickListener { onBackPressed() }
        // The title falls back to an empty string when no effect is selected.
        binding.title.text = viewModel.effectState.selected.effect?.name ?: ""
        // Reads showResultModels once at creation; later changes to that value do not update this
        // visibility.
        binding.layoutResultModels.visibility =
            if (viewModel.showResultModels.value) View.VISIBLE else View.GONE
        binding.imageOnly.setOnClickListener {
            viewModel.goToImageTab()
        }
        binding.videoEffect.setOnClickListener {
            viewModel.goToVideoTab()
        }
        binding.refresh.setOnClickListener {
            viewModel.refresh()
        }
        binding.layoutAnimeResultShare.save.setOnClickListener {
            viewModel.saveMedia()
        }
        binding.layoutAnimeResultShare.shareFacebook.setOnClickListener {
            viewModel.shareToFacebook()
        }
        binding.layoutAnimeResultShare.shareInstagram.setOnClickListener {
            viewModel.shareToInstagram()
        }
        binding.layoutAnimeResultShare.shareMore.setOnClickListener {
            viewModel.shareToMore()
        }
        binding.layoutAnimeResultShare.shareTitok.setOnClickListener {
            viewModel.shareToTikTok()
        }
        // Shows the image tab by default. The tag check inside keeps a fragment restored after
        // recreation from being replaced.
        showImageResultFragment()
        binding.btnRetry.setOnClickListener {
            viewModel.generate()
        }
        // collectLatest cancels an unfinished updateUi when a newer state arrives, and collection
        // restarts each time the activity starts again.
        launchRepeatedOnActivityStarted {
            viewModel.uiState.collectLatest(::updateUi)
        }
        loadAds()
        Firebase.analytics.logEvent("ANIME_EDITOR_LAUNCH", Bundle())
    }

    /**
     * Preloads the ANIME and ON_SAVE interstitials only when they are not already loaded, then
     * shows one ad for this screen at once.
     */
    public fun loadAds() {
        if (RemoteConfigRepository.isAdmobEnabled()) {
            AdsService.instance.apply {
                if (animeInterstitialAd == null) {
                    loadInterstitialAd(AdsService.AdsPosition.ANIME, null)
                }
                if (interstitialAd == null) {
                    loadInterstitialAd(AdsService.AdsPosition.ON_SAVE, null)
                }
                // BEST_LOOK quality gets the rewarded path; every other quality gets the ANIME
                // interstitial.
                if (viewModel.effectState.selected.quality == Quality.BEST_LOOK) {
                    showRewardedAdOrPopup()
                } else {
                    showInterstitialAd(this@AnimeResultActivity, AdsService.AdsPosition.ANIME, {})
                }
            }
        }
    }

    private fun showImageResultFragment() {
        // A fragment with this tag already in the container means the image tab is showing, so no
        // transaction is made.
        if (supportFragmentManager.findFragmentByTag("AnimeImageResultFragment") != null) {
            return
        }
        supportFragmentManager.commit {
            replace(
                R.id.media_container,
                AnimeImageResultFragment(),
                "AnimeImageResultFragment",
            )
        }
    }

    /**
     * The second callback builds a popup with the must-watch message, offering cancel and
     * watch-again actions. The third callback shows the ANIME interstitial instead.
     */
    public fun showRewardedAdOrPopup() {
        AdsService.showRewardAd(this, AdsService.AdsPosition.ANIME, {}, {
            val message = getString(R.string.popup_error_must_watch_ad)
            val popup = CommonDialogFragment()
            popup.title = ""
            popup.content = message
            popup.title = ""
            popup.secondaryAction = CancelDialogAction(this)
            popup.primaryAction = WatchAgainDialogAction(this)
            // Not cancelable, so the popup can only be left through one of its two actions.
            popup.isCancelable = false
            popup.iconRes = R.drawable.img_complete_view_rewarded_ad
            popup.textGravity = Gravity.CENTER
            popup.show(supportFragmentManager, null)
        }, {
            AdsService.showInterstitialAd(
                this,
                AdsService.AdsPosition.ANIME,
                {}
            )
        }, true)
    }

    private fun updateUi(state: AnimeResultUiModel) {
        // The block view covers the content while work is in progress or after an error, and the
        // retry button appears only in the error case.
        binding.blockView.visibility =
            if (state.hasProgress() || state.hasError) View.VISIBLE else View.GONE
        binding.btnRetry.visibility = if (state.hasError) View.VISIBLE else View.GONE
        if (state.hasProgress()) {
            // The progress message is a string resource, and an empty text is shown when progress
            // is null.
            showProgress(state.progress?.let { getString(it.message) }.orEmpty())
        } else {
            hideProgress()
        }
        if (state.showImageSavedMessage) {
            SaveImageSuccessDialogFragment.show(
                supportFragmentManager,
                getString(R.string.popup_saved_image_title)
            )
            // Clears the flag right after showing the dialog so the next emitted state does not
            // show it again.
            viewModel.uiState.update { it.copy(showImageSavedMessage = false) }
        }
        if (state.showVideoSavedMessage) {
            // SAVED_IMAGE_COUNT grows at most once per activity instance, while
            // SAVED_ANIME_IMAGE_COUNT grows on every video save. For example, two video saves on
            // one screen add 1 and 2 to them respectively. Each count is read, incremented and
            // then written back with apply.
            if (isImageSaveCounted.not()) {
                val application = IxveLioApplication.instance
                val savedImageCount =
                    application.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt("SAVED_IMAGE_COUNT", 0) + 1
                application.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                    .putInt("SAVED_IMAGE_COUNT", savedImageCount).apply()
                isImageSaveCounted = true
            }
            val application = IxveLioApplication.instance
            val savedAnimeImageCount =
                application.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt("SAVED_ANIME_IMAGE_COUNT", 0) + 1
            application.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                .putInt("SAVED_ANIME_IMAGE_COUNT", savedAnimeImageCount).apply()
            SaveImageSuccessDialogFragment.show(
                supportFragmentManager,
                getString(R.string.popup_saved_video_title)
            )
            viewModel.uiState.update { it.copy(showVideoSavedMessage = false) }
        }
        // Tab value 1 means the image tab; any other value shows the video fragment, which is
        // added only if its tag is not found.
        if (state.animeResultTab == 1) {
            showImageResultFragment()
        } else {
            if (supportFragmentManager.findFragmentByTag("AnimeVideoResultFragment") == null)
                supportFragmentManager.commit {
                    replace(
                        R.id.media_container,
                        AnimeVideoResultFragment(),
                        "AnimeVideoResultFragment"
                    )
                }
        }
        // The button for the tab being shown is disabled and the other one is enabled.
        val isImageTab = state.animeResultTab == 1
        binding.imageOnly.isEnabled = !isImageTab
        binding.videoEffect.isEnabled = isImageTab
        if (state.showRefreshTooltip) {
            TooltipHelper.showTooltip(
                this,
                binding.anchor,
                7,
                Gravity.BOTTOM,
            )
            // Called straight after each tooltip is shown for a state that carries
            // showRefreshTooltip.
            viewModel.saveToolTipShowed()
        }
        // Shows the missing-effect toast and closes the screen.
        if (state.isEffectNotExists) {
            showEffectNotExistsError()
            finish()
        }
    }

    /**
     * Asks for confirmation only when a result image exists that has been saved neither as a
     * gallery image nor as a video; otherwise it finishes at once. The back click is logged in
     * both cases.
     */
    override fun onBackPressed() {
        viewModel.uiState.value.currentResult.let {
            if (it != null && it.animeImagePath.isNotEmpty() && it.animeImageGalleryUri == null && it.videoGalleryPath.isEmpty()) {
                showConfirmDialog(
                    body = getString(R.string.popup_back_body),
                    onConfirm = { finish() },
                    onCancel = {},
                )
            } else finish()
        }
        Firebase.analytics.logEvent("ANIME_EDITOR_CLICK_BACK", Bundle())
    }

    /** The error dialog's retry hands back the step that failed. */
    override fun retry(payload: Any?) {
        // A payload that is not a UiEvent is ignored.
        if (payload is UiEvent) handleUiEvent(payload)
    }

    /** Whether this screen already counted a save in SAVED_IMAGE_COUNT. */
    private var isImageSaveCounted = false

    private fun showEffectNotExistsError() {
        Toast.makeText(this, R.string.anime_effect_not_exists, Toast.LENGTH_LONG).show()
    }
}
