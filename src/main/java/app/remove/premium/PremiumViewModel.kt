package app.remove.premium

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dialogs.BaseViewModel
import app.media3.BillingClientProvider
import app.media3.ImageUtils
import app.media3.SubscriptionRepository
import app.network.ApiService
import billing.PurchasedType
import util.StoredSubscription

/** View model of the premium plan screen (the premium issue completes it). */
class PremiumViewModel(
    bitmapHandler: ImageUtils,
    subscriptionRepository: SubscriptionRepository,
    application: Application,
    val billingClientProvider: BillingClientProvider,
    call: ApiService,
) : BaseViewModel(bitmapHandler, subscriptionRepository, application, call) {

    /** Whether the user paid before, and the plan the last check stored. */
    data class PurchasedAccount(val type: PurchasedType, val currentSubscription: StoredSubscription)

    val purchasedAccount = MutableLiveData<PurchasedAccount>()
}
