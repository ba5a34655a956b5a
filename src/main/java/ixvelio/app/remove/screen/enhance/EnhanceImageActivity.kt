package ixvelio.app.remove.screen.enhance

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.BaseActivity
import app.dialogs.PreferenceWriter
import app.event.PurchaseState
import app.model.SaveImageResult
import app.player.controls.ActionButtonClickListener
import app.player.controls.ToolbarClickListener
import app.remove.dialog.ActionClickListener3
import app.remove.dialog.CommonDialogFragment
import app.remove.dialog.EnhanceImageSelectionDialog
import app.remove.dialog.OptionClickListener
import app.remove.dialog.PopupButtonClickListener
import app.remove.dialog.PopupRateClickListener
import app.remove.dialog.ScreenActionClickListener
import app.remove.dialog.ShortcutClickListener
import app.remove.listener.ClickHandler
import app.util.analytics
import app.util.isProUser
import databinding.EnhanceImageBinding
import databinding.EnhanceTutorialBinding
import editor.EditorEvent
import enhance.CancelDialogListener
import enhance.EnhanceImageViewModel
import enhance.SetupEventContinuation
import enhance.WatchAgainDialogListener
import enhance.setupEvent
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.StatusBarUtils
import app.remove.dialog.NavigationClickListener as SpotlightClickListener
import app.remove.listener.NavigationClickListener as BackClickListener

/**
 * The enhance screen, opened from the image picker with the picked image in ImageUtils'
 * temp file: the image is enhanced 2× (free path, or the pro path for pro users); the user
 * compares before and after, switches to 4× (pro), applies face models, and saves.
 */
class EnhanceImageActivity : BaseActivity(), EnhanceImageSelectionDialog.SelectionListener, FacesController.FaceListener {
    override val viewModel: EnhanceImageViewModel by viewModel()

    lateinit var binding: EnhanceImageBinding

    @JvmField
    var tutorialBinding: EnhanceTutorialBinding? = null

    lateinit var faceController: FacesController

    /** The model buttons (btnModel1..3), also read as optionViews. */
    @JvmField
    var modelButtons: List<TextView> = emptyList()

    /**
     * A second name for the same list; both read modelButtons.
     */
    val optionViews: List<TextView>
        get() = modelButtons

    /** The image was saved once on this screen: later saves don't count again in SAVED_IMAGE_COUNT. */
    @JvmField
    var alreadySaved = false

    /**
     * Every result, a cancelled one included, refreshes the faces, so a purchase shows in which
     * faces are unlocked.
     */
    @JvmField
    val premiumLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { viewModel.refreshFaces() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EnhanceImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        modelButtons = listOf(binding.btnModel1, binding.btnModel2, binding.btnModel3)
        // Labels go by position: index 0 becomes option 1, index 2 option 3.
        modelButtons.forEachIndexed { index, button -> button.text = getString(R.string.editor_enhance_option_title, index + 1) }
        // The listener is set before the controller goes to the list, so no tap on a face finds it
        // missing.
        faceController = FacesController(this).also { it.listener = this }
        binding.rvFaces.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFaces.setController(faceController)

        binding.ibBack.setOnClickListener(BackClickListener(this, 3))
        binding.confirmButton.setOnClickListener(ScreenActionClickListener(this, 2))
        binding.btnZoom2x.setOnClickListener(ActionClickListener3(this, 3))
        binding.btnZoom4x.setOnClickListener(ActionButtonClickListener(this, 4))
        binding.btnRetry.setOnClickListener(OptionClickListener(this, 2))
        binding.vUnlockPro.setOnClickListener(ToolbarClickListener(this, 3))

        lifecycleScope.launch { setupEvent() }
        @Suppress("UNCHECKED_CAST")
        val onEvent = SetupEventContinuation(this, null) as suspend (EditorEvent) -> Unit
        lifecycleScope.launch {
            // Both collectors stop when the screen stops and start over on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.editorEvent.collect { onEvent(it) } }
                launch {
                    viewModel.uploadProgressState.collect {
                        if (it is PurchaseState.UploadProgress) {
                            // Below 100 the upload percent shows, for example 40 gives the
                            // uploading text with 40; at 100 the text switches to enhancing.
                            binding.tvProgress.text = if (it.progress < 100) getString(R.string.enhance_uploading, it.progress) else getString(R.string.enhance_enhancing)
                        }
                    }
                }
            }
        }

