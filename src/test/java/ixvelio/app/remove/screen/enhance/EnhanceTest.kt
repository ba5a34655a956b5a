package ixvelio.app.remove.screen.enhance

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.remove.dialog.CommonDialogFragment
import app.remove.dialog.EnhanceImageSelectionDialog
import app.remove.dialog.EnhanceModeSheet
import backend.BackendServer
import com.karumi.dexter.DexterActivity
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.TestBackend
import ixvelio.app.remove.TestGallery
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Enhance, from Home through the picker, with the backend stand-in answering. */
@RunWith(RobolectricTestRunner::class)
class EnhanceTest {
    /**
     * One backend serves every test in the class, so request counts carry over between tests and
     * failures set by a test stay until cleared.
     */
    companion object {
        lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private lateinit var gallery: TestGallery

    @Before
    fun setUp() {
        // A fresh gallery provider per test under the "media" authority, so each test's row count
        // starts from this instance.
        gallery = Robolectric.setupContentProvider(TestGallery::class.java, "media")
    }

    @After
    fun tearDown() {
        // Failures set by a test stay on the shared backend; clearing them keeps later uploads
        // answering normally.
        backend.clearFailures()
        // Koin keeps a global context across tests; stopping it lets the next test's application
        // start it again.
        stopKoin()
    }

    private val app get() = ApplicationProvider.getApplicationContext<IxveLioApplication>()

    /**
     * Runs only tasks already due; delayed work needs idleFor.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A 300×200 photo with two shapes, as a file the picker is handed. */
    private fun photo(): Uri {
        val bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        Canvas(bitmap).apply {
            drawCircle(80f, 100f, 40f, Paint().apply { color = Color.BLUE })
            drawRect(180f, 60f, 260f, 140f, Paint().apply { color = Color.RED })
        }
        // The same name every call, so each test overwrites the previous photo.
        val file = File(app.cacheDir, "photo.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return Uri.fromFile(file)
    }

    /** Home's enhance button, through the storage permission, opens the picker for ENHANCE; a photo is picked there. */
    private fun modeSheet(): Pair<ImagePickerActivity, EnhanceModeSheet> {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.btnEnhanceImage.performClick()
        idle()
        var next = shadowOf(home).nextStartedActivity
        // Dexter may start its own activity even with the permission granted; running it lets Home
        // go on to start the picker.
        if (next?.component?.className == DexterActivity::class.java.name) {
            Robolectric.buildActivity(DexterActivity::class.java, next).setup()
            idle()
            next = shadowOf(home).nextStartedActivity
        }
        assertEquals(ImagePickerActivity::class.java.name, next.component!!.className)
        assertEquals("ENHANCE", next.getStringExtra("FEATURE"))
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, next).setup().get()
        picker.onImageSelected(photo(), false)
        idle()
        // The cast fails the test if the picker opened anything else under this tag.
        val sheet = picker.supportFragmentManager.findFragmentByTag("ENHANCE_MODE_SELECT_DIALOG_FRAGMENT") as EnhanceModeSheet
        return picker to sheet
    }

    /** The free mode: the picker prepares the photo and opens the enhance screen, which gets its result. */
    private fun enhanceScreen(): EnhanceImageActivity {
        val (picker, sheet) = modeSheet()
        sheet.binding.layoutFree.performClick()
        // The start does not follow the click at once, so poll; assertTrue fails if the wait gives
        // up.
        assertTrue(TestBackend.await { shadowOf(picker).peekNextStartedActivity() != null })
        // peek left the intent queued; this call takes it.
        val intent = shadowOf(picker).nextStartedActivity
        assertEquals(EnhanceImageActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(EnhanceImageActivity::class.java, intent).setup().get()
        // Ends on a result or on the retry button, so both the success and the failure tests can
        // use this helper.
        TestBackend.await { !screen.viewModel.isLoading.value && (screen.viewModel.processedImagePath.value != null || screen.binding.btnRetry.visibility == View.VISIBLE) }
        return screen
    }

    /**
     * Reads only the header: outWidth and outHeight are filled and no pixels are decoded.
     */
    private fun size(path: String) = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(path, it) }

    private fun assertPremiumOpened(started: Intent?, source: String) {
        assertEquals(PremiumPlanActivity::class.java.name, started!!.component!!.className)
        assertEquals(source, started.getStringExtra("source"))
    }

    @Test
    fun freeModeEnhancesThroughTheFreePathAtTwiceTheSize() {
        // Counted before, since the shared backend may already hold requests from earlier tests: 2
        // before means 3 expected.
        val earlier = backend.requests("api/v1/enhance").size
        val screen = enhanceScreen()
        assertEquals(earlier + 1, backend.requests("api/v1/enhance").size)
        // Absolute, because no test in this class should reach the pro path.
        assertEquals(0, backend.requests("api/v1/pro/enhance").size)
        val input = size(screen.viewModel.originalImagePath.value!!)
        val shown = size(screen.viewModel.processedImagePath.value!!)
        // A 300×200 original must come back 600×400.
        assertEquals(input.outWidth * 2, shown.outWidth)
        assertEquals(input.outHeight * 2, shown.outHeight)
        assertEquals(View.VISIBLE, screen.binding.vSnapPad.visibility)
    }

    @Test
    fun proModeForAFreeUserOpensThePremiumScreen() {
        val (picker, sheet) = modeSheet()
        sheet.binding.layoutPro.performClick()
        assertPremiumOpened(shadowOf(picker).nextStartedActivity, "select_enhance_quality")
    }

    @Test
    fun fourTimesZoomForAFreeUserOpensThePremiumScreen() {
        val screen = enhanceScreen()
        screen.binding.btnZoom4x.performClick()
        // The premium screen gets the same source from the pro mode card and from the 4× zoom.
        assertPremiumOpened(shadowOf(screen).nextStartedActivity, "select_enhance_quality")
        assertEquals(0, backend.requests("api/v1/pro/enhance").size)
    }

    @Test
    fun freeSaveWritesOneImageToTheGallery() {
        val screen = enhanceScreen()
        screen.binding.confirmButton.performClick()
        idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<EnhanceImageSelectionDialog>().single()
        dialog.requireView().findViewById<View>(R.id.vFree).performClick()
        // Saving finishes later, so poll on the saved count before checking the gallery.
        assertTrue(TestBackend.await { app.getSharedPreferences("snap_edit", 0).getInt("SAVED_ENHANCE_IMAGE_COUNT", 0) == 1 })
        assertEquals(1, gallery.rows.size)
        assertTrue(File(app.cacheDir, "gallery_1").length() > 0)
    }

    @Test
    fun failedUploadShowsItsError() {
        // Every free upload answers 500 until tearDown clears it.
        backend.failPath("api/v1/enhance", 500)
        val screen = enhanceScreen()
        // Lets the error dialog commit after the wait ended on the retry button.
        idle()
        val error = screen.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().single()
        assertEquals(screen.getString(R.string.popup_error_unknown_title), error.title)
        assertEquals(View.VISIBLE, screen.binding.btnRetry.visibility)
    }
}
