package app.remove.dialog

import android.content.Context
import app.dialogs.BaseViewModel
import app.media3.ImageUtils
import app.media3.SubscriptionRepository
import app.network.ApiService
import kotlinx.coroutines.flow.StateFlow

/**
 * View model of the download and enhance quality dialogs: the premium sale (largest plan discount,
 * in percent) they advertise.
 */
class SelectionViewModel(
    bitmapHandler: ImageUtils,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiService,
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call) {
    /**
     * Both read the same discountPercent flow, so they always hold the same value.
     */
    val salePercent: StateFlow<Int> get() = discountPercent
    val saleCount: StateFlow<Int> get() = discountPercent

    init {
        // Runs once per view model instance, when it is created.
        checkDiscount()
    }
}
