package ixvelio.app.remove.screen.editor

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.lifecycleScope
import app.dialogs.BaseActivity
import app.editor.handlers.BrushModeToggleHandler
import app.editor.handlers.CloseObjectListHandler
import app.editor.handlers.EditPhotoObserveData
import app.editor.handlers.EditPhotoViewModel
import app.editor.handlers.EditorCompareTouchListener
import app.editor.handlers.EditorPadSizeSetter
import app.editor.handlers.ImageQuality
import app.editor.handlers.ObjectSelectHandler
import app.editor.handlers.TutorialInflateListener
import app.event.ErrorCode
import app.player.controls.DispatchingClickListener
import app.remove.dialog.ActionClickListener
import app.remove.dialog.ActionClickListener2
import app.remove.dialog.ActionClickListener5
import app.remove.dialog.FeedbackClickListener
import app.util.analytics
import app.util.isProUser
import databinding.EditPhotoBinding
import databinding.TutorialBinding
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditToolsView
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.StatusBarUtils

/**
 * The remove-objects editor, opened from the image picker on the temp images it prepared: the
 * photo on the drawing pad, Auto AI (scan, then pick objects on the photo or in the list) or the
 * brush (draw/erase, size), remove, undo/redo, compare, and save (a tier dialog for free users, the
 * best quality for pro users, the free-save limit first), then the saved-result dialog.
 */
class EditPhotoActivity : BaseActivity() {
    override val viewModel: EditPhotoViewModel by viewModel()

    lateinit var binding: EditPhotoBinding

    /** The tutorial overlay, once its stub was inflated. */
    @JvmField
    var tutorialBinding: TutorialBinding? = null

    /** Log tag of the editor's clicks. */
    @JvmField
    val logTag = "EditPhotoActivity"

    /** Set once the current edit was counted as a saved image, so saving it again is not counted. */
    var skipSaveCount = false

