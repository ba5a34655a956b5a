package app.remove.dialog

import android.content.Context
import app.dialogs.BaseViewModel
import app.media3.ImageUtils
import app.media3.SubscriptionRepository
import app.network.ApiService

/** View model of the save-result dialogs (their issue completes it). */
class BitmapRequestHandler(
    bitmapHandler: ImageUtils,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiService,
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call)
