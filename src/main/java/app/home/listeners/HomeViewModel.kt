package app.home.listeners

import android.content.Context
import app.dialogs.BaseViewModel
import app.media3.ImageUtils
import app.media3.SubscriptionRepository
import app.network.ApiService

/** View model of the Home screen (the Home issue completes it). */
class HomeViewModel(
    subscriptionRepository: SubscriptionRepository,
    bitmapHandler: ImageUtils,
    context: Context,
    call: ApiService,
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call)
