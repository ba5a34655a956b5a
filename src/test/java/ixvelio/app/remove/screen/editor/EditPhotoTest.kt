package ixvelio.app.remove.screen.editor

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.media3.ImageUtils
import app.remove.dialog.CommonDialogFragment
import app.remove.dialog.DownloadImageSelectionFragment
import app.remove.dialog.DownloadLimitDialog
import app.remove.dialog.SaveFinishDialog
import app.util.isProUser
import backend.BackendServer
import com.android.billingclient.api.BillingClient
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.TestBackend
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.picker.TestMediaStore
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import kotlin.math.abs
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

/**
 * The remove-objects editor against the backend stand-in: reached from Home through the picker,
 * then (the other tests) started as the picker starts it, on the files the picker writes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditPhotoTest {
    /**
     * One backend serves every test in the class, so failures and request counts can carry over
     * between tests.
     */
    companion object {
        lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * JUnit builds a new instance for each test, so these are read afresh every time.
     */
    private val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
    private val prefs = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    @Before
    fun prepare() {
        // Failures set by one test would otherwise stay on the shared backend for the next test.
        backend.clearFailures()
        // The device is online.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The internet capability is set on the active network, the one a connectivity check
        // reads.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        prefs.edit().putBoolean("SHOWN_AI_TUTORIAL", true).putBoolean("SHOWN_BRUSH_TUTORIAL", true).apply()
        // The photo: a white picture with a tall blue figure and a wide red box on it.
        val photo = Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply {
            drawColor(Color.WHITE)
            // Blue box: 300 × 900 at 200,300. Red box: 800 × 400 at 1000,600.
            drawRect(200f, 300f, 500f, 1200f, android.graphics.Paint().apply { color = Color.BLUE })
            drawRect(1000f, 600f, 1800f, 1000f, android.graphics.Paint().apply { color = Color.RED })
        }
        // PNG is lossless, so the pixel comparisons see the exact colours.
        source.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private val source get() = File(app.cacheDir, "picked.png")

    @After
    fun stopDi() = stopKoin()

    /** The editor as the picker opens it for REMOVAL, on the picker's full-size and standard-size copies. */
    private fun editor(): EditPhotoActivity {
        // A 3000 cap keeps the 2000 × 1500 photo at full size. The 1200 cap shrinks it to 1200 ×
        // 900 for the screen.
        ImageUtils.compressUriToFile(Uri.fromFile(source), 3000, File(ImageUtils.largeTempImagePath))
        ImageUtils.compressUriToFile(Uri.fromFile(source), 1200, ImageUtils.tempImageFile)
        return open(Intent(app, EditPhotoActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", false))
    }

    private fun open(intent: Intent): EditPhotoActivity {
        val activity = Robolectric.buildActivity(EditPhotoActivity::class.java, intent).setup().get()
        // The editor loads its bitmap later. This returns only once the pad shows it.
        assertTrue(TestBackend.await { shownBitmap(activity) != null })
        return activity
    }

    /** Home's remove-object tool (storage granted) opens the picker; the photo picked in its grid opens the editor. */
    private fun editorFromHome(): EditPhotoActivity {
        // The media table holds only the one photo inserted here, in the album "Camera".
        Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_display_name", "picked.png"); put("bucket_display_name", "Camera"); put("mime_type", "image/png")
            put("date_added", 100); put("_size", source.length()); put("_data", source.path)
        })
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.btnRemoveObject.performClick()
        val toPicker = TestBackend.started(home, ImagePickerActivity::class.java)
        assertEquals("REMOVAL", toPicker.getStringExtra("FEATURE"))
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, toPicker).setup().get()
        // Suggestions header, three samples, album header, camera, then the album's photo.
        val grid = picker.binding.rvGallery
        // The photo sits at position 6: header 0, samples 1 to 3, album header 4, camera 5.
        assertTrue(TestBackend.await { grid.findViewHolderForAdapterPosition(6) != null })
        grid.findViewHolderForAdapterPosition(6)!!.itemView.findViewById<View>(R.id.ivImage).performClick()
        val toEditor = TestBackend.started(picker, EditPhotoActivity::class.java)
        assertEquals(false, toEditor.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", true))
        return open(toEditor)
    }

    private fun shownBitmap(activity: EditPhotoActivity): Bitmap? =
        (activity.binding.padView.binding.imageView.drawable as? BitmapDrawable)?.bitmap

    private fun scan(activity: EditPhotoActivity) {
        activity.binding.editToolsView.binding.vDetectAI.performClick()
        assertTrue(TestBackend.await { activity.binding.detectedObjectsView.objects.isNotEmpty() })
    }

    /** Scans and selects the red box in the list of other objects. */
    private fun selectRedBox(activity: EditPhotoActivity) {
        scan(activity)
        activity.binding.editToolsView.binding.vDetectedObjects.performClick()
        activity.binding.detectedObjectsView.binding.btnOther.performClick()
        val list = activity.binding.detectedObjectsView.binding.rcvObjects
        // The list has no parent in the test. Measuring and laying it out at 480 × 800 creates its
        // rows so the first can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        // Under btnOther, the first row is the red box.
        list.getChildAt(0).performClick()
    }

    /** Removes the red box; returns the image before. */
    private fun removeRedBox(activity: EditPhotoActivity): Bitmap {
        selectRedBox(activity)
        val before = shownBitmap(activity)!!
        activity.binding.removeButton.performClick()
        // Removal sets a new bitmap object, so this is an identity check, not a pixel check.
        assertTrue(TestBackend.await { shownBitmap(activity) !== before })
        return before
    }

    private fun fragment(activity: EditPhotoActivity, type: Class<out Fragment>): Fragment? =
        activity.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) }

    /**
     * Counts only inserts into the external images table, which is what a gallery save writes.
     */
    private fun savedImages(): Int = shadowOf(app.contentResolver).insertStatements
        .count { it.uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) }

    @Test
    fun fromHomeThroughThePickerTheScanListsWhatTheBackendFound() {
        val activity = editorFromHome()
        // The picker's copies: REMOVE_OBJECT_CONFIG standard_dimension 1200 on screen, the full
        // size (under pro_dimension 3000) kept for the large-image save.
        assertEquals(1200 to 900, shownBitmap(activity)!!.let { it.width to it.height })
        assertEquals(2000 to 1500, ImageUtils.largeTempImageSize)
        // Counted before the scan, because the shared backend also holds earlier tests' scans.
        val scans = backend.requests("api/v1/objects/scan").size
        scan(activity)
        val found = activity.binding.detectedObjectsView.objects
        assertEquals(listOf("other", "person"), found.map { it.type }.sorted())
        assertEquals(2, activity.binding.padView.binding.drawingView.detectedObjects.size)
        assertEquals(scans + 1, backend.requests("api/v1/objects/scan").size)
    }

    @Test
    fun erasingChangesTheSelectionOnlyAndUndoBringsTheImageBack() {
        val activity = editor()
        val before = removeRedBox(activity)
        val after = shownBitmap(activity)!!
        // The preview is 1200 x 900: the red box lies at 600..1080 x 360..600.
        fun diff(x: Int, y: Int) = abs(Color.red(before.getPixel(x, y)) - Color.red(after.getPixel(x, y))) +
            abs(Color.green(before.getPixel(x, y)) - Color.green(after.getPixel(x, y)))
        // 840,480 is the red box's centre on the preview. It must change.
        assertTrue(diff(840, 480) > 100)
        // The corners and 210,420 stay within 24. That point is 350,700 in the photo, inside the
        // blue figure.
        assertTrue(diff(100, 100) < 24 && diff(1150, 850) < 24 && diff(210, 420) < 24)
        assertEquals(1, activity.viewModel.removedIds.size)

        activity.binding.undoButton.performClick()
        // Undo puts back the very same bitmap object.
        assertTrue(TestBackend.await { shownBitmap(activity) === before })
    }

    @Test
    fun aFreeSaveWritesOneWatermarkedImage() {
        TestBackend.watermarkOn()
        val activity = editor()
        removeRedBox(activity)
        activity.binding.saveButton.performClick()
        assertTrue(TestBackend.await { fragment(activity, DownloadImageSelectionFragment::class.java) != null })
        (fragment(activity, DownloadImageSelectionFragment::class.java) as DownloadImageSelectionFragment).binding.vStandardQuality.performClick()
        // The count rises only once the save completes, so it is awaited.
        assertTrue(TestBackend.await { prefs.getInt("SAVED_IMAGE_COUNT", 0) == 1 })
        assertEquals(1, savedImages())
        assertEquals(1, prefs.getInt("SAVED_REMOVE_IMAGE_COUNT", 0))
        // The watermark went on the gallery copy; the clean copy is kept for further edits.
        val saved = activity.viewModel.savedResult!!
        assertNotEquals(saved.savedUri, saved.nonWatermarkUri)
        // Then the saved-result dialog: share sends the saved image; another tool goes on with the clean copy.
        assertTrue(TestBackend.await { fragment(activity, SaveFinishDialog::class.java) != null })
        val dialog = fragment(activity, SaveFinishDialog::class.java) as SaveFinishDialog
        dialog.binding.tvShare.performClick()
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to saved.savedUri, share.action to share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        val services = dialog.binding.rvServices.apply {
            measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
            layout(0, 0, 480, 300)
        }
        services.getChildAt(0).performClick()
        TestBackend.started(activity, EnhanceImageActivity::class.java)
    }

    @Test
    fun atTheLimitAWatchedAdAllowsAnotherSave() {
        // Five saves are already counted, which puts the next save at the limit.
        prefs.edit().putInt("SAVED_IMAGE_COUNT", 5).apply()
        val activity = editor()
        removeRedBox(activity)
        activity.binding.saveButton.performClick()
        assertTrue(TestBackend.await { fragment(activity, DownloadLimitDialog::class.java) != null })
        (fragment(activity, DownloadLimitDialog::class.java) as DownloadLimitDialog).binding.btnWatchAds.performClick()
        // The watched ad resets the count to 0.
        assertTrue(TestBackend.await { prefs.getInt("SAVED_IMAGE_COUNT", -1) == 0 })
        activity.binding.saveButton.performClick()
        assertTrue(TestBackend.await { fragment(activity, DownloadImageSelectionFragment::class.java) != null })
        (fragment(activity, DownloadImageSelectionFragment::class.java) as DownloadImageSelectionFragment).binding.vStandardQuality.performClick()
        assertTrue(TestBackend.await { prefs.getInt("SAVED_IMAGE_COUNT", 0) == 1 })
        assertEquals(1, savedImages())
    }

    @Test
    fun theBestTierLeadsToThePremiumScreen() {
        val activity = editor()
        removeRedBox(activity)
        activity.binding.saveButton.performClick()
        assertTrue(TestBackend.await { fragment(activity, DownloadImageSelectionFragment::class.java) != null })
        (fragment(activity, DownloadImageSelectionFragment::class.java) as DownloadImageSelectionFragment).binding.vBestQuality.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PremiumPlanActivity::class.java.name, started.component!!.className)
        assertEquals("select_tier_popup", started.getStringExtra("source"))
        // Nothing is saved on the way to the premium screen.
        assertEquals(0, savedImages())
    }

    @Test
    fun aFailingEraseShowsTheErrorAndKeepsTheImage() {
        // Erase answers 500 for this test. clearFailures removes the failure before the next test.
        backend.failPath("api/v5/objects/erase", 500)
        val activity = editor()
        selectRedBox(activity)
        val before = shownBitmap(activity)
        activity.binding.removeButton.performClick()
        assertTrue(TestBackend.await { fragment(activity, CommonDialogFragment::class.java) != null })
        // The shown image is the same object, and nothing went onto the edit stack.
        assertTrue(shownBitmap(activity) === before)
        assertTrue(activity.viewModel.editedStack.isEmpty())
    }

    @Test
    fun aProUserSavesTheBestQualityThroughTheLargeImageSave() {
        TestBackend.own("premium_yearly", 1, acknowledged = true)
        val activity = editor()
        // The check reads the purchase set above. isProUser turns true only once it completes.
        activity.viewModel.checkSubscriptionStatus()
        assertTrue(TestBackend.await { isProUser() })
        try {
            removeRedBox(activity)
            activity.binding.saveButton.performClick()
            // A pro user's save goes through without the quality choice.
            assertTrue(TestBackend.await { savedImages() == 1 })
            // The full-size original went up, not the preview.
            val original = backend.lastRequest("api/v1/objects/save-large-image").files["original_large_image"]!!
            // A width of 2000 is the photo's full size, not the 1200 preview.
            assertEquals(2000, android.graphics.BitmapFactory.decodeByteArray(original, 0, original.size).width)
        } finally {
            // The stored premium flag outlives the test: the next check finds no purchase again.
            BillingClient.setPurchasesForTest(emptyList())
            activity.viewModel.checkSubscriptionStatus()
            TestBackend.await { !isProUser() }
        }
    }
}
