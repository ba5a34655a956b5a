package enhance

import android.content.Context
import app.dialogs.BaseViewModel
import app.media3.ImageUtils
import app.media3.SubscriptionRepository
import app.network.ApiService
import coil.ImageLoader

/** View model of the enhance screen (the enhance issue completes it). */
class EnhanceImageViewModel(
    bitmapHandler: ImageUtils,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiService,
    val imageLoader: ImageLoader,
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call)
