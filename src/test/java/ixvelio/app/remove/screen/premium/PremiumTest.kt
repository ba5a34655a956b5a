package ixvelio.app.remove.screen.premium

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.datastore.dataStore
import app.home.listeners.HomeViewModel
import app.media3.RemoteConfigRepository
import app.model.BillingPlan
import app.remove.premium.LoadingState
import app.remove.premium.PremiumViewModel
import app.remove.premium.RestorePurchaseTask
import app.remove.premium.SubscriptionAdapter
import app.util.SharedPrefUtils
import app.util.isProUser
import backend.BackendServer
import billing.PurchasedSubmitState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.TestBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
import util.SubscriptionType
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
    private val prefs get() = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
    private val viewModels = mutableListOf<ViewModel>()

    private inline fun <reified T : ViewModel> viewModel(): T = GlobalContext.get().get<T>().also { viewModels += it }

    private fun own(productId: String, purchaseTime: Long, acknowledged: Boolean) = BillingClient.setPurchasesForTest(listOf(Purchase(
        """{"productId":"$productId","purchaseToken":"t-$purchaseTime","purchaseTime":$purchaseTime,"purchaseState":0,"acknowledged":$acknowledged,"packageName":"ixvelio.app.remove"}""", "")))

    @Before
    fun freeUser() {
        val cleared = GlobalScope.launch(Dispatchers.IO) { app.dataStore.edit { it.clear() } }
        assertTrue(TestBackend.await { cleared.isCompleted })
    }

    @After
    fun reset() {
        viewModels.forEach { it.viewModelScope.cancel() }
        BillingClient.setPurchasesForTest(emptyList())
        stopKoin()
    }

    @Test
    fun plansListTheRemoteConfigProductsWithTheStoresPricesAndMarkTheBest() {
        val plans = viewModel<PremiumViewModel>().products
        assertTrue(TestBackend.await { plans.value.isNotEmpty() })
        assertEquals(listOf("premium_weekly", "premium_monthly", "premium_yearly"), plans.value.map { it.productId() })

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var preselected: Pair<BillingPlan, Boolean>? = null
        val adapter = SubscriptionAdapter { plan, byUser -> preselected = plan to byUser }
        adapter.selectedIds = RemoteConfigRepository.getPremiumPlans()!!.filter { it.isBest == true }.map { it.productId!! }
        adapter.products = plans.value
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 3000)
        val rows = (0..2).map { (list.findViewHolderForAdapterPosition(it) as SubscriptionAdapter.SubscriptionViewHolder).binding }

        assertEquals(listOf("Weekly + 3 days free", "Monthly", "Yearly + 1 week free"), rows.map { it.tvSubscriptionName.text.toString() })
        assertEquals("$2.99", rows[0].tvSubscriptionPrice.text.toString())
        // The monthly plan's introductory offer: its price, the regular one struck through, the saving.
        assertEquals(listOf("$3.99", "$7.99", "Save 50%"), listOf(rows[1].tvDiscountPrice, rows[1].tvOriginalPrice, rows[1].tvDiscountPercent).map { it.text.toString() })
        assertEquals(View.GONE, rows[1].tvSubscriptionPrice.visibility)
        assertEquals("Only $3 per month", rows[2].tvFreeTrialDuration.text.toString())
        // The best plan carries the badge and is the one preselected (not by the user).
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE), rows.map { it.tvPromoted.visibility })
        assertEquals("premium_yearly" to false, preselected!!.first.productId() to preselected!!.second)
        assertTrue(rows[2].subscriptionLayout.isSelected)
    }

    @Test
    fun buyingAsAFreeUserEndsUnpaidAndNothingTurnsPremium() {
        val viewModel = viewModel<PremiumViewModel>()
        val states = mutableListOf<LoadingState>()
        viewModel.viewModelScope.launch { viewModel.loadingState.collect { states += it } }
        assertTrue(TestBackend.await { viewModel.products.value.isNotEmpty() })
        val reports = backend.transactions().size

        viewModel.purchase(Robolectric.buildActivity(Activity::class.java).setup().get(), viewModel.products.value[1])
        assertTrue(TestBackend.await { states.size == 4 })
        assertEquals(listOf(LoadingState.LOADING, LoadingState.IDLE, LoadingState.LOADING, LoadingState.IDLE), states)
        assertEquals(PurchasedSubmitState.IDLE, viewModel.purchaseState.value)
        assertFalse(isProUser())
        assertEquals(reports, backend.transactions().size)
    }

    @Test
    fun aPurchaseTurnsTheAppPremiumIsAcknowledgedAndReportedWithItsChecksum() {
        val purchaseTime = System.currentTimeMillis() - 86_400_000L
        own("premium_monthly", purchaseTime, acknowledged = false)
        val reports = backend.transactions().size
        val home = viewModel<HomeViewModel>()
        home.checkSubscriptionStatus()

        assertTrue(TestBackend.await { isProUser() && backend.transactions().size == reports + 1 && prefs.getLong("SUBSCRIPTION_EXPIRED_AT", 0) != 0L })
        assertEquals(SubscriptionType.MONTHLY, SharedPrefUtils.getSubscriptionType().type)
        val expiry = Calendar.getInstance().apply { timeInMillis = purchaseTime; add(Calendar.MONTH, 1) }.timeInMillis
        assertEquals(expiry, prefs.getLong("SUBSCRIPTION_EXPIRED_AT", 0))
        assertEquals("https://play.google.com/store/account/subscriptions?sku=premium_monthly&package=ixvelio.app.remove",
            prefs.getString("SUBSCRIPTION_MANAGEMENT_URL", null))
        val report = backend.transactions().last()
        assertEquals("premium_monthly", report["transaction_id"])
        val signed = listOf("device_id", "platform", "transaction_id", "country", "timestamp", "phone_name", "os_version", "app_version")
            .joinToString("|") { report[it]!! }
        assertEquals(BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.toByteArray())).toString(16).padStart(32, '0'), report["checksum"])
        // Premium reaches the rest of the app: ads off, Home's pro state, the banner's discount.
        assertFalse(RemoteConfigRepository.isAdmobEnabled())
        assertTrue(runBlocking { home.isPro.first() })
        assertTrue(TestBackend.await { home.discountPercent.value == 50 })

        // Acknowledged at the store, so the next check reports nothing again.
        val again = home.checkSubscriptionStatus()
        assertTrue(TestBackend.await { again.isCompleted })
        assertEquals(reports + 1, backend.transactions().size)
    }

    @Test
    fun restoreWithNoPurchaseSaysSo() {
        val viewModel = viewModel<PremiumViewModel>()
        viewModel.viewModelScope.launch(block = RestorePurchaseTask(viewModel, null))
        assertTrue(TestBackend.await { viewModel.purchaseState.value == PurchasedSubmitState.FAILED })
        assertFalse(isProUser())
    }

    @Test
    fun anExpiredPurchaseTurnsPremiumOff() {
        // A monthly plan bought a month ago, less ten seconds: it lapses in ten seconds.
        val purchaseTime = Calendar.getInstance().apply { add(Calendar.MONTH, -1); add(Calendar.SECOND, 10) }.timeInMillis
        own("premium_monthly", purchaseTime, acknowledged = true)
        viewModel<HomeViewModel>().checkSubscriptionStatus()
        assertTrue(TestBackend.await { isProUser() })

        // At expiry the store no longer lists it; the check the app scheduled for then turns premium off.
        BillingClient.setPurchasesForTest(emptyList())
        assertTrue(TestBackend.await(seconds = 30) { !isProUser() })
        assertEquals("", prefs.getString("SUBSCRIPTION_TYPE", null))
    }
}
