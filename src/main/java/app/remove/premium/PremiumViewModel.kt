package app.remove.premium

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.NetworkModules
import app.dialogs.BaseViewModel
import app.media3.BillingClientProvider
import app.media3.ImageUtils
import app.media3.RemoteConfigRepository
import app.media3.Result
import app.media3.SubscriptionRepository
import app.model.BillingPlan
import app.network.ApiService
import app.util.SharedPrefUtils
import billing.PurchasedSubmitState
import billing.PurchasedType
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import util.StoredSubscription

/**
 * View model of the premium plan screen: the plans PREMIUM_PLANS names, priced by Play Billing,
 * the purchase flow and restore. A purchase or restore ends in the shared status check, which
 * acknowledges, reports and stores the subscription.
 */
class PremiumViewModel(
    bitmapHandler: ImageUtils,
    subscriptionRepository: SubscriptionRepository,
    application: Application,
    val subscriptionRepository2: BillingClientProvider,
    call: ApiService,
) : BaseViewModel(bitmapHandler, subscriptionRepository, application, call) {

    /** Whether the user paid before, and the plan the last check stored. */
    data class PurchasedAccount(val type: PurchasedType, val currentSubscription: StoredSubscription)

    val purchasedAccount = MutableLiveData<PurchasedAccount>()

    /**
     * Starts as IDLE. A restore or a completed purchase sets SUCCESS or FAILED from
     * SharedPrefUtils.previouslyPaid().
     */
    val purchaseState = MutableLiveData(PurchasedSubmitState.IDLE)

    private val productsSource = MutableStateFlow<List<BillingPlan>>(emptyList())
    val products = productsSource.asStateFlow()

    /** One-shot: each state reaches the screen once, even when it collects later. */
    private val loadingStates = Channel<LoadingState>(Channel.BUFFERED)
    /**
     * With receiveAsFlow, each state goes to only one collector; two collectors would split the
     * states between them.
     */
    val loadingState = loadingStates.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Collected for the view model's lifetime and cancelled with viewModelScope.
            NetworkModules.networkScope.purchaseUpdates.collect { (result, purchases) ->
                onPurchasesUpdated(result, purchases)
            }
        }
        viewModelScope.launch {
            loadingStates.send(LoadingState.LOADING)
            // Plans without a productId are dropped. An empty list skips the billing query and
            // leaves products empty.
            val ids = RemoteConfigRepository.getPremiumPlans().orEmpty().mapNotNull { it.productId }
            // A non-Ok result also ends in an empty list. Plans are sorted by their index in ids:
            // ids [m, y] with an answer [y, m] gives [m, y]. A productId missing from ids sorts
            // first, at index -1.
            val plans = if (ids.isEmpty()) null else subscriptionRepository.getSubscriptions(ids)
            // Listed in the order PREMIUM_PLANS gives.
            productsSource.value = (plans as? Result.Ok<List<BillingPlan>>)?.value.orEmpty()
                .sortedBy { ids.indexOf(it.productId()) }
            // IDLE is sent even when nothing was found, so loading always ends.
            loadingStates.send(LoadingState.IDLE)
        }
    }

    /** Opens Play's purchase sheet for the plan's active offer (its SKU on old stores). */
    fun purchase(activity: Activity, product: BillingPlan) {
        val productDetails = product.product
        // When ProductDetails are present, the offer path is used; otherwise it falls back to the
        // SkuDetails path.
        val params = if (productDetails != null) {
            // A plan without an active offer sends an empty offer token.
            BillingFlowParams.newBuilder().setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(product.getActivePlan()?.offerToken ?: "")
                        .build()
                )
            ).build()
        } else {
            // With neither ProductDetails nor a SKU, it returns before any loading state is sent.
            BillingFlowParams.newBuilder().setSkuDetails(product.sku ?: return).build()
        }
        // trySend is used because this function does not suspend. If the buffer is full, the state
        // is dropped.
        loadingStates.trySend(LoadingState.LOADING)
        val result = subscriptionRepository2.billingClient.launchBillingFlow(activity, params)
        // Only a failed launch is reported here. The purchase outcome arrives through
        // purchaseUpdates in onPurchasesUpdated.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            loadingStates.trySend(LoadingState.PURCHASE_FAILED)
        }
    }

    /** Looks the account's subscriptions up again and stores what it finds. */
    suspend fun restore() {
        loadingStates.send(LoadingState.LOADING)
        // join waits for the check to store its result before previouslyPaid is read.
        checkSubscriptionStatus().join()
        loadingStates.send(LoadingState.IDLE)
        // Setting value requires the main thread.
        purchaseState.value = if (SharedPrefUtils.previouslyPaid()) PurchasedSubmitState.SUCCESS else PurchasedSubmitState.FAILED
    }

    private suspend fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        when {
            // Success is decided by what the status check stored, not by the billing result alone.
            result.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty() -> {
                loadingStates.send(LoadingState.PROCESSING)
                checkSubscriptionStatus().join()
                loadingStates.send(LoadingState.IDLE)
                if (SharedPrefUtils.previouslyPaid()) {
                    purchaseState.value = PurchasedSubmitState.SUCCESS
                    loadingStates.send(LoadingState.PURCHASE_SUCCESS)
                } else {
                    purchaseState.value = PurchasedSubmitState.FAILED
                }
            }
            // An OK result with no purchases, or a user cancel, just ends loading without
            // reporting a failure.
            result.responseCode == BillingClient.BillingResponseCode.OK ||
                result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED ->
                loadingStates.send(LoadingState.IDLE)
            else -> loadingStates.send(LoadingState.PURCHASE_FAILED)
        }
    }
}
