package ixvelio.app.remove.screen.setting

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.media3.ImageUtils
import app.remove.dialog.RateAppDialogFragment
import app.remove.dialog.ShareDialogFragment
import backend.BackendServer
import binding.RateAppDialogBinding
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.TestBackend
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    companion object {
        lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @After
    fun stopDi() = stopKoin()

    private val app get() = ApplicationProvider.getApplicationContext<IxveLioApplication>()

    private fun settings(): SettingActivity {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Runs posted work, such as showing the watermark row, before the test reads the views.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * A white 400×300 image saved under the app's name.
     */
    private fun save() = ImageUtils.saveImageToGallery(
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) },
        app.getString(R.string.app_name)
    )!!

    @Test
    fun watermarkSwitchDecidesWhetherTheNextSaveIsWatermarked() {
        // With the watermark on, the row is shown and its switch starts checked.
        TestBackend.watermarkOn()
        val activity = settings()
        val binding = activity.binding
        assertEquals(View.VISIBLE, binding.layoutWatermark.visibility)
        assertTrue(binding.switchWatermark.isChecked)
        // Watermarked: a clean copy is kept beside the gallery image.
        val watermarked = save()
        // Different URIs mean the gallery copy got the watermark.
        assertNotEquals(watermarked.savedUri, watermarked.nonWatermarkUri)

        binding.layoutWatermark.performClick()
        // Read with default true, so a missing key also fails this check.
        assertEquals(false, app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("enable_watermark", true))
        val plain = save()
        assertEquals(plain.savedUri, plain.nonWatermarkUri)
    }

    @Test
    fun rowsOpenTheirLinksAndThePremiumScreen() {
        val activity = settings()
        val binding = activity.binding
        // nextStartedActivity takes the intent off the queue, so each click reads its own.
        fun clickAndNext(view: View): Intent { view.performClick(); return shadowOf(activity).nextStartedActivity }

        val faq = clickAndNext(binding.layoutFaq)
        assertEquals(Intent.ACTION_VIEW, faq.action)
        assertEquals(activity.getString(R.string.faq_url), faq.dataString)
        assertEquals(activity.getString(R.string.terms_of_service_url), clickAndNext(binding.layoutToS).dataString)

        val banner = clickAndNext(binding.bannerUnlockPro)
        assertEquals(PremiumPlanActivity::class.java.name, banner.component!!.className)
        assertEquals("setting_premium_banner", banner.getStringExtra("source"))
        assertEquals("setting_premium_plan", clickAndNext(binding.layoutPremiumPlan).getStringExtra("source"))
        assertEquals("Version 3.4.1", binding.tvAppVersion.text.toString())
    }

    /**
     * Opens the rating dialog, taps a star, confirms, and returns the intent that was started.
     */
    private fun rateWith(activity: SettingActivity, star: (RateAppDialogBinding) -> View): Intent {
        activity.binding.layoutRate.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("RatingDialogFragment") as RateAppDialogFragment
        val binding = RateAppDialogBinding.bind(dialog.requireView())
        star(binding).performClick()
        binding.tvRate.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun lowRatingOpensFeedbackMailWithTheVersion() {
        val activity = settings()
        // The mail intent comes wrapped as EXTRA_INTENT of the started one.
        val mail = rateWith(activity) { it.star2 }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@company.example", mail.dataString)
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains("3.4.1"))
        // Set once any rating has been submitted, low ones included.
        assertTrue(app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("submitted_rating", false))
    }

    @Test
    fun fiveStarsOpenTheStorePage() {
        val store = rateWith(settings()) { it.star5 }
        assertEquals("market://details?id=ixvelio.app.remove", store.dataString)
    }

    @Test
    fun sharingOffersTheLinkInAChooser() {
        val activity = settings()
        activity.binding.layoutShare.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ShareDialogFragment") as ShareDialogFragment
        dialog.getBinding().btnShare.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // contains, because the link is sent inside a longer text.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://share.example/link"))
        // Set by tapping share, before any target in the chooser is picked.
        assertTrue(app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("submitted_sharing", false))
    }
}