        // Preloaded only for free users, the only ones showEnhancingAd shows it to.
        if (!isProUser()) AdsService.loadInterstitialAd(AdsService.AdsPosition.ENHANCING, null)
        // A path already set means the view model outlived the activity, for example across a
        // rotation, so enhancing is not started again.
        if (viewModel.originalImagePathValue == null) viewModel.start()
    }

    override fun onPickupImageEnhance() {
        viewModel.newImage()
    }

    override fun retry(payload: Any?) {
        // EnhanceRetry is matched by type to read its factor; SaveRetry is one object and is
        // matched by equality.
        when (payload) {
            is EnhanceImageViewModel.EnhanceRetry -> viewModel.enhanceImage(payload.factor, true)
            EnhanceImageViewModel.SaveRetry -> viewModel.saveImage()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        analytics("EDITOR_ENHANCE_CLICK_BACK")
        // Leaving while processing asks first; EnhanceResetAction runs only on confirm, otherwise
        // the screen stays.
        if (viewModel.isLoading.value) {
            @Suppress("UNCHECKED_CAST")
            showConfirmDialog(body = getString(R.string.enhance_stop_body), okText = getString(R.string.common_ok), onConfirm = EnhanceResetAction(this) as () -> Unit)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Save (ScreenActionClickListener): a free user past the free saves watches a rewarded ad
     * first; then pro users save at once and free users choose in the selection dialog.
     */
    fun isRewardAdRequired(): Boolean = viewModel.processedImagePath.value != null && isFreeLimitReached()

    /** The rewarded ad is not loaded: this save goes ahead, and the ad is asked for the next one. */
    /** Past the free saves with a rewarded ad ready: the ad earns this save. */
    fun showRewardAdAndSave() {
        AdsService.showRewardAd(
            this,
            AdsService.AdsPosition.MAX_FREE_REWARD_ADS,
            { viewModel.saveImage() },
            { showMustWatchAdPopup() },
            { viewModel.saveImage() },
            true,
        )
    }

    fun watchAdAgain() = showRewardAdAndSave()

    private fun showMustWatchAdPopup() {
        CommonDialogFragment().apply {
            title = ""
            content = getString(R.string.popup_error_must_watch_ad)
            primaryAction = WatchAgainDialogListener(this@EnhanceImageActivity)
            secondaryAction = CancelDialogListener(this@EnhanceImageActivity)
            // Not cancelable: the user has to choose watch again or cancel.
            isCancelable = false
            textGravity = Gravity.CENTER
        }.show(supportFragmentManager, null)
    }

    /** The standard save of the selection dialog: after the save interstitial. */
    override fun onDismissRequested() {
        // The selection dialog is closed before the interstitial, so it is not left behind the ad
        // and the save.
        supportFragmentManager.fragments.filterIsInstance<EnhanceImageSelectionDialog>().forEach { it.dismiss() }
        // The save runs from the ad's callback, after the ad.
        AdsService.showInterstitialAd(this, AdsService.AdsPosition.ON_SAVE) { viewModel.saveImage() }
    }

    override fun onUpgradeRequested() {
        premiumLauncher.launch(Intent(this, PremiumPlanActivity::class.java).putExtra("source", "select_enhance_download_popup"))
    }

    /** A face past the free ones: the unlock banner leads to the premium screen. */
    override fun onFaceTapped() {
        binding.vUnlockPro.visibility = View.VISIBLE
    }

    override fun onImageSelected() = viewModel.selectImage()

    override fun onFaceSelected(faceId: Int) = viewModel.selectFace(faceId)

    /** An enhancement failed or was stopped: the retry button repeats the factor asked. */
    fun onProcessCancelled() {
        binding.blockView.visibility = View.GONE
        binding.btnRetry.visibility = View.VISIBLE
        updateZoomButtons()
    }

    fun onProcessFinished() {
        binding.blockView.visibility = View.GONE
        binding.btnRetry.visibility = View.GONE
        updateZoomButtons()
        if (viewModel.additionalFaceState.value.faces.any { !it.highlighted }) binding.vUnlockPro.visibility = View.VISIBLE
    }

    private fun updateZoomButtons() {
        // The button of the factor asked is disabled and the other stays on: with 2 asked, only 4×
        // can be tapped.
        binding.btnZoom2x.isEnabled = viewModel.requestedFactor != 2
        binding.btnZoom4x.isEnabled = viewModel.requestedFactor != 4
    }

    fun onImageSaved() {
        alreadySaved = true
    }

    /** The saved-result dialog for the image just saved. */
    fun openResult(uri: Uri?, sessionId: String, imageId: String) {
        // The view model's saved result comes first; otherwise the uri fills both entries; with
        // neither, null goes to the dialog.
        showPhotoDialog(viewModel.savedImage ?: uri?.let { SaveImageResult(it, it) }, sessionId, imageId)
    }

    /** The models part of the tutorial (after the before/after part, or alone once that was seen). */
    fun showModelsTutorial() {
        val tutorial = tutorialBinding ?: return
        tutorial.root.visibility = View.VISIBLE
        tutorial.tutorialGroupSlider.visibility = View.GONE
        tutorial.tutorialGroupModels.visibility = View.VISIBLE
        tutorial.tvGuideline.setText(R.string.enhance_tutorial_models)
        val spotlight = listOf(tutorial.btnTutorialModel1, tutorial.btnTutorialModel2, tutorial.btnTutorialModel3)
        // The tutorial copies take the real buttons' labels by index, 0 to 2, so both lists must
        // hold three buttons.
        spotlight.forEachIndexed { index, view -> view.text = modelButtons[index].text }
        tutorial.root.setOnClickListener(PopupRateClickListener(this, 2))
        tutorial.btnTutorialAction.setOnClickListener(ShortcutClickListener(this, 1))
        tutorial.tutorialLayoutResultModels.setOnClickListener(ClickHandler(this, 2))
        tutorial.btnTutorialModel1.setOnClickListener(SpotlightClickListener(this, 2))
        tutorial.btnTutorialModel2.setOnClickListener(PopupButtonClickListener(this, 1))
        tutorial.btnTutorialModel3.setOnClickListener(PopupButtonClickListener(this, 1))
        // Written as soon as the part shows, so it shows once even if the app closes while it is
        // on screen.
        PreferenceWriter.saveBoolean(IxveLioApplication.instance, "snap_edit", Context.MODE_PRIVATE, "SHOWN_ENHANCE_MODELS_TUTORIAL", true)
        analytics("TUTORIAL_VIEW_SELECT_MODEL_LAUNCH")
        // The dimmed status bar lasts while the overlay shows; hideTutorial puts the white one
        // back.
        StatusBarUtils.setStatusBarColor(this, R.color.tutorial_dimmed_background, false)
    }

    fun onBeforeAfterTutorialDone() {
        val modelsShown = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            .getBoolean("SHOWN_ENHANCE_MODELS_TUTORIAL", false)
        // The models part follows the before/after part only when it was not seen before.
        if (modelsShown) hideTutorial() else showModelsTutorial()
    }

    fun onSelectModelTutorialDone() = hideTutorial()

    fun hideTutorial() {
        tutorialBinding?.root?.visibility = View.GONE
        StatusBarUtils.setStatusBarColor(this, R.color.white, true)
    }

    /** Closes the tutorial for good: neither part shows again. */
    fun dismissTutorial() {
        val prefs = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        // Both keys in one edit, so neither part comes back.
        prefs.edit().putBoolean("SHOWN_ENHANCE_SLIDER_TUTORIAL", true).putBoolean("SHOWN_ENHANCE_MODELS_TUTORIAL", true).apply()
        hideTutorial()
    }

    companion object {
        /** Read by the merged listeners before they use this screen (an R8 class-init read). */
        const val CLASS_INIT = 0

        /** The enhancing interstitial, once the first result is ready (free users). */
        @JvmStatic
        fun showEnhancingAd(activity: EnhanceImageActivity) {
            // Free users only; nothing runs after the ad closes.
            if (!isProUser()) AdsService.showInterstitialAd(activity, AdsService.AdsPosition.ENHANCING) {}
        }
    }
}
