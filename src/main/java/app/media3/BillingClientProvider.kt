package app.media3

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener

/** Holds the one Play Billing client of the app, reporting purchase updates to [listener]. */
class BillingClientProvider(context: Context, listener: PurchasesUpdatedListener) {
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(listener)
        .enablePendingPurchases()
        .build()
}
