package ixvelio.app.remove.screen.restyle

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.remove.dialog.CommonDialogFragment
import app.remove.dialog.EnhanceImageSelectionDialog
import app.remove.dialog.SaveFinishDialog
import app.util.isProUser
import backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.google.gson.Gson
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.TestBackend
import ixvelio.app.remove.data.RestyleEffectsResponse
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/** From Home through the picker, a photo restyled in a style of the backend's list, compared and saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RestyleTest {
    companion object {
        lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @After
    fun tearDown() {
        // Clears failures a test set with failPath so they do not reach the next test.
        backend.clearFailures()
        BillingClient.setPurchasesForTest(emptyList())
        stopKoin()
    }

    private val app get() = ApplicationProvider.getApplicationContext<IxveLioApplication>()
    /**
     * One solid colour, so the centre pixel does not depend on layout. JPEG at 95 stays inside
     * assertClose's 12-per-channel margin.
     */
    private val input = Color.rgb(200, 60, 40)

    /** Home's restyle button, a photo of one colour picked, then the restyle screen with its style grid. */
    private fun restyleFromHome(): RestyleActivity {
        val photo = File(app.cacheDir, "photo.jpg")
        photo.outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(input) }.compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        // Saving to the gallery needs this permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.btnRestyle).performClick()
        val toPicker = TestBackend.started(home, ImagePickerActivity::class.java)
        assertEquals("RESTYLE", toPicker.getStringExtra("FEATURE"))
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, toPicker).setup().get()
        // Called directly, as a tap on a grid image would; false means not a suggestion.
        picker.onImageSelected(Uri.fromFile(photo), false)
        val activity = Robolectric.buildActivity(RestyleActivity::class.java, TestBackend.started(picker, RestyleActivity::class.java)).setup().get()
        // The grid fills once the backend's style list has loaded.
        assertTrue(TestBackend.await { activity.binding!!.styleList.childCount > 0 })
        return activity
    }

    private fun chooseStyle(activity: RestyleActivity, index: Int) {
        activity.binding!!.styleList.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // Apply becomes enabled once the chosen style's result is ready.
        assertTrue(TestBackend.await { activity.binding!!.btnApply.isEnabled })
        // The condition is never true, so this just waits one second for the result to be drawn.
        TestBackend.await(1) { false }
    }

    /** The centre pixel of the image the screen shows. */
    private fun shown(activity: RestyleActivity): Int {
        val pad = activity.binding!!.vSnapPad
        val bitmap = Bitmap.createBitmap(pad.width, pad.height, Bitmap.Config.ARGB_8888)
        // Draws the view itself, so what is checked is what is rendered.
        pad.draw(Canvas(bitmap))
        return bitmap.getPixel(pad.width / 2, pad.height / 2)
    }

    /** The stand-in's style filter: the pixel's brightness tinted with [colour], 85% over the original. */
    private fun filtered(pixel: Int, colour: Int): Int {
        // Luma weights .299/.587/.114. For (200,60,40): lum = (59800+35220+4560)/1000 = 99.58.
        // With a red channel of 255: min(255, 99.58·1.0·1.2) = 119.5, and 0.15·200 + 0.85·119.5 =
        // 131.6, which rounds to 132.
        val lum = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000.0
        val ch = { orig: Int, c: Int -> (0.15 * orig + 0.85 * min(255.0, lum * (0.5 + c / 510.0) * 1.2)).roundToInt() }
        return Color.rgb(ch(Color.red(pixel), Color.red(colour)), ch(Color.green(pixel), Color.green(colour)), ch(Color.blue(pixel), Color.blue(colour)))
    }

    /**
     * Allows 12 per channel for JPEG loss and scaling.
     */
    private fun assertClose(expected: Int, actual: Int) = assertTrue(
        "expected ${Integer.toHexString(expected)}, shown ${Integer.toHexString(actual)}",
        listOf(Color::red, Color::green, Color::blue).all { abs(it(expected) - it(actual)) <= 12 })

    @Test
    fun gridListsTheBackendsStylesAndAChosenOneFiltersThePhoto() {
        val activity = restyleFromHome()
        // Read straight from the backend, so the grid is checked against the same list.
        val styles = Gson().fromJson(URL(backend.baseUrl() + "api/v1/styles").readText(), RestyleEffectsResponse::class.java).styles!!
        val grid = activity.binding!!.styleList
        assertEquals(styles.size, grid.adapter!!.itemCount)
        assertEquals(styles[0].name, grid.getChildAt(0).findViewById<TextView>(R.id.tvName).text.toString())
        // A request for the first thumbnail shows the grid loaded its images.
        assertTrue(TestBackend.await { backend.requests("thumbnails/${styles[0].styleId}.png").isNotEmpty() })

        chooseStyle(activity, 0)
        // The style's thumbnail is its filter's colour.
        val colour = URL(styles[0].thumbnailUrl).openStream().use { BitmapFactory.decodeStream(it) }.getPixel(0, 0)
        assertClose(filtered(input, colour), shown(activity))

        // Holding Compare shows the photo as it was; letting go, the restyled one again.
        val compare = activity.binding!!.btnCompare
        // Down at (1,1), inside the button; the matching up below releases it.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        TestBackend.await(1) { false }
        assertClose(input, shown(activity))
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        TestBackend.await(1) { false }
        assertClose(filtered(input, colour), shown(activity))
    }

    @Test
    fun freeUsersSaveGoesThroughTheUpsellsFreeOptionToTheGallery() {
        val activity = restyleFromHome()
        // Must still be free, or the upsell sheet is not shown.
        assertTrue(TestBackend.await { !isProUser() })
        chooseStyle(activity, 1)
        activity.binding!!.btnApply.performClick()
        assertTrue(TestBackend.await { activity.supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") is EnhanceImageSelectionDialog })
        // Nothing is saved until an option on the sheet is picked.
        assertTrue(shadowOf(app.contentResolver).insertStatements.isEmpty())
        val sheet = activity.supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as EnhanceImageSelectionDialog
        sheet.requireView().findViewById<View>(R.id.vFree).performClick()
        assertTrue(TestBackend.await { activity.supportFragmentManager.fragments.any { it is SaveFinishDialog } })
        // single() requires exactly one insert, into the images table.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(app.contentResolver).insertStatements.single().uri)
    }

    @Test
    fun premiumUsersSaveGoesToTheGallery() {
        TestBackend.own("premium_monthly", System.currentTimeMillis(), acknowledged = true)
        val activity = restyleFromHome()
        assertTrue(TestBackend.await { isProUser() })
        chooseStyle(activity, 2)
        activity.binding!!.btnApply.performClick()
        assertTrue(TestBackend.await { activity.supportFragmentManager.fragments.any { it is SaveFinishDialog } })
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(app.contentResolver).insertStatements.single().uri)
        assertEquals(1, app.getSharedPreferences("snap_edit", 0).getInt("SAVED_RESTYLE_IMAGE_COUNT", 0))
    }

    @Test
    fun theSavedDialogOpensWhenNoOtherToolIsEnabled() {
        // Only restyle is enabled, so the finished dialog has no other tool to point to.
        TestBackend.remoteConfig()["SERVICES_CONFIG"] = """{"services":[{"service":"restyle","enable":true,"index":0}]}"""
        TestBackend.own("premium_monthly", System.currentTimeMillis(), acknowledged = true)
        val activity = restyleFromHome()
        assertTrue(TestBackend.await { isProUser() })
        chooseStyle(activity, 2)
        activity.binding!!.btnApply.performClick()
        assertTrue(TestBackend.await { activity.supportFragmentManager.fragments.any { it is SaveFinishDialog && it.isResumed } })
    }

    @Test
    fun failingTransformShowsItsError() {
        val activity = restyleFromHome()
        // Set after the grid has loaded, so only the transform fails.
        backend.failPath("api/v1/restyle/transform", 500)
        // Not chooseStyle: it waits for Apply to be enabled, which never happens when the
        // transform fails.
        activity.binding!!.styleList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(TestBackend.await { activity.supportFragmentManager.fragments.any { it is CommonDialogFragment } })
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().single()
        assertEquals(activity.getString(R.string.popup_error_unknown_title), dialog.title)
        // Compare stays hidden with no result to compare.
        assertEquals(View.GONE, activity.binding!!.btnCompare.visibility)
    }
}
