package ixvelio.app.remove.screen.premium

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.datastore.dataStore
import app.home.listeners.HomeViewModel
import app.media3.ImageUtils
import app.media3.RemoteConfigRepository
import app.remove.dialog.CommonDialogFragment
import app.remove.premium.SubscriptionAdapter
import app.util.SharedPrefUtils
import app.util.isProUser
import backend.BackendServer
import billing.PurchasedSubmitState
import com.android.billingclient.api.BillingClient
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.TestBackend
import ixvelio.app.remove.screen.home.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Calendar

/** Plans, purchase, restore and the subscription state, against the billing and backend stand-ins. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    companion object {
        lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<IxveLioApplication>()
    /**
     * A getter, so each access uses the current test's application. Subscription keys like
     * SUBSCRIPTION_EXPIRED_AT and SUBSCRIPTION_TYPE are read from this file.
     */
    private val prefs get() = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
    /**
     * View models taken from Koin, kept so their scopes can be cancelled after the test.
     */
    private val viewModels = mutableListOf<ViewModel>()

    private fun homeViewModel(): HomeViewModel = GlobalContext.get().get<HomeViewModel>().also { viewModels += it }

    @Before
    fun freeUser() {
        // Each test starts with an empty DataStore. The assert fails if the clear has not finished
        // within TestBackend.await's wait.
        val cleared = GlobalScope.launch(Dispatchers.IO) { app.dataStore.edit { it.clear() } }
        assertTrue(TestBackend.await { cleared.isCompleted })
    }

    @After
    fun reset() {
        // Cancelled first, so work this test left behind, such as a scheduled status check, cannot
        // change the next test's state.
        viewModels.forEach { it.viewModelScope.cancel() }
        BillingClient.setPurchasesForTest(emptyList())
        stopKoin()
    }

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /** The premium screen, started with the intent its caller made, once its plans are listed. */
    private fun premiumScreen(intent: Intent): PremiumPlanActivity {
        assertEquals(PremiumPlanActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(PremiumPlanActivity::class.java, intent).setup().get()
        // Rows exist only once the products are listed.
        assertTrue(TestBackend.await { screen.viewModel.products.value.isNotEmpty() })
        return screen
    }

    /**
     * Every row must be laid out: an off-screen position gives null and the cast fails.
     */
    private fun rows(screen: Activity) = screen.findViewById<RecyclerView>(R.id.rvSubscription).let { list ->
        (0 until list.adapter!!.itemCount).map { (list.findViewHolderForAdapterPosition(it) as SubscriptionAdapter.SubscriptionViewHolder).binding }
    }

    /**
     * null when there is no popup or more than one.
     */
    private fun popup(screen: PremiumPlanActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().singleOrNull()

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun homesBannerOpensThePlansOfTheRemoteConfigWithTheStoresPricesAndTheBestMarked() {
        val home = home()
        // The sale text shows that remote config has arrived before the banner is clicked.
        assertTrue(TestBackend.await { home.binding.ivUnlockProBanner.binding.tvSale.text.toString() == "Sale up to 50%" })
        home.binding.containerBanner.performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals("home_banner", intent.getStringExtra("source"))
        val rows = rows(premiumScreen(intent))

        assertEquals(listOf("Weekly + 3 days free", "Monthly", "Yearly + 1 week free"), rows.map { it.tvSubscriptionName.text.toString() })
        assertEquals("$2.99", rows[0].tvSubscriptionPrice.text.toString())
        // The monthly plan's introductory offer: its price, the regular one struck through, the saving.
        assertEquals(listOf("$3.99", "$7.99", "Save 50%"), listOf(rows[1].tvDiscountPrice, rows[1].tvOriginalPrice, rows[1].tvDiscountPercent).map { it.text.toString() })
        assertEquals(View.GONE, rows[1].tvSubscriptionPrice.visibility)
        assertEquals("Only $3 per month", rows[2].tvFreeTrialDuration.text.toString())
        // PREMIUM_PLANS marks the yearly plan best: it carries the badge and is preselected.
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE), rows.map { it.tvPromoted.visibility })
        assertEquals(listOf(false, false, true), rows.map { it.subscriptionLayout.isSelected })
    }

    @Test
    fun buyingAsAFreeUserEndsUnpaidAndNothingTurnsPremium() {
        val screen = premiumScreen(PremiumPlanActivity.createIntent(app, "download_image_banner"))
        // Counted before buying, so only reports made by this purchase count.
        val reports = backend.transactions().size
        rows(screen)[1].root.performClick()
        assertEquals("$3.99 for the first 1 month, then $7.99/1 month. Cancel anytime.", text(screen, R.id.tvPurchaseGuideline))

        screen.findViewById<View>(R.id.btnSubscribe).performClick()
        // The billing client logging premium_monthly shows the purchase flow was launched.
        assertTrue(TestBackend.await { ShadowLog.getLogsForTag("BillingClient").any { "premium_monthly" in it.msg } })
        // Runs the purchase result that was posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet closes unpaid: no loading left, no popup, the screen stays, nothing reported.
        assertTrue(screen.supportFragmentManager.findFragmentByTag("LoadingDialogFragment")?.isAdded != true)
        assertEquals(null, popup(screen))
        assertFalse(screen.isFinishing)
        assertEquals(PurchasedSubmitState.IDLE, screen.viewModel.purchaseState.value)
        assertFalse(isProUser())
        assertEquals(reports, backend.transactions().size)
    }

    @Test
    fun restoreWithNoPurchaseSaysSo() {
        val screen = premiumScreen(PremiumPlanActivity.createIntent(app, "setting_premium_plan"))
        screen.findViewById<View>(R.id.tvRestorePurchase).performClick()
        assertTrue(TestBackend.await { popup(screen) != null })
        assertEquals(screen.getString(R.string.popup_purchase_failed_title), popup(screen)!!.title)
        assertFalse(isProUser())
        popup(screen)!!.binding.vPrimary.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aPurchaseTurnsTheAppPremiumIsAcknowledgedAndReportedWithItsChecksum() {
        // 86_400_000 ms is one day, so this purchase is two days old.
        val purchaseTime = System.currentTimeMillis() - 2 * 86_400_000L
        // Unacknowledged, so the status check has to acknowledge it and report it.
        TestBackend.own("premium_weekly", purchaseTime, acknowledged = false)
        val reports = backend.transactions().size
        val home = homeViewModel()
        home.checkSubscriptionStatus()

        assertTrue(TestBackend.await { isProUser() && backend.transactions().size == reports + 1 && prefs.getLong("SUBSCRIPTION_EXPIRED_AT", 0) != 0L })
        assertEquals("Weekly", SharedPrefUtils.getSubscriptionType().title)
        // A weekly plan lasts 7 calendar days from purchase: bought two days ago, it expires in
        // five.
        val expiry = Calendar.getInstance().apply { timeInMillis = purchaseTime; add(Calendar.DAY_OF_MONTH, 7) }.timeInMillis
        assertEquals(expiry, prefs.getLong("SUBSCRIPTION_EXPIRED_AT", 0))
        val report = backend.transactions().last()
        assertEquals("premium_weekly", report["transaction_id"])
        // The checksum is the MD5 of these eight fields joined by "|", in this order. padStart
        // puts back the leading zeros that BigInteger.toString(16) drops, e.g. a digest starting
        // 0x0a.
        val signed = listOf("device_id", "platform", "transaction_id", "country", "timestamp", "phone_name", "os_version", "app_version")
            .joinToString("|") { report[it]!! }
        assertEquals(BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.toByteArray())).toString(16).padStart(32, '0'), report["checksum"])

        // Acknowledged at the store, so the next check reports nothing again.
        val again = home.checkSubscriptionStatus()
        // checkSubscriptionStatus returns a job; waiting for it makes the count below final.
        assertTrue(TestBackend.await { again.isCompleted })
        assertEquals(reports + 1, backend.transactions().size)
    }

    @Test
    fun anExpiredPurchaseTurnsPremiumOff() {
        // A monthly plan bought a month ago, less ten seconds: it lapses in ten seconds.
        val purchaseTime = Calendar.getInstance().apply { add(Calendar.MONTH, -1); add(Calendar.SECOND, 10) }.timeInMillis
        TestBackend.own("premium_monthly", purchaseTime, acknowledged = true)
        homeViewModel().checkSubscriptionStatus()
        // Premium while the store still lists the purchase.
        assertTrue(TestBackend.await { isProUser() })

        // At expiry the store no longer lists it; the check the app scheduled for then turns premium off.
        BillingClient.setPurchasesForTest(emptyList())
        // Thirty seconds covers the ten left until expiry plus the scheduled check.
        assertTrue(TestBackend.await(seconds = 30) { !isProUser() })
        // The type is emptied to "", not removed.
        assertEquals("", prefs.getString("SUBSCRIPTION_TYPE", null))
    }

    @Test
    fun premiumChangesTheRestOfTheApp() {
        // With the watermark on, equal URIs below show that premium turned it off.
        TestBackend.watermarkOn()
        TestBackend.own("premium_yearly", System.currentTimeMillis() - 86_400_000L, acknowledged = true)
        // Home's own status check finds the plan: the pro badge replaces the unlock banner, ads and watermark are off.
        val home = home()
        assertTrue(TestBackend.await { isProUser() && home.binding.ivProBadge.visibility == View.VISIBLE })
        assertEquals(View.GONE, home.binding.ivUnlockProBanner.visibility)
        assertFalse(RemoteConfigRepository.isAdmobEnabled())
        // !! fails the test if the save returns null.
        val saved = ImageUtils.saveImageToGallery(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), "premium")!!
        assertEquals(saved.savedUri, saved.nonWatermarkUri)

        // The badge opens the screen on the plan bought, with its management link.
        home.binding.ivProBadge.performClick()
        val screen = premiumScreen(shadowOf(home).nextStartedActivity.also { assertEquals("home_pro_icon", it.getStringExtra("source")) })
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.btnManageSubscription, R.id.rvSubscription).map { screen.findViewById<View>(it).visibility })
        assertEquals(screen.getString(R.string.premium_plan_subscribed_plan_name_yearly), text(screen, R.id.tvCurrentSubscription))
        screen.findViewById<View>(R.id.btnManageSubscription).performClick()
        assertEquals("https://play.google.com/store/account/subscriptions?sku=premium_yearly&package=ixvelio.app.remove",
            shadowOf(screen).nextStartedActivity.dataString)
    }
}