    /** The premium screen; a purchase made from the Best tier saves at Best quality. */
    private val premiumLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK && isProUser()) {
            // Only when the purchase left the user pro; a cancelled or failed purchase leaves the
            // edit unsaved.
            viewModel.saveLargeImageToGallery(ImageQuality.BEST, true)
        }
    }

    // The handlers are the Java lambdas of the first build, raw-typed: they take these arguments.
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener(FeedbackClickListener(this, BACK))
        binding.undoButton.setOnClickListener(ActionClickListener(this, 2))
        binding.redoButton.setOnClickListener(ActionClickListener5(this, 2))
        binding.compareButton.setOnTouchListener(EditorCompareTouchListener(this))
        binding.saveButton.setOnClickListener(ActionClickListener2(this, 1))
        binding.removeButton.setOnClickListener(DispatchingClickListener(this, 3))

        // The pad is matched to the tools view's mode once here; later changes arrive through
        // onModeChanged.
        binding.padView.setDrawingMode(binding.editToolsView.mode == EditToolsView.Mode.BRUSH)
        // The same handler serves taps on the photo and in the object list, so both selections
        // take one path.
        binding.padView.toggleMaskSelect = ObjectSelectHandler(this) as (String, Boolean) -> Unit
        binding.padView.onBrushChange = { refreshControls() }
        binding.editToolsView.onModeChanged = { mode -> onToolModeChanged(mode) }
        binding.editToolsView.onEraserModeChanged = BrushModeToggleHandler(this) as (Boolean) -> Unit
        binding.editToolsView.onBrushSizeChanged = EditorPadSizeSetter(this) as (Boolean, Int) -> Unit
        binding.editToolsView.onObjectDetect = { showObjectList() }
        binding.detectedObjectsView.onObjectSelect = ObjectSelectHandler(this) as (String, Boolean) -> Unit
        binding.detectedObjectsView.onClose = CloseObjectListHandler(this) as () -> Unit
        binding.tutorialView.setOnInflateListener(TutorialInflateListener(this))

        // Runs on the activity's scope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { EditPhotoObserveData(this@EditPhotoActivity)() }
        viewModel.loadInitialBitmap()
        // Sets the buttons for the state before anything is drawn or removed.
        refreshControls()
    }

    override fun onLaunchReady() {
        // The Auto AI part first; once it was seen, the brush part (TutorialInflateListener calls
        // onTutorialSeen for it). The Auto AI part shows through the stub, so the stub's visibility
        // tells the tutorial's button which part is on screen.
        if (tutorialBinding != null) return
        // Both parts seen: nothing shows. The flags live in the "snap_edit" file that the enhance
        // screen's tutorial also uses.
        if (!prefs().getBoolean("SHOWN_AI_TUTORIAL", false)) {
            binding.tutorialView.visibility = View.VISIBLE
        } else if (!prefs().getBoolean("SHOWN_BRUSH_TUTORIAL", false)) {
            binding.tutorialView.inflate()
        }
    }

    fun getSessionId(): String? = viewModel.sessionId

    fun getImageId(): String? = viewModel.imageId

    fun getImageIdentifier(): String? = getImageId()

    /** The brush part of the tutorial, shown when the Auto AI part was seen before. */
    fun onTutorialSeen() {
        // Without an inflated overlay there is nothing to switch.
        val tutorial = tutorialBinding ?: return
        tutorial.groupTutorialAutoAI.visibility = View.GONE
        tutorial.groupTutorialBrush.visibility = View.VISIBLE
        tutorial.tvGuideline.setText(R.string.editor_tutorial_brush)
        tutorial.root.setOnClickListener(app.remove.listener.ActionClickListener(this, 3))
        analytics("TUTORIAL_VIEW_BRUSH_LAUNCH")
    }

    /** A tap on the dimmed tutorial: it closes, and the part on screen counts as seen. */
    fun dismissTutorial() {
        // A missing overlay counts as the brush part, so the brush key is the one set.
        val autoAiPart = tutorialBinding?.groupTutorialAutoAI?.visibility == View.VISIBLE
        hideTutorial(if (autoAiPart) "SHOWN_AI_TUTORIAL" else "SHOWN_BRUSH_TUTORIAL")
    }

    fun dismissBrushTutorial() = hideTutorial("SHOWN_BRUSH_TUTORIAL")

    /** The tutorial's button on the Auto AI part: Auto AI starts. */
    fun openAutoAi() {
        hideTutorial("SHOWN_AI_TUTORIAL")
        binding.editToolsView.showSpotlight()
    }

    /** The tutorial's button on the brush part: the brush is ready. */
    fun openBrush() {
        hideTutorial("SHOWN_BRUSH_TUTORIAL")
        selectBrush()
    }

    /** Before the tap on the spotlighted Auto AI tool goes to the tool itself. */
    fun prepareSpotlight() = hideTutorial("SHOWN_AI_TUTORIAL")

    /** Before the tap on the spotlighted brush goes to the tool itself. */
    fun prepareBrushSpotlight() {
        hideTutorial("SHOWN_BRUSH_TUTORIAL")
        selectBrush()
    }

    private fun selectBrush() {
        if (binding.editToolsView.mode != EditToolsView.Mode.BRUSH) {
            // Chosen through a click on the tool, as a user's tap would be, and only when brush is
            // not already on.
            binding.editToolsView.binding.vBrush.performClick()
        }
    }

    private fun hideTutorial(seenKey: String) {
        // The key is written even without an overlay, so the part counts as seen either way.
        tutorialBinding?.root?.visibility = View.GONE
        prefs().edit().putBoolean(seenKey, true).apply()
        // Back to the white status bar used outside the dimmed tutorial.
        StatusBarUtils.setStatusBarColor(this, R.color.white, true)
    }

    /** A sheet's continue button: back to editing. */
    fun onSheetContinueClick() = dismissDialogs()

    /**
     * The rewarded ad is offered only once the free saves are used up.
     */
    fun shouldShowRewardAd(): Boolean = isFreeLimitReached()

    /** At the free-save limit with a rewarded ad ready: the limit dialog (watch an ad or upgrade). */
    /** The limit dialog's upgrade. */
    override fun onAdDismissed() = openPremium("download_limit_popup")

    fun openPremium(source: String) {
        premiumLauncher.launch(Intent(this, PremiumPlanActivity::class.java).putExtra("source", source))
    }

    private fun onToolModeChanged(mode: EditToolsView.Mode) {
        val drawingView = binding.padView.binding.drawingView
        binding.padView.setDrawingMode(mode == EditToolsView.Mode.BRUSH)
        // Object outlines show only in Auto AI, where taps on the photo select objects.
        drawingView.showObjectBounds = mode == EditToolsView.Mode.AUTO_AI
        // Setting the flag does not redraw; invalidate shows or hides the outlines now.
        drawingView.invalidate()
        // The scan runs once per image; after scanDone a return to Auto AI reuses its result.
        if (mode == EditToolsView.Mode.AUTO_AI && !viewModel.scanDone) {
            showLoading(getString(R.string.editor_scanning))
            viewModel.startAIScan()
        }
        refreshControls()
    }

    private fun showObjectList() {
        refreshObjectList()
        binding.detectedObjectsView.visibility = View.VISIBLE
    }

    /** The list shows the objects selected on the drawing view. */
    fun refreshObjectList() {
        val adapter = binding.detectedObjectsView.adapter
        // The drawing view holds the selection; the list is cleared and refilled from it, so it
        // only mirrors it.
        adapter.selectedIds.clear()
        adapter.selectedIds.addAll(binding.padView.binding.drawingView.maskSelectedIds)
        adapter.syncSelectedState()
        // After syncSelectedState, so every row redraws with its new selected state.
        adapter.notifyDataSetChanged()
        refreshControls()
    }

    /** Enables the buttons by what can be done now. */
    fun refreshControls() {
        val drawingView = binding.padView.binding.drawingView
        // Undo covers strokes still on the pad as well as removals already applied by the view
        // model.
        binding.undoButton.isEnabled = drawingView.undoStack.isNotEmpty() || viewModel.canUndo()
        binding.redoButton.isEnabled = drawingView.redoStack.isNotEmpty() || viewModel.redoStack.isNotEmpty()
        // Remove needs something to act on: a drawn stroke or a selected object.
        binding.removeButton.isEnabled = drawingView.undoStack.isNotEmpty() || drawingView.maskSelectedIds.isNotEmpty()
        binding.compareButton.isEnabled = viewModel.hasEditedImage()
        // A new edit that can be saved makes its next save count again.
        if (viewModel.canSave()) skipSaveCount = false
    }

    /** A saved image that counts towards the free saves. */
    fun trackSavedImage() {
        // Set before the event, so this edit is not counted again until refreshControls sees a new
        // edit to save.
        skipSaveCount = true
        val bundle = Bundle()
        // Missing ids are sent as empty strings, so the event always has both keys.
        bundle.putString("session_id", getSessionId() ?: "")
        bundle.putString("image_id", getImageId() ?: "")
        analytics("EDITOR_SAVED_IMAGE", bundle)
    }

    fun showRemovingProgress() = showLoading(getString(R.string.popup_loading_remove_objects))

    /** A failed step: no loading is left over the error, and the photo stays as it was. */
    override fun showErrorDialog(errorType: ErrorCode, message: String?, callback: ((Dialog?) -> Unit)?) {
        hideLoading()
        super.showErrorDialog(errorType, message, callback)
    }

    /** The error dialog's retry runs the step that failed again. */
    override fun retry(payload: Any?) {
        // A lost connection retries by clicking remove, so it goes through the same checks as a
        // tap; any other payload does nothing.
        when (payload) {
            is EditPhotoViewModel.EditorAction.ScanError -> {
                showLoading(getString(R.string.editor_scanning))
                viewModel.startAIScan()
            }

            is EditPhotoViewModel.EditorAction.NoInternet -> binding.removeButton.performClick()
            is EditPhotoViewModel.EditorAction.SaveImage ->
                if (payload.quality == ImageQuality.NORMAL) viewModel.saveImageToGallery()
                else viewModel.saveLargeImageToGallery(payload.quality)
        }
    }

    /** Back: with edits not saved yet, the user confirms leaving first. */
    @Deprecated("The editor's back button calls it too (FeedbackClickListener).")
    override fun onBackPressed() {
        if (viewModel.canSave()) {
            showConfirmDialog(
                title = getString(R.string.editor_exit_title),
                body = getString(R.string.editor_exit_body),
                okText = getString(R.string.editor_exit_confirm),
                onConfirm = { closeEditor() },
            )
        } else {
            closeEditor()
        }
    }

    fun closeEditor() = finish()

    /** Another edit of the saved result, here in the editor. */
    override fun onPickupImageEdit() = viewModel.restartEditing()

    override fun onPickupImageEnhance() {
        openEnhanceImage()
        // Finished after the next tool starts, so back from it does not return to this editor.
        finish()
    }

    override fun onPickupImageRestyle() {
        // The sample flag goes along so the next screen treats a sample image as one.
        startActivity(Intent(this, RestyleActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage))
        finish()
    }

    override fun onPickupImageAnimeDone() {
        startActivity(Intent(this, AnimeResultActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage))
        finish()
    }

    /**
     * One preferences file, "snap_edit", holds the seen flags of the editor's tutorial.
     */
    private fun prefs() = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    companion object {
        /** Read by the merged listeners before they use the editor (an R8 class-init read). */
        const val CLASS_INIT = 0

        /** FeedbackClickListener's kind for the editor's back button (its default branch). */
        const val BACK = 9
    }
}
