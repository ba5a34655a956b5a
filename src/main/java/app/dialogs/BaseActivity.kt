/*
 * Serves as the base screen for the image tools. It shows and tracks the loading, confirm, option
 * and saved-result dialogs, plus error, update and reward-ad dialogs that are not tracked. It
 * opens the image picker for removal, enhance and restyle, and passes each picked image to a view
 * model handler. It checks the free save limit against remote config and preloads a reward ad.
 * onCreate runs startup tasks and picks an update dialog or onLaunchReady, while lifecycle
 * callbacks and many open no-op hooks let subclasses plug in. Two pieces of state are shared:
 * activeDialogs, which most show methods clear before showing, and resultHandled, which the result
 * dialog's callbacks set and the finishUnless methods read.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import android.net.Uri
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.remove.dialog.TooltipHelper
import app.media2.ShareHelper
import app.media3.RemoteConfigRepository
import app.model.SaveImageResult
import app.picker.PickerResultCallback
import app.picker.PickEvent
import app.util.isProUser
import app.remove.dialog.CommonDialogFragment
import app.remove.dialog.ConfirmDialogFragment
import app.remove.dialog.DialogAction
import app.remove.dialog.DownloadLimitDialog
import app.remove.dialog.ErrorPopupFragment
import app.remove.dialog.LoadingDialog
import app.remove.dialog.SaveFinishDialog as PhotoResultDialog
import app.remove.dialog.ShareDialogFragment
import app.event.ErrorCode as ErrorType
import app.event.ErrorEvent
import app.event.PurchaseState
import app.event.PurchaseState as PurchaseUpdate
import app.util.analytics
import app.util.onImageSaved
import app.util.orFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity

/**
 * Subclasses get all dialogs, pickers and hooks from here; every open method defaults to doing
 * nothing or to the generic behaviour below.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Holds only the most recent loading dialog, replaced on each showLoadingDialog call;
     * dismissLoadingDialog closes whatever it points to.
     */
    private var loadingDialog: DialogFragment? = null
    /**
     * Shared by the primary and secondary option dialogs, so showing one replaces the reference to
     * the other.
     */
    private var optionDialog: ErrorPopupFragment? = null
    private var textDialog: ConfirmDialogFragment? = null
    private var photoResultDialog: PhotoResultDialog? = null
    /**
     * Read from the ARG_IS_SAMPLE_IMAGE extra in onCreate and passed on by openEditPhoto and
     * openEnhanceImage. When true, isFreeLimitReached returns false.
     */
    var isSampleImage: Boolean = false
    /**
     * Reset to false each time the saved-result dialog opens, and set to true once the user picks
     * a tool or asks for a new image. The finishUnless methods and the share prompt in
     * cancelCallback read it.
     */
    var resultHandled: Boolean = false

    /**
     * Holds the dialogs opened by showConfirmDialog, the option dialogs, showLoadingDialog and
     * showPhotoDialog; dismissDialogs closes them all and empties the list. The reward-ad, error
     * and information dialogs are not added.
     */
    private val activeDialogs = mutableListOf<DialogFragment?>()
    /**
     * Open so a screen can supply a more specific view model; resolved lazily through Koin the
     * first time it is read.
     */
    open val viewModel: BaseViewModel by viewModel()

    /**
     * The launchers are created as field initializers, so they are registered while the activity
     * is constructed, which the Activity Result API requires before STARTED. Each launcher's
     * callback routes a returned image to a different view model handler.
     */
    private val removeImageLauncher =
        registerForActivityResult(StartActivityForResult(), PickerResultCallback(this) { viewModel.handleImageForRemoveObject(it) })
    private val enhanceImageLauncher =
        registerForActivityResult(StartActivityForResult(), PickerResultCallback(this) { viewModel.handleImageForEnhance(it) })
    private val restyleImageLauncher =
        registerForActivityResult(StartActivityForResult(), PickerResultCallback(this) { viewModel.handleImageForRestyle(it) })

    private val pickerLauncher =
        registerForActivityResult(StartActivityForResult(), PickerResultCallback(this))

    /**
     * Hook for purchase state changes; the base screen ignores them.
     */
    open fun onPurchaseUpdate(purchaseState: PurchaseUpdate) = Unit

    /**
     * Unlike the other show methods, this one neither checks the lifecycle state nor dismisses
     * tracked dialogs first, so it can open on top of another dialog. okText defaults to a
     * literal, while cancelText comes from resources.
     */
    fun showConfirmDialog(
        title: String = "",
        body: String?,
        cancelText: String = getString(R.string.common_cancel),
        okText: String = "OK",
        onConfirm: (() -> Unit)?,
        onCancel: (() -> Unit)? = null
    ) {
        textDialog = ConfirmDialogFragment().apply {
            this.title = title
            this.body = body
            this.cancelText = cancelText
            this.confirmText = okText
            this.onConfirm = onConfirm
            this.onCancel = onCancel
        }
        textDialog?.show(supportFragmentManager, "")

        activeDialogs.add(textDialog)
    }

    /**
     * The picker is told which feature to open through the FEATURE extra. Its result is delivered
     * to PickerResultCallback, which hands a returned image to handleImageForEnhance.
     */
    fun launchEnhanceImagePicker(shouldSendResult: Boolean = false) {
        // SHOULD_SEND_RESULT is passed through to the picker unchanged; every call inside this
        // class passes false.
        val intent = Intent(this, ImagePickerActivity::class.java).apply {
            putExtra("FEATURE", "ENHANCE")
            putExtra("SHOULD_SEND_RESULT", shouldSendResult)
        }
        enhanceImageLauncher.launch(intent)
    }

    /**
     * Same as the enhance picker, with FEATURE set to REMOVAL and the result going to
     * a PickerResultCallback for handleImageForRemoveObject.
     */
    fun launchRemoveImagePicker(shouldSendResult: Boolean = false) {
        val intent = Intent(this, ImagePickerActivity::class.java).apply {
            putExtra("FEATURE", "REMOVAL")
            putExtra("SHOULD_SEND_RESULT", shouldSendResult)
        }
        removeImageLauncher.launch(intent)
    }

    /**
     * Same as the enhance picker, with FEATURE set to RESTYLE and the result going to
     * a PickerResultCallback for handleImageForRestyle.
     */
    fun launchRestyleImagePicker(shouldSendResult: Boolean = false) {
        val intent = Intent(this, ImagePickerActivity::class.java).apply {
            putExtra("FEATURE", "RESTYLE")
            putExtra("SHOULD_SEND_RESULT", shouldSendResult)
        }
        restyleImageLauncher.launch(intent)
    }

    /**
     * Offers a reward ad when the free limit is hit. Watching calls AdsService.showRewardAd for
     * the MAX_FREE_REWARD_ADS slot with the two toast objects, and the upgrade button runs the
     * onAdDismissed hook. The dialog is not tracked, so dismissDialogs leaves it open.
     */
    fun showRewardAdDialog(
    ) {
        val dialog = DownloadLimitDialog().apply {
            this.onWatchAdsCallback = {
                AdsService.showRewardAd(
                    this@BaseActivity,
                    AdsService.AdsPosition.MAX_FREE_REWARD_ADS,
                    EarnedFreeDownloadToast(this@BaseActivity),
                    NotWatchedAdToast(this@BaseActivity),
                    ReturnUnitAction.instance,
                    false,
                )
            }
            this.onUpgradeCallback = {
                onAdDismissed()
            }
        }
        dialog.show(supportFragmentManager, null)
    }

    fun showPrimaryOptionDialog() {
        // Showing a fragment dialog after the state is saved makes FragmentManager throw, so the
        // request is silently dropped when the screen is below STARTED.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // Closing the tracked dialogs first keeps at most one of them on screen at a time.
        dismissDialogs()

        optionDialog = ErrorPopupFragment().apply {
            // The two option dialogs differ only in this mode value, 2 here and 1 in
            // showSecondaryOptionDialog.
            mode = 2
        }
        optionDialog?.show(supportFragmentManager, "")

        activeDialogs.add(optionDialog)
    }

    fun showSecondaryOptionDialog() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        dismissDialogs()

        optionDialog = ErrorPopupFragment().apply {
            mode = 1
        }
        optionDialog?.show(supportFragmentManager, "")

        activeDialogs.add(optionDialog)
    }

    fun showLoadingDialog(withTitle: String = "") {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        dismissDialogs()

        loadingDialog = LoadingDialog().apply {
            // The title travels in the fragment arguments under dialog_title, which the fragment
            // manager restores if the dialog is recreated.
            arguments = bundleOf("dialog_title" to withTitle)
        }
        loadingDialog?.show(supportFragmentManager, "LoadingDialogFragment")

        activeDialogs.add(loadingDialog)
    }

    fun dismissLoadingDialog() {
        // Only the latest loading dialog is closed; its entry stays in activeDialogs until the
        // next dismissDialogs call clears the list.
        loadingDialog?.dismiss()
    }

    fun dismissDialogs() {
        // Null entries are skipped; clearing afterwards makes a second call do nothing.
        activeDialogs.forEach {
            it?.dismiss()
        }
        activeDialogs.clear()
    }

    fun isFreeLimitReached(): Boolean {
        // The saved count defaults to 0 when never written.
        val savedImageCount = IxveLioApplication.instance
            .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            .getInt("SAVED_IMAGE_COUNT", 0)
        // A missing remote value becomes Int.MAX_VALUE, so the limit is then never reached. For
        // example, with 5 saves and a maximum of 5, the result is true for a non-pro user on a
        // non-sample image; with 4 saves, or for a pro user, it is false.
        val maxFreeDownloadCount =
            RemoteConfigRepository.getFetchConfig().maxFreeDownloadCount ?: Int.MAX_VALUE
        return savedImageCount >= maxFreeDownloadCount && !isProUser() && !isSampleImage
    }

    private fun showRewardAdIfNeeded() {
        // The ad is loaded only when the user is already at the limit and no reward ad is ready,
        // so the limit dialog can show one later.
        if (!AdsService.isMaxFreeRewardAdReady() && isFreeLimitReached()) {
            AdsService.loadAd(AdsService.AdsPosition.MAX_FREE_REWARD_ADS)
        }
    }

    fun showRewardAd() = showRewardAdDialog()

    /** At the limit without an ad to offer, this save goes ahead; an ad is loaded for next time. */
    fun onRewardAdUnavailable() = AdsService.loadAd(AdsService.AdsPosition.MAX_FREE_REWARD_ADS)

    /**
     * Also runs when the upgrade button of the reward-ad dialog is tapped.
     */
    open fun onAdDismissed() = Unit

    open fun observeLoadingState() {
        lifecycleScope.launch(Dispatchers.Main) {
            // repeatOnLifecycle stops collecting when the screen drops below STARTED and restarts
            // on return. Loading states therefore only change the dialog while the screen is
            // visible, which matches the guard in showLoadingDialog.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.purchaseStateFlow.collect { value ->
                        when (value) {
                            // Idle closes the loading dialog, Loading opens it with its message
                            // resource, and every other purchase state is ignored by this
                            // collector.
                            PurchaseState.Idle -> {
                                dismissLoadingDialog()
                            }

                            is PurchaseState.Loading -> {
                                showLoadingDialog(getString(value.messageRes))
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    open fun showErrorDialog(
        errorType: ErrorType,
        message: String?,
        callback: ((Dialog?) -> Unit)?,
    ) {
        // Each error type picks its own title, body, icon and buttons. NETWORK and API offer retry
        // plus OK, while SERVER_OUTAGE offers OK with an empty secondary label. A non-null message
        // replaces the default body for any type.
        val title = when (errorType) {
            ErrorType.NETWORK -> R.string.popup_error_no_connection_title
            ErrorType.SERVER_OUTAGE -> R.string.popup_error_timeout_title
            ErrorType.API -> R.string.popup_error_unknown_title
        }
        val body = when (errorType) {
            ErrorType.NETWORK -> message ?: getString(R.string.popup_error_no_connection_body)
            ErrorType.SERVER_OUTAGE -> message ?: getString(R.string.popup_error_timeout_body)
            ErrorType.API -> message ?: getString(R.string.popup_error_unknown_body)
        }
        val icon = when (errorType) {
            ErrorType.NETWORK -> R.drawable.ic_connection_lost
            ErrorType.SERVER_OUTAGE -> R.drawable.ic_server_outage
            ErrorType.API -> R.drawable.ic_connectivity_error
        }

        val primary = when (errorType) {
            ErrorType.NETWORK -> R.string.common_retry
            ErrorType.SERVER_OUTAGE -> R.string.common_ok
            ErrorType.API -> R.string.common_retry
        }

        val secondary = when (errorType) {
            ErrorType.NETWORK -> R.string.common_ok
            ErrorType.SERVER_OUTAGE -> R.string.empty
            ErrorType.API -> R.string.common_ok
        }

        CommonDialogFragment().apply {
            this.title = this@BaseActivity.getString(title)
            this.content = body
            this.title = this@BaseActivity.getString(title)
            this.primaryAction = object : DialogAction {
                override fun getButtonText(): String = this@BaseActivity.getString(primary)

                override fun onClick(dialog: Dialog?) {
                    when (errorType) {
                        // Retry hands the dialog to the callback, which decides whether to close
                        // it; the no-argument showErrorDialog passes one that only dismisses.
                        ErrorType.NETWORK, ErrorType.API -> {
                            callback?.invoke(dialog)
                        }

                        ErrorType.SERVER_OUTAGE -> {
                            // A server outage leaves no retry, so its only button closes the whole
                            // screen.
                            this@BaseActivity.finish()
                        }

                        else -> {
                            dialog?.dismiss()
                        }
                    }
                }
            }
            this.secondaryAction = object : DialogAction {
                override fun getButtonText(): String = this@BaseActivity.getString(secondary)

                override fun onClick(dialog: Dialog?) {
                    // The secondary button only closes the dialog and never calls back.
                    dialog?.dismiss()
                }
            }
            // Not cancelable, so back or an outside tap cannot skip the chosen button action.
            this.isCancelable = false
            this.iconRes = icon
            this.textGravity = Gravity.CENTER
            this.onDismissCallback = null
        }.show(supportFragmentManager, null)
    }

    fun showPhotoDialog(payload: SaveImageResult?, sessionId: String?, imageId: String?) {
        // Skipped below STARTED, as with the other dialogs. This dialog does not close the tracked
        // dialogs before opening.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return


        // The save is recorded and the launch event logged before the dialog exists, with empty
        // strings standing in for null ids.
        onImageSaved(this)
        val bundle = Bundle()
        bundle.putString("session_id", sessionId ?: "")
        bundle.putString("image_id", imageId ?: "")
        analytics("POPUP_SAVED_IMAGE_LAUNCH", bundle)

        resultHandled = false

        photoResultDialog = PhotoResultDialog().apply {
            this.imageUri = payload?.savedUri
            // inJustDecodeBounds makes decodeStream read only the image header, so the width and
            // height are filled without allocating pixels. For example, a 1080 by 1920 photo gives
            // the pair 1080 to 1920. The size is null when there is no payload or uri, or when the
            // stream cannot be opened.
            this.imageSize = payload?.savedUri?.let { uri ->
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                val app = IxveLioApplication.instance
                val contentResolver = app.contentResolver
                contentResolver.openInputStream(uri)?.let { inputStream ->
                    BitmapFactory.decodeStream(inputStream, null, options)
                    options.outWidth to options.outHeight
                }
            }
            // Marks the current screen's tool; any screen other than editor, enhance and anime
            // result counts as RESTYLE.
            this.selectedTool = when (this@BaseActivity) {
                is EditPhotoActivity -> PhotoResultDialog.ToolKind.REMOVE_OBJECTS
                is EnhanceImageActivity -> PhotoResultDialog.ToolKind.ENHANCE
                is AnimeResultActivity -> PhotoResultDialog.ToolKind.ANIME
                else -> PhotoResultDialog.ToolKind.RESTYLE
            }
        }
        photoResultDialog?.show(supportFragmentManager, "")
        // A missing nonWatermarkUri leaves resultHandled unchanged and does nothing. Otherwise the
        // chosen tool's view model handler gets the image, with analytics logged only for remove
        // and enhance.
        photoResultDialog?.onActionSelected = handler@{ tool ->
            val image = payload?.nonWatermarkUri ?: return@handler
            resultHandled = true
            when (tool) {
                PhotoResultDialog.ToolKind.REMOVE_OBJECTS -> {
                    analytics("POPUP_SAVED_IMAGE_CLICK_REMOVE_OBJECT")
                    viewModel.handleImageForRemoveObject(image)
                }

                PhotoResultDialog.ToolKind.ENHANCE -> {
                    analytics("POPUP_SAVED_IMAGE_CLICK_ENHANCE_IMAGE")
                    viewModel.handleImageForEnhance(image)
                }

                PhotoResultDialog.ToolKind.RESTYLE -> {
                    viewModel.handleImageForRestyle(image)
                }

                PhotoResultDialog.ToolKind.ANIME -> {
                    viewModel.handleImageForAnime(image)
                }
            }
        }
        // Asks for a new image. It marks the result handled and opens the picker matching this
        // screen; any other screen, including anime result, opens the restyle picker. It then
        // returns the close result and finishes this screen.
        photoResultDialog?.closeCallback = {
            val bundle = Bundle()
            bundle.putString("session_id", sessionId ?: "")
            bundle.putString("image_id", imageId ?: "")
            analytics("POPUP_SAVED_IMAGE_CLICK_NEW_IMAGE", bundle)
            resultHandled = true
            when (this) {
                is EditPhotoActivity -> launchRemoveImagePicker(false)
                is EnhanceImageActivity -> launchEnhanceImagePicker(false)
                else -> launchRestyleImagePicker(false)
            }
            setCloseResult()
            finish()
        }
        // Logs the share event and sends the saved image through a system chooser with
        // ACTION_SEND; nothing opens when there is no saved uri.
        photoResultDialog?.homeCallback = {
            val bundle = Bundle()
            bundle.putString("session_id", sessionId ?: "")
            bundle.putString("image_id", imageId ?: "")
            analytics("POPUP_SAVED_IMAGE_CLICK_SHARE", bundle)
            val uri = payload?.savedUri
            if (uri != null) {
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, uri)
                    type = "image/*"
                }
                startActivity(Intent.createChooser(intent, null))
            }
        }
        // Returns the close result to the opener and finishes, with no picker.
        photoResultDialog?.actionCallback = {
            val bundle = Bundle()
            bundle.putString("session_id", sessionId ?: "")
            bundle.putString("image_id", imageId ?: "")
            analytics("POPUP_SAVED_IMAGE_CLICK_GO_HOME", bundle)
            setCloseResult()
            finish()
        }

        // The share prompt appears only when the dialog is closed without a choice, sharing was
        // never submitted in preferences and ShareHelper.enabled is still false. Setting the flag
        // keeps a later close from showing it again while the flag stays set.
        photoResultDialog?.cancelCallback = {
            val bundle = Bundle()
            bundle.putString("session_id", sessionId ?: "")
            bundle.putString("image_id", imageId ?: "")
            analytics("POPUP_SAVED_IMAGE_CLICK_CLOSE", bundle)
            if (!resultHandled) {
                val app = IxveLioApplication.instance
                val preference = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                val isSubmittedSharing = preference.getBoolean("submitted_sharing", false)
                if (!isSubmittedSharing && !ShareHelper.enabled) {
                    ShareDialogFragment().apply {
                        this.onCancelListener = MarkSharingSubmitted.instance
                    }.show(supportFragmentManager, "")
                    ShareHelper.enabled = true
                }
            }
        }

        // Tracking it lets a later show method or dismissDialogs close the result dialog.
        activeDialogs.add(photoResultDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both task coroutines are dispatched through Dispatchers.Main, which queues them rather
        // than running them inline, and lifecycleScope cancels them when the screen is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            StartupTasks.runStartupTask(this@BaseActivity)
        }
        lifecycleScope.launch(Dispatchers.Main) {
            DialogTasks.runDialogTask(this@BaseActivity)
        }
        observeLoadingState()
        // Must be set before showRewardAdIfNeeded below, because isFreeLimitReached reads it.
        isSampleImage = intent?.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false).orFalse()

        // With a version config, a forced update shows a dialog that cannot be dismissed. An
        // optional update shows a dialog only on HomeActivity, and otherwise onLaunchReady runs.
        // When a dialog is shown, onLaunchReady is not called from here.
        val version = RemoteConfigRepository.getVersionConfig()
        version?.let {

            if (RemoteConfigRepository.getVersionConfig()?.isForceUpdate.orFalse()) {
                val title = it.title
                    ?: getString(R.string.popup_force_update_title)
                val body = it.message
                    ?: getString(R.string.popup_force_update_body)
                val url = it.url
                // The ads flag is raised while an update dialog is up; only the optional dialog
                // clears it again through ResetAdsFlagAction on dismiss.
                AdsService.appOpenAdLoading = true

                CommonDialogFragment().apply {
                    this.title = title
                    this.content = body
                    this.title = title
                    this.primaryAction = ForceUpdateButton(this@BaseActivity, url)
                    this.secondaryAction = null
                    this.isCancelable = false
                    this.iconRes = null
                    this.textGravity = GravityCompat.START
                    this.onDismissCallback = null
                }.show(supportFragmentManager, null)
            } else if (RemoteConfigRepository.getVersionConfig()?.isNewUpdate.orFalse() && this is HomeActivity) {
                AdsService.appOpenAdLoading = true
                val title = it.title
                    ?: getString(R.string.popup_update_available_title)

                // Without a server message, the body is built from an HTML resource with
                // latestAppVersion filled in, or an empty string when that version is missing.
                val body = it.message ?: run {
                    val version = RemoteConfigRepository.getFetchConfig().latestAppVersion ?: ""
                    HtmlCompat.fromHtml(
                        getString(R.string.popup_update_available_body, version),
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                }
                val url = it.url

                CommonDialogFragment().apply {
                    this.title = title
                    this.content = body
                    this.title = title
                    this.primaryAction = UpdateAvailableButton(this@BaseActivity, url)
                    this.secondaryAction = CancelButton(this@BaseActivity)
                    this.isCancelable = true
                    this.iconRes = null
                    this.textGravity = GravityCompat.START
                    this.onDismissCallback = ResetAdsFlagAction(this@BaseActivity)
                }.show(supportFragmentManager, null)
            } else {
                // onLaunchReady runs on the main thread 200 ms later, and lifecycle.coroutineScope
                // drops it if the screen is destroyed first.
                lifecycle.coroutineScope.launch(Dispatchers.Main) {
                    delay(200L)
                    onLaunchReady()
                }
            }
        } ?: run {
            lifecycle.coroutineScope.launch(Dispatchers.Main) {
                delay(200L)
                onLaunchReady()
            }
        }

        showRewardAdIfNeeded()
    }

    open fun onLaunchReady() = Unit

    open fun finishUnlessEditPhoto() {
        // These four methods act only after the result dialog's choice. A screen of the named kind
        // stays open to handle the tool, and any other screen returns the close result and
        // finishes. For example, an EnhanceImageActivity calling finishUnlessEditPhoto finishes.
        if (resultHandled) {
            if (this !is EditPhotoActivity) {
                setCloseResult()
                finish()
            }
        }
    }

    open fun finishUnlessEnhanceImage() {
        if (resultHandled) {
            if (this !is EnhanceImageActivity) {
                setCloseResult()
                finish()
            }
        }
    }

    open fun finishUnlessAnimeResult() {
        if (resultHandled) {
            if (this !is AnimeResultActivity) {
                setCloseResult()
                finish()
            }
        }
    }

    open fun finishUnlessRestyle() {
        if (resultHandled) {
            if (this !is RestyleActivity) {
                setCloseResult()
                finish()
            }
        }
    }

    private fun setCloseResult() {
        // The opener receives RESULT_OK with extra_close set to true.
        val intent = Intent().apply {
            putExtra("extra_close", true)
        }
        setResult(RESULT_OK, intent)
    }

    fun openEditPhoto() {
        val intent = Intent(this, EditPhotoActivity::class.java).apply {
            // Forwarding the sample flag keeps the next screen exempt from the free limit too.
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        }
        startActivity(intent)
    }

    fun openEnhanceImage() {
        val intent = Intent(this, EnhanceImageActivity::class.java).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        }
        startActivity(intent)
    }

    open fun onTransitionEnd() = Unit

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Running here, after onCreate, lets setupInsets find the content view the screen has just
        // set.
        setupInsets()
    }

    override fun onResume() {
        super.onResume()
        handleResume()
    }

    override fun onPostResume() {
        super.onPostResume()
        handlePostResume()
    }

    /** Screen hooks run on resume and post-resume; nothing to do in the base. */
    open fun handleResume() = Unit

    open fun handlePostResume() = Unit

    /** Called when a screen this one opened comes back with RESULT_OK (see PickerResultCallback). */
    open fun onRefresh() = Unit

    /** Runs after onCreate, once the screen's content is set; by default nothing is padded. */
    open fun setupInsets() = Unit

    /**
     * Pads [view] (by default the screen's content) by the status and navigation bars, for
     * screens that draw under the system bars.
     */
    fun initInsets(view: View? = null) {
        // Falls back to the content view when no view is given.
        val target = view ?: findViewById<View>(android.R.id.content)
        ViewCompat.setOnApplyWindowInsetsListener(target) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Left and right padding are kept, and top and bottom are replaced by the system bar
            // sizes on every insets pass.
            v.setPadding(v.paddingLeft, bars.top, v.paddingRight, bars.bottom)
            // Returning the insets unconsumed lets child views receive them as well.
            insets
        }
        // Triggers an insets pass now instead of waiting for the next layout change.
        ViewCompat.requestApplyInsets(target)
    }

    /** Closes every tooltip popup that is open. */
    fun dismissPopups() {
        // Iterates over a copy, so the list may change while each popup is dismissed.
        TooltipHelper.windows.toList().forEach { it.dismiss() }
    }

    /** Ad hooks of a screen returning to the front; no ad is tied to the base screen. */
    open fun resumeAds() = Unit

    open fun postResumeAds() = Unit

    /** The optional-update dialog was closed (ResetAdsFlagAction): screens may load their ads. */
    open fun refreshAds() = Unit

    /** An error dialog's retry (DismissDialogThenRetry); [payload] is what the failed step needs. */
    open fun retry(payload: Any?) = Unit

    /** One-shot events of the view model (BaseViewModel.pickEventFlow). */
    open fun handleUiEvent(event: ViewEvent) = Unit

    /** A picked image is ready for a tool (PickEvent); screens that open the tools override. */
    open fun onPickupImageEdit() = Unit

    open fun onPickupImageEnhance() = Unit

    open fun onPickupImageRestyle() = Unit

    open fun onPickupImageAnimeDone() = Unit

    /**
     * Falls back to the generic API error popup.
     */
    open fun onPickupImageFailed() = showErrorDialog()

    fun checkDiscount() = viewModel.checkDiscount()

    /** The generic error popup; its buttons close it. */
    fun showErrorDialog() = showErrorDialog(ErrorType.API, null) { it?.dismiss() }

    /**
     * All four progress and loading aliases go through showLoadingDialog or dismissLoadingDialog,
     * so the lifecycle guard and single-dialog rule apply to them.
     */
    fun showProgress(message: String) = showLoadingDialog(message)

    fun hideProgress() = dismissLoadingDialog()

    fun showLoading(message: String = "") = showLoadingDialog(message)

    fun hideLoading() = dismissLoadingDialog()

    /** A message with one OK button; closing it runs [action]. */
    fun showInformationPopup(title: String, message: String, action: () -> Unit) {
        CommonDialogFragment().apply {
            this.title = title
            this.content = message
            this.primaryAction = object : DialogAction {
                override fun getButtonText(): String = this@BaseActivity.getString(R.string.common_ok)

                override fun onClick(dialog: Dialog?) {
                    // The dialog closes before action runs. This popup is not tracked in
                    // activeDialogs.
                    dialog?.dismiss()
                    action()
                }
            }
            this.secondaryAction = null
        }.show(supportFragmentManager, null)
    }

    /** Opens [url] in a browser the user picks; [title] heads the chooser. */
    fun launchWebBrowser(url: String, title: String) {
        // The url is parsed without checks and wrapped in a chooser with title as its heading.
        startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), title))
    }
}
