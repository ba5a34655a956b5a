package app.scope

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The billing client's purchase listener: passes each purchase update on to whoever collects
 * [purchaseUpdates] (the premium screen).
 */
class NetworkScope : PurchasesUpdatedListener {
    /**
     * The buffer lets tryEmit return without suspending; with replay 0, an update emitted while
     * nobody collects is not kept.
     */
    private val updates = MutableSharedFlow<Pair<BillingResult, List<Purchase>?>>(extraBufferCapacity = 8)
    val purchaseUpdates: SharedFlow<Pair<BillingResult, List<Purchase>?>> = updates.asSharedFlow()

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Copies the list, so later changes to the billing client's list do not reach collectors.
        updates.tryEmit(billingResult to purchases?.toList())
    }
}
