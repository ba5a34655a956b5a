package app.media3

import app.model.BillingPlan
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** A product query's answer: the billing result and the plans found. */
data class PurchasesResult(val billingResult: BillingResult, val plans: List<BillingPlan>?)

/** Resumes with true once billing connected, false when setup failed or the service went away. */
class ConnectResponseCallback(private val continuation: CancellableContinuation<Boolean>) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // isActive skips any callback after the first or after cancellation, e.g. a disconnect
        // after setup. Resuming a continuation twice throws.
        if (continuation.isActive) continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
    }

    override fun onBillingServiceDisconnected() {
        if (continuation.isActive) continuation.resume(false)
    }
}
