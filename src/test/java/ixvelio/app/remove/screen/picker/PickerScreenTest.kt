package ixvelio.app.remove.screen.picker

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.remove.dialog.EnhanceModeSheet
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** What a tile picked in the picker's grid leads to (REMOVAL into the editor: EditPhotoTest). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickerScreenTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        // Storage is granted so the picker can list the provider's images.
        Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun stopDi() = stopKoin()

    private fun addImage(album: String, name: String, width: Int, height: Int): File {
        val file = File(app.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_display_name", name); put("bucket_display_name", album); put("mime_type", "image/jpeg")
            // All rows share one date_added, so order by date cannot tell them apart.
            put("date_added", 100); put("_size", file.length()); put("_data", file.path)
        })
        return file
    }

    /**
     * Polls for up to 10 s. Each round runs due main-looper tasks and sleeps 10 ms so background
     * work can progress. It returns the first non-null value; on timeout, check throws
     * IllegalStateException.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /**
     * Searches the whole view tree for a TextView with exactly this text.
     */
    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }

    private fun picker(feature: String) = Robolectric.buildActivity(
        ImagePickerActivity::class.java,
        Intent(app, ImagePickerActivity::class.java).putExtra("FEATURE", feature)
    ).setup().get()

    /** Clicks the grid's tile at [position] once the album's image is listed. */
    private fun clickTile(activity: ImagePickerActivity, position: Int) {
        val grid = activity.findViewById<com.airbnb.epoxy.EpoxyRecyclerView>(R.id.rvGallery)
        // A tile has no holder until the grid has loaded and laid it out, so wait for its image
        // view.
        waitFor { grid.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.ivImage) }.performClick()
    }

    @Test
    fun sampleImageIsPassedOnAsSample() {
        val activity = picker("REMOVAL")
        // The test relies on tile 1 being a sample image.
        clickTile(activity, 1)
        val next = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(true, next.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false))
    }

    @Test
    fun enhanceShowsTheModeSheetFirst() {
        val activity = picker("ENHANCE")
        clickTile(activity, 1)
        val sheet = waitFor { activity.supportFragmentManager.findFragmentByTag("ENHANCE_MODE_SELECT_DIALOG_FRAGMENT") as EnhanceModeSheet? }
        assertNotNull(sheet.dialog)
        // Nothing may start before a mode is chosen on the sheet.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // The free mode goes on to the enhance screen with the sample.
        sheet.binding.layoutFree.performClick()
        val next = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(EnhanceImageActivity::class.java.name, next.component!!.className)
        assertEquals(true, next.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false))
    }

    @Test
    fun imageThatCannotBeReadShowsTheErrorPopup() {
        // The row stays in the provider but its file is gone, so reading it fails.
        addImage("Beach", "gone.jpg", 40, 30).delete()
        val activity = picker("REMOVAL")
        clickTile(activity, 6)
        val message = app.getString(R.string.popup_error_unknown_body)
        // Any fragment whose views hold the error body counts as the popup.
        waitFor { activity.supportFragmentManager.fragments.firstOrNull { f -> f.view?.let { hasText(it, message) } == true } }
        // A failed read must not start the next screen.
        assertTrue(shadowOf(activity).nextStartedActivity == null)
    }
}
