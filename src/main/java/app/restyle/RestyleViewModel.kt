package app.restyle

import android.content.Context
import app.dialogs.BaseViewModel
import app.media3.ImageUtils
import app.media3.SubscriptionRepository
import app.network.ApiService

/** View model of the restyle screen (the restyle issue completes it). */
class RestyleViewModel(
    bitmapHandler: ImageUtils,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiService,
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call)
