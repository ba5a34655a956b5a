/*
 * Shows the device's albums and a paged photo grid, lets the user pick a photo or take one with
 * the camera, and sends it on to the feature named by the "FEATURE" extra. Albums come from the
 * view model's loadAlbums flow into AlbumPickerController. The first album, or one the user taps,
 * starts a loadImages collection whose PagingData is submitted to ImagePickerController. A picked
 * image goes through handleImageForRemoveObject, which either returns it to the caller or hands it
 * to the view model's handler for that feature. The onPickupImage* callbacks open the next screen
 * through editResult, and a RESULT_OK from that screen is passed back before this one finishes.
 */
package ixvelio.app.remove.screen.picker

import app.model.SnapAlbum
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.BaseActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import databinding.ImagePickerBinding
import app.remove.dialog.EnhanceModeSheet
import app.remove.dialog.PermissionDialogFragment
import guideline.AnimeGuidelineDialog
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.picker.ImagePickerViewModel
import app.picker.OpenAppSettingsAction
import preferences.isEnhanceModeRemembered
import app.symevio.QualitySelectorSheet
import app.media3.RemoteConfigRepository
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import timber.log.Timber
import app.util.MediaUtils

class ImagePickerActivity : BaseActivity(), ImagePickerController.ImagePickerListener,
    AlbumPickerController.AlbumListener {

    private var _binding: ImagePickerBinding? = null
    /**
     * Throws once onDestroy has nulled _binding, so callbacks that can arrive late read _binding
     * with safe calls instead.
     */
    val binding get() = _binding!!
    lateinit var imagePickerController: ImagePickerController
    lateinit var albumPickerController: AlbumPickerController
    /**
     * The collection feeding the grid; startLoadImages cancels it before starting another, so only
     * one album submits pages at a time.
     */
    var loadImagesJob: Job? = null
    /**
     * The album collection started by setupLoader; setupLoader reuses it while it is neither
     * cancelled nor completed.
     */
    var setupLoaderJob: Job? = null
    private var constraintSet: ConstraintSet? = null
    private var permissionDialog: PermissionDialogFragment? = null
    override val viewModel: ImagePickerViewModel by viewModel()

    private val cameraResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A taken photo is handed to MediaStore (the grid's source), which lists it once
            // scanned; a cancelled capture leaves an empty file, which goes.
            val photo = viewModel.imageFile
            if (it.resultCode == Activity.RESULT_OK && photo != null) {
                // The scan callback is posted back with runOnUiThread before it refreshes the
                // controller, so the new photo shows up once MediaStore has indexed it.
                MediaScannerConnection.scanFile(this, arrayOf(photo.path), arrayOf("image/jpeg")) { _, _ -> runOnUiThread { imagePickerController.refresh() } }
            } else photo?.delete()
            // Runs on every result, so the grid reloads straight away and, after a capture, again
            // when the scan finishes.
            imagePickerController.refresh()
        }
    val imagePickerType: String by lazy {
        // Read once on first use; with no extra, the picker behaves as "REMOVAL", and any value
        // other than the four known ones is handled as restyle.
        intent.getStringExtra("FEATURE") ?: "REMOVAL"
    }
    private val editResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a successful edit is forwarded with its data, closing the picker; a cancelled
            // edit leaves the user here to pick again.
            if (it.resultCode == Activity.RESULT_OK) {
                setResult(it.resultCode, it.data)
                finish()
            }
        }
    /** The premium screen opened from the enhance mode sheet's pro option (ScreenActionClickListener case 0). */
    @JvmField
    val premiumPlanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A purchase made there (RESULT_OK) goes on with the picked image, now at the premium size.
            val uri = viewModel.imageUri
            if (it.resultCode == Activity.RESULT_OK && uri != null) {
                (supportFragmentManager.findFragmentByTag("ENHANCE_MODE_SELECT_DIALOG_FRAGMENT") as? EnhanceModeSheet)?.dismiss()
                handleImageForRemoveObject(uri)
            }
        }
    private val animeResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                setResult(it.resultCode, it.data)
                finish()
            }
        }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ImagePickerBinding.inflate(layoutInflater)
        Firebase.analytics.logEvent("IMAGE_PICKER_LAUNCH", Bundle())
        setContentView(binding.root)
        constraintSet = ConstraintSet()
        constraintSet?.clone(binding.root)

        imagePickerController = ImagePickerController(
            imagePickerType,
            applicationContext,
            this
        )
        albumPickerController = AlbumPickerController()
        albumPickerController.setListener(this)

        with(binding.rvGallery) {
            setController(imagePickerController)
            setItemSpacingRes(R.dimen.space_tiny)
            // Three photos per row.
            layoutManager = GridLayoutManager(this@ImagePickerActivity, 3)
        }
        with(binding.rvAlbum) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setController(albumPickerController)
        }

        with(binding) {
            ibBack.setOnClickListener { onBackPressed() }
            // Tapping the open album overlay closes it; tapping the title row opens it when hidden
            // and closes it when shown.
            layoutAlbum.setOnClickListener { toggleAlbumLayout(false) }
            layoutSelectedAlbum.setOnClickListener { toggleAlbumLayout(layoutAlbum.visibility == View.GONE) }
        }

        // Scrolls to the top once after each refresh. For the sequence Loading then NotLoading,
        // the flag is true when NotLoading arrives, so the grid scrolls and the flag drops to
        // false. Later NotLoading updates without a new refresh do not scroll. The flag starts
        // true, so the first completed load also scrolls.
        var refreshing = true
        imagePickerController.addLoadStateListener { loadStates ->
            if (loadStates.refresh is LoadState.NotLoading && refreshing) {
                _binding?.rvGallery?.scrollToPosition(0)
            }
            refreshing = loadStates.refresh is LoadState.Loading
        }

        with(binding.adView.root) {
            // A missing remote config counts as disabled and hides the ad area.
            visibility = if (RemoteConfigRepository.getNativeAdsConfig()?.imagePickerEnabled == true) View.VISIBLE else View.GONE
        }
        // Albums load at once; if the storage permission is granted later, setupLoader runs again
        // from the grant callback.
        setupLoader()

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Dexter.withContext(this)
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(object : PermissionListener {

                        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                            setupLoader()
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                            permissionDialog = PermissionDialogFragment()
                            permissionDialog?.show(supportFragmentManager, null)
                            // The dialog's positive action is OpenAppSettingsAction for this
                            // activity, set after show() is called.
                            permissionDialog?.onPositive = OpenAppSettingsAction(this@ImagePickerActivity)
                        }

                        override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {
                            // Continuing the request re-shows the system prompt without a custom
                            // rationale screen.
                            token?.continuePermissionRequest()
                        }
                    })
                    .check()
        }

        if (imagePickerType == "ANIME") {
            val count = IxveLioApplication.instance
                .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .getInt("SHOW_ANIME_IMAGE_PICKER_GUIDELINE_COUNTER", 0)
            // A missing counter reads as 0, so the guideline shows while the stored count is 0 or
            // 1.
            if (count < 2) {
                AnimeGuidelineDialog().show(supportFragmentManager, null)
            }
        }
    }

    fun setupLoader() {
        if (setupLoaderJob?.isCancelled == true) {
            setupLoaderJob?.cancel()
        }

        lifecycleScope.launch {
            // Each call adds a block that runs every time the activity reaches STARTED. A second
            // setupLoader call, such as the one from the permission grant, finds the first job
            // still collecting and returns without starting a duplicate.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Reuse the album loader while it is neither cancelled nor finished
                val job = setupLoaderJob
                if (job != null && !job.isCancelled) {
                    if (setupLoaderJob?.isCompleted != true) {
                        setupLoaderJob?.start()
                        return@repeatOnLifecycle
                    }
                }
                // Launched inside the repeatOnLifecycle scope, so it is cancelled when the
                // activity drops below STARTED, and the next STARTED pass launches a fresh one.
                setupLoaderJob = launch {
                    viewModel.loadAlbums().collect { albums ->
                        albumPickerController.setAlbum(albums)
                        albumPickerController.requestModelBuild()
                        // Each album emission loads the first album's images into the grid; an
                        // empty list leaves the grid as it is.
                        albums.firstOrNull()?.let {
                            startLoadImages(it)
                            imagePickerController.setAlbum(it)
                        }
                    }
                }
            }
        }

        // Native ad
        if (RemoteConfigRepository.getNativeAdsConfig()?.imagePickerEnabled == true) {
            val loadedAd = AdsService.imagePickerNativeAd
            // A preloaded ad is shown at once and another is requested with no callback for next
            // time. Otherwise the request's callback shows the ad, or hides the ad content when it
            // gets null.
            if (loadedAd != null) {
                showNativeAd(loadedAd)
                AdsService.loadNativeAd(AdsService.AdsPosition.IMAGE_PICKER, null)
            } else AdsService.loadNativeAd(AdsService.AdsPosition.IMAGE_PICKER) {
                if (it == null) {
                    _binding?.adView?.groupContent?.visibility = View.GONE
                    return@loadNativeAd
                }
                showNativeAd(it)
            }
        }
    }

    fun showNativeAd(nativeAd: NativeAd) {
        // Returns when the activity is already destroyed, since the ad callback can arrive after
        // onDestroy.
        val binding = _binding ?: return
        val adView = binding.adView.root

        // The asset views are registered before setNativeAd binds the ad to this NativeAdView. The
        // casts rely on the layout's headline, body, call-to-action and icon view types.
        adView.headlineView = binding.adView.headline
        adView.bodyView = binding.adView.body
        adView.callToActionView = binding.adView.callToAction
        adView.iconView = binding.adView.icon

        binding.adView.groupContent.visibility = View.VISIBLE
        (adView.headlineView as TextView).text = nativeAd.headline
        (adView.bodyView as TextView).text = nativeAd.body
        (adView.callToActionView as Button).text = nativeAd.callToAction
        (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
        adView.setNativeAd(nativeAd)
    }

    fun toggleAlbumLayout(show: Boolean) {
        binding.apply {
            layoutAlbum.visibility = if (show) View.VISIBLE else View.GONE
            // Opening turns the arrow from 0 to -180 degrees around its centre and closing turns
            // it back; fillAfter keeps the final angle after the 200 ms run.
            val fromDegree = if (show) 0f else -180f
            val toDegree = if (show) -180f else 0f
            val rotate = RotateAnimation(fromDegree, toDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            rotate.duration = 200
            rotate.fillAfter = true
            ivToggle.startAnimation(rotate)
        }
    }

    /**
     * Closes the album list, retargets the controller, updates the title and replaces the running
     * image collection.
     */
    override fun onAlbumSelected(album: SnapAlbum) {
        toggleAlbumLayout(false)
        imagePickerController.setAlbum(album)
        binding.tvTitle.text = album.albumName
        startLoadImages(album)
    }

    override fun onCameraRequested() {
        // Set before checking for a camera app, so it stays true even when no capture is launched.
        AdsService.appOpenAdShowing = true

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Nothing happens when no app can handle the capture intent.
        if (intent.resolveActivity(packageManager) != null) {
            var imageFile: File? = null

            try {
                viewModel.createImageFile()

                imageFile = viewModel.imageFile
            } catch (ex: IOException) {
                Timber.tag("LogService")
                Timber.e(ex, "Unable to create camera temp file")
            }

            // When createImageFile throws an IOException, imageFile stays null, the error is
            // logged and the camera is not opened.
            if (imageFile != null) {
                // The camera app writes the photo into this file's URI, and cameraResult later
                // scans or deletes the same file.
                val uri = MediaUtils.uriFor(this@ImagePickerActivity, imageFile)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                cameraResult.launch(intent)
            }
        }
    }

    override fun onBackPressed() {
        // Back first closes the album list and only leaves the screen when the list is already
        // hidden.
        if (binding.layoutAlbum.visibility == View.VISIBLE) toggleAlbumLayout(false)
        else {
            Firebase.analytics.logEvent("IMAGE_PICKER_CLICK_BACK", Bundle())
            super.onBackPressed()
        }
    }

    override fun onImageSelected(uri: Uri, isSampleImage: Boolean) {
        // Stored on the view model so premiumPlanLauncher can resume with the same image after a
        // purchase.
        viewModel.imageUri = uri
        this.isSampleImage = isSampleImage
        if (imagePickerType == "ENHANCE") {
            // With a remembered mode the image goes straight on; otherwise the mode sheet opens
            // under the tag premiumPlanLauncher uses to dismiss it.
            if (isEnhanceModeRemembered() as Boolean) {
                handleImageForRemoveObject(uri)
            } else {
                val bundle = Bundle().apply {
                    putParcelable("IMAGE_URI", uri)
                    putBoolean("IS_SAMPLE", isSampleImage)
                }
                EnhanceModeSheet().apply {
                    arguments = bundle
                    show(
                        supportFragmentManager,
                        "ENHANCE_MODE_SELECT_DIALOG_FRAGMENT"
                    )
                }
            }
        } else {
            // Only "REMOVAL" can show an interstitial first, and only when the remote flag is
            // true; the image is handled from the ad's completion callback.
            val isLimited = imagePickerType == "REMOVAL" &&
                RemoteConfigRepository.getInterstitialAdsConfig()
                    ?.showAdsAfterSelectImageForRemovingObjectEnabled == true

            if (isLimited) {
                AdsService.showInterstitialAd(this, AdsService.AdsPosition.ON_REMOVE) {
                    handleImageForRemoveObject(uri)
                }
            } else {
                handleImageForRemoveObject(uri)
            }
        }
    }

    fun handleImageForRemoveObject(imageUri: Uri) {
        // When the caller asked for a result, the picked URI and the sample flag go back in the
        // result Intent and the picker closes without running any feature handler.
        val shouldReturnImage = intent.getBooleanExtra("SHOULD_SEND_RESULT", false)
        if (shouldReturnImage) {
            val data = Intent()
            data.data = imageUri
            data.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            setResult(Activity.RESULT_OK, data)
            finish()
        } else {
            // Any type other than "REMOVAL", "ANIME" or "ENHANCE" goes to the restyle handler.
            when (imagePickerType) {
                "REMOVAL" -> viewModel.handleImageForRemoveObject(imageUri)
                "ANIME" -> viewModel.handleImageForAnime(imageUri)
                "ENHANCE" -> viewModel.handleImageForEnhance(imageUri)
                else -> viewModel.handleImageForRestyle(imageUri)
            }
        }
    }

    override fun onPickupImageAnimeDone() {
        checkDiscount()
        // Waits until the activity is at least STARTED. AnimeResultActivity opens from the
        // QualitySelectorSheet callback, and its result also passes through editResult.
        lifecycleScope.launchWhenStarted {
            QualitySelectorSheet.showIfMultipleQualities(supportFragmentManager) {
                val intent = Intent(this@ImagePickerActivity, AnimeResultActivity::class.java)
                intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                editResult.launch(intent)
            }
        }
    }

    override fun onPickupImageEdit() {
        checkDiscount()
        val intent = Intent(this, EditPhotoActivity::class.java)
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        editResult.launch(intent)
    }

    override fun onPickupImageEnhance() {
        // Unlike the anime and edit callbacks, the enhance and restyle callbacks call the base
        // implementation before checkDiscount.
        super.onPickupImageEnhance()
        checkDiscount()
        val intent = Intent(this, EnhanceImageActivity::class.java)
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        editResult.launch(intent)
    }

    override fun onPickupImageRestyle() {
        super.onPickupImageRestyle()
        checkDiscount()
        val intent = Intent(this, RestyleActivity::class.java)
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        editResult.launch(intent)
    }

    override fun onPickupImageFailed() {
        showErrorDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy, so the safe-call paths above stop touching views from
        // then on.
        _binding = null
    }

    fun startLoadImages(album: SnapAlbum) {
        // Cancelling first stops the previous album's pages from being submitted into the same
        // adapter.
        loadImagesJob?.cancel()
        loadImagesJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // loadImagesJob refers to the most recently started loader. This block
                // collects again each time the activity reaches STARTED.
                viewModel.loadImages(album.albumId).collect {
                    // submitData suspends until the next PagingData replaces this one, so each
                    // emission is handed over in turn.
                    imagePickerController.submitData(it)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
