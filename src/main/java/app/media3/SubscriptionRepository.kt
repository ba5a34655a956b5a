/*
 * Turns Play Billing callbacks into suspending calls for connecting, listing owned purchases with
 * their plans, loading plan details, acknowledging purchases and computing a discount. The
 * purchase and plan queries first await ensureConnected and give null when it reports false. Plan
 * details come from ProductFetcher.queryDetails as a PurchasesResult whose plans are cast to
 * BillingPlan lists. getDiscountPercent chains RemoteConfigRepository plan ids into
 * getSubscriptions and keeps the result in this instance.
 */
package app.media3

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.model.BillingPlan
import ixvelio.app.remove.error.AcknowledgeFailedException
import timber.log.Timber

class SubscriptionRepository(billingClientProvider: BillingClientProvider) {
    private val billingClient = billingClientProvider.billingClient
    /**
     * Minus one means not computed yet; any stored value, zero included, is returned from then on
     * without another query.
     */
    private var cachedDiscountPercent = -1

    // Starts the billing connection when the client is not ready yet.
    suspend fun ensureConnected(): Boolean {
        if (billingClient.isReady) {
            return true
        }

        // Suspends until ConnectResponseCallback resumes the continuation, and returns the Boolean
        // it supplies.
        return suspendCancellableCoroutine { continuation ->
            val callback = ConnectResponseCallback(continuation)

            billingClient.startConnection(callback)
        }
    }

    // Pairs each purchase with the plan of its first product; null when billing cannot connect.
    suspend fun getPurchases(productType: String): List<Pair<Purchase, BillingPlan?>>? {
        if (!ensureConnected()) {
            return null
        }

        // Suspends until PurchaseQueryListener resumes with the queried list, which may be null.
        val purchases: List<Purchase>? = suspendCancellableCoroutine { callback ->
            val responseListener = PurchaseQueryListener(callback)
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(productType)
                    .build(),
                responseListener
            )
        }

        val productIds = purchases?.map {
            // A purchase with no product maps to an empty id, so the id list has one entry per
            // purchase.
            it.products.firstOrNull() ?: ""
        } ?: emptyList()

        // Empty when the query gave null or no purchases, and the details call is skipped.
        return if (productIds.isEmpty()) {
            emptyList()
        } else {
            // The lambda may return the result at once or suspend and resume the continuation
            // later.
            val billingResult: PurchasesResult = suspendCoroutineUninterceptedOrReturn { ProductFetcher.queryDetails(billingClient, productIds, it) }
            val plans = billingResult.plans as List<BillingPlan>?

            purchases?.map {
                // Matched on the first product id, so purchases a and b with only a plan for a
                // give (a, planA) and (b, null).
                val plan = plans?.firstOrNull { billingPlan ->
                    billingPlan.productId() == it.products.firstOrNull()
                }
                it to plan
            }
        }
    }

    /**
     * Null when not connected, Ok with the plans (empty if null) on an OK response code, otherwise
     * Empty after logging.
     */
    suspend fun getSubscriptions(skus: List<String>): Result<List<BillingPlan>>? =
        if (!ensureConnected()) {
            null
        } else {
            val billingResult: PurchasesResult = suspendCoroutineUninterceptedOrReturn { ProductFetcher.queryDetails(billingClient, skus, it) }

            if (billingResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Result.Ok((billingResult.plans as List<BillingPlan>?).orEmpty())
            } else {
                Timber.e(
                    "unable to get subscription ${billingResult.billingResult.debugMessage}"
                )
                Result.Empty.INSTANCE as Result<List<BillingPlan>>
            }
        }

    /**
     * Does not call ensureConnected, and returns the BillingResult whatever its response code.
     */
    suspend fun acknowledgePurchase(
        params: AcknowledgePurchaseParams,
    ): BillingResult {
        return suspendCancellableCoroutine { callback ->
            val responseListener = AcknowledgeCallback(callback)

            billingClient.acknowledgePurchase(
                params,
                responseListener
            )
        }
    }

    suspend fun getDiscountPercent(): Int {
        if (cachedDiscountPercent != -1) {
            return cachedDiscountPercent
        }

        val subscriptionsData = RemoteConfigRepository.getPremiumPlans().orEmpty()

        // Missing or blank ids are dropped; with none left, zero is cached and returned.
        val subscriptionIds = subscriptionsData.map { it.productId.orEmpty() }.filter { it.isNotEmpty() }

        if (subscriptionIds.isEmpty()) {
            cachedDiscountPercent = 0
            return 0
        }

        val data = getSubscriptions(subscriptionIds)

        // Each discounted plan gives (original minus discounted) over original times 100,
        // truncated: 100 and 75 give 25. The highest value is kept, clamped to at least zero; no
        // discounted plans or a non-Ok result gives zero.
        val responseData = if (data is Result.Ok<List<BillingPlan>>) {
            data
                .value
                .filter { it.hasDiscount() }
                .maxOfOrNull {
                    ((it.originalPrice() - it.discountedPrice()).toFloat() / it.originalPrice().toFloat() * 100).toInt()
                }?.coerceAtLeast(0) ?: 0
        } else 0

        // Stored even when zero, so later calls return it without querying again.
        cachedDiscountPercent = responseData

        return cachedDiscountPercent
    }

    class AcknowledgeCallback(
        private val continuation: CancellableContinuation<BillingResult>,
    ) :
        AcknowledgePurchaseResponseListener {
        override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Timber.e(
                    AcknowledgeFailedException(
                        "Unable to get products ${billingResult.responseCode} ${billingResult.debugMessage}"
                    )
                )
            }

            // Resumes only an active continuation, so a cancelled caller is not resumed; non-OK
            // results are logged above but still returned.
            if (continuation.isActive) {
                continuation.resume(billingResult, onCancellation = { })
            }
        }
    }
}
