/*
 * Shared view-model base that turns gallery picks into resized temp image files and keeps the
 * local record of the user's subscription in step with billing. Each image handler first sends
 * ProcessingPickImage on uiEvents, then resizes the image on the IO dispatcher with limits taken
 * from RemoteConfigRepository, and ends with one done or ProcessPickFailed event. The subscription
 * path loads purchases, acknowledges the new ones, reports each successful acknowledgement to the
 * API, and then saves the premium flag, plan title, management URL and expiry time. When the
 * expiry is still ahead, a delayed coroutine calls checkSubscriptionStatus again, so the check
 * repeats once per billing period while the view model lives.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiService
import app.network.safeApiCall
import app.datastore.dataStore
import app.event.ErrorCode
import app.event.ErrorDetail
import app.event.ErrorEvent
import app.event.PurchaseState
import timber.log.Timber as L
import app.media3.ImageUtils
import app.media3.RemoteConfigRepository
import app.media3.SubscriptionRepository
import app.model.BillingPlan
import app.picker.PickEvent
import app.util.isProUser as isPremiumUser
import app.util.PRE_IS_PREMIUM_PLAN_KEY
import app.util.isProUser
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.Period
import ixvelio.app.remove.IxveLioApplication
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Calendar
import java.util.Date
import java.util.Locale

open class BaseViewModel(
    open val bitmapHandler: ImageUtils,
    open val subscriptionRepository: SubscriptionRepository,
    open val context: Context,
    open val call: ApiService
) : ViewModel() {
    /**
     * A default Channel has no buffer, so each send suspends until a collector of uiEvents takes
     * the event; for that reason every sender runs inside a coroutine.
     */
    private val uiEventSource = Channel<PickEvent>()
    val uiEvents = uiEventSource.receiveAsFlow()


    /**
     * Starts at PurchaseState.INITIAL; outside code reads it only through the read-only
     * purchaseStateFlow.
     */
    private val purchaseStateSource = MutableStateFlow<PurchaseState>(PurchaseState.INITIAL)
    val purchaseStateFlow = purchaseStateSource.asStateFlow()

    /**
     * Starts at 0 until checkDiscount stores the percent from the repository; the flow stays
     * public and mutable.
     */
    val discountPercent = MutableStateFlow(0)


    private val errors = Channel<ErrorEvent>()
    val errorsFlow = errors.receiveAsFlow()

    private val pickEvents = Channel<ViewEvent>()
    val pickEventFlow = pickEvents.receiveAsFlow()


    /**
     * The repository call runs on IO, and the update runs back in viewModelScope's default
     * context.
     */
    fun checkDiscount() {
        viewModelScope.launch {
            val percent = withContext(Dispatchers.IO) {
                subscriptionRepository.getDiscountPercent()
            }
            discountPercent.update { percent }
        }
    }


    /**
     * Returns the Job so callers can join or cancel it; the delayed re-check in
     * saveSubscriptionDetail ignores it.
     */
    fun checkSubscriptionStatus(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // A null result is treated as an empty list, which later marks the user as not
            // premium.
            val status = subscriptionRepository.getPurchases(BillingClient.SkuType.SUBS)
                ?: emptyList()
            // Starts its own coroutine and does not wait for the discount before going on.
            checkDiscount()

            val unacknowledged = status.map { pair ->
                pair.first
            }.filter { purchase ->
                !purchase.isAcknowledged
            }

            for (purchase in unacknowledged) {
                // A null token throws here, which ends the coroutine before saveSubscriptionDetail
                // runs.
                val token = requireNotNull(purchase.purchaseToken) {
                    "Purchase token must be set"
                }

                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(token)
                    .build()

                val response = subscriptionRepository.acknowledgePurchase(
                    acknowledgePurchaseParams
                )

                // The record is sent only for purchases whose acknowledgement returned OK; other
                // codes are skipped without a retry.
                if (response.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Uses only the first product of the purchase, or an empty string when it has
                    // none.
                    val productId = purchase.products.elementAtOrElse(0) { "" }
                    // Send the original transaction record to the API backend
                    sendTransactionRecord(productId)
                }
            }
            // Gets every purchase, already-acknowledged ones too, so the premium flag reflects all
            // active subscriptions.
            saveSubscriptionDetail(status)
        }
    }


    /**
     * Maps the state code to a category, for example 1500 to SERVER_OUTAGE, 1600 to NETWORK and
     * any other value such as 401 to API, and suspends until a collector of errorsFlow receives
     * the event.
     */
    suspend fun emitError(state: Int, detail: ErrorDetail?) {
        val code = when (state) {
            1500 -> ErrorCode.SERVER_OUTAGE
            1600 -> ErrorCode.NETWORK
            else -> ErrorCode.API
        }
        errors.send(ErrorEvent.Error(code, null, detail))
    }

    fun handleImageForAnime(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            uiEventSource.send(PickEvent.ProcessingPickImage)
            try {
                val message = "Processing gallery bitmap with presets ${RemoteConfigRepository.fetchConfig} started"
                L.d(message)
                // A configured maxDimension of 0 or below falls back to 1280, for example a value
                // of 0.0 gives 1280.
                val imageAnimeSize = RemoteConfigRepository.animeTransformConfig.maxDimension.toInt().let { size ->
                    if (size > 0) size else 1280
                }

                bitmapHandler.compressUriToFileAligned(
                    uri = uri,
                    maxSize = imageAnimeSize,
                    file = bitmapHandler.tempImageFile
                )
                uiEventSource.send(PickEvent.ProcessPickAnimeDone)
            } catch (e: Exception) {
                uiEventSource.send(PickEvent.ProcessPickFailed)
            }
        }
    }

    fun handleImageForEnhance(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            uiEventSource.send(PickEvent.ProcessingPickImage)
            try {
                // The premium and standard values each fall back to 1200 for the upload size and
                // 3000 for the maximum when the config leaves them null.
                val imageSize = if (isProUser()) {
                    RemoteConfigRepository.enhanceImageConfig.premiumUploadImageSize
                } else {
                    RemoteConfigRepository.enhanceImageConfig.standardUploadImageSize
                } ?: 1200

                val maxImageSize = if (isProUser()) {
                    RemoteConfigRepository.enhanceImageConfig.premiumMaxSupportedImageSize
                } else {
                    RemoteConfigRepository.enhanceImageConfig.standardMaxSupportedImageSize
                } ?: 3000

                // If the image size cannot be read, the coroutine ends after ProcessingPickImage
                // with a failed event.
                val (currentWidth, currentHeight) = bitmapHandler.getImageSizeFromUri(uri)
                    ?: run {
                        uiEventSource.send(PickEvent.ProcessPickFailed)
                        return@launch
                    }

                val largestDimension = maxOf(currentWidth, currentHeight)

                // With the defaults, a 4000x3000 image gives 3000 and a 2000x1500 image gives
                // min(2000, 1200) = 1200. An 800-pixel image stays at 800, so small images are not
                // upscaled.
                val uploadSize = when {
                    largestDimension <= maxImageSize -> largestDimension.coerceAtMost(imageSize)
                    else -> maxImageSize
                }

                bitmapHandler.compressUriToFile(
                    uri = uri,
                    maxSize = uploadSize,
                    file = bitmapHandler.tempImageFile
                )
                uiEventSource.send(PickEvent.ProcessPickEnhanceDone)
            } catch (e: Exception) {
                L.e(e, "Unable to pick photo")
                uiEventSource.send(PickEvent.ProcessPickFailed)
            }
        }
    }

    fun handleImageForRemoveObject(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            uiEventSource.send(PickEvent.ProcessingPickImage)
            try {
                L.d("Processing gallery bitmap with presets ${RemoteConfigRepository.fetchConfig} started")

                val imageRemoveObject = RemoteConfigRepository.removeObjectConfig
                // The elvis operator binds only to the else branch, so saveImageLocalEnable passes
                // Int.MAX_VALUE, and otherwise proDimension is used, or 3000 when it is null.
                val highDimension =
                    if (imageRemoveObject.saveImageLocalEnable) Int.MAX_VALUE else imageRemoveObject.proDimension
                        ?: 3000


                // Writes a large copy to largeTempImagePath first, then a second copy at
                // standardDimension2 to tempImageFile. A failure in either write reports
                // ProcessPickFailed.
                bitmapHandler.compressUriToFile(uri,
                    highDimension,
                    File(bitmapHandler.largeTempImagePath)
                )
                bitmapHandler.compressUriToFile(
                    uri = uri,
                    maxSize = RemoteConfigRepository.standardDimension2,
                    file = bitmapHandler.tempImageFile
                )
                uiEventSource.send(PickEvent.ProcessPickObjectRemovalDone)
            } catch (e: Exception) {
                uiEventSource.send(PickEvent.ProcessPickFailed)
            }
        }
    }

    fun handleImageForRestyle(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            uiEventSource.send(PickEvent.ProcessingPickImage)
            try {
                L.d("Processing gallery bitmap with presets ${RemoteConfigRepository.fetchConfig} started")

                // Picks the premium or free dimension for the user tier; a missing restyleConfig
                // or a null dimension falls back to standardDimension2.
                val dimension = if (isProUser()) {
                    RemoteConfigRepository.restyleConfig?.premiumDimension
                } else {
                    RemoteConfigRepository.restyleConfig?.freeDimension
                } ?: RemoteConfigRepository.standardDimension2

                bitmapHandler.compressUriToFile(
                    uri = uri,
                    maxSize = dimension,
                    file = bitmapHandler.tempImageFile
                )
                uiEventSource.send(PickEvent.ProcessPickRestyleDone)
            } catch (e: Exception) {
                uiEventSource.send(PickEvent.ProcessPickFailed)
            }
        }
    }

    fun handlePickImageCancelled() {
        // Launched only because the channel send suspends until the event is received.
        viewModelScope.launch(Dispatchers.IO) {
            uiEventSource.send(PickEvent.ProcessPickCancelled)
        }
    }

    // Stores the current subscription details and schedules a re-check when the subscription expires
    fun saveSubscriptionDetail(purchased: List<Pair<Purchase, BillingPlan?>>) {
        // The premium flag is true when the list has any purchase at all, whatever the plan.
        viewModelScope.launch {
            val isPremiumPlan = purchased.isNotEmpty()
            IxveLioApplication.instance.dataStore.updateData {
                it.toMutablePreferences().apply {
                    this[PRE_IS_PREMIUM_PLAN_KEY] = isPremiumPlan
                }
            }
            Firebase.analytics.setUserProperty(
                "is_premium", isPremiumUser().toString()
            )
            L.d("Premium Plan status activated? :${purchased.isNotEmpty()}")
        }
        // The plan title, management URL and expiry below all come from the first pair only; an
        // empty list stores empty strings and skips the expiry.
        val subscriptionType = purchased.firstOrNull()?.second?.title ?: ""
        IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            .edit()
            .putString("SUBSCRIPTION_TYPE", subscriptionType)
            .apply()
        val purchaseValue = purchased.firstOrNull()?.first
        val packageName = purchaseValue?.packageName ?: ""
        val productId = purchaseValue?.products?.firstOrNull() ?: ""
        val subUrl = "https://play.google.com/store/account/subscriptions?sku=%s&package=%s"
        // The product id fills the first %s and the package name the second, in that order.
        val formattedUrl = subUrl.format(productId, packageName)
        IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            .edit()
            .putString("SUBSCRIPTION_MANAGEMENT_URL", formattedUrl)
            .apply()

        val purchaseTime = purchaseValue?.purchaseTime
        val durationString = purchased.firstOrNull()?.second?.paidSubscriptionPeriod
        if (purchaseTime != null && durationString != null) {
            val purchaseDate = Date(purchaseTime)
            val duration: Period = try {
                Period.parse(durationString)
            } catch (e: Exception) {
                L.e(e, "Unable to parse duration $durationString")
                // An unparseable period falls back to 7 days, because the Joda arguments are
                // years, months, weeks, days, hours, minutes, seconds and millis.
                Period(0, 0, 0, 7, 0, 0, 0, 0)
            }
            // Adds each unit of the billing period to the purchase time, e.g. P1M from 10 March
            // gives 10 April. Second fields are not added.
            val expiryDate = Calendar.getInstance().apply {
                time = purchaseDate
                add(Calendar.YEAR, duration.years)
                add(Calendar.MONTH, duration.months)
                add(Calendar.WEEK_OF_YEAR, duration.weeks)
                add(Calendar.DAY_OF_MONTH, duration.days)
                add(Calendar.HOUR, duration.hours)
                add(Calendar.MINUTE, duration.minutes)
            }.timeInMillis

            IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .edit()
                .putLong("SUBSCRIPTION_EXPIRED_AT", expiryDate)
                .apply()

            // With P1M bought 10 days ago, about 20 days remain, so the re-check fires then. An
            // expiry already past stores the time but schedules nothing.
            val remainingTime = expiryDate - System.currentTimeMillis()

            if (remainingTime > 0) {
                // The timer lives in viewModelScope and is cancelled when the view model is
                // cleared. Each call with a future expiry starts its own timer.
                viewModelScope.launch {
                    launch {
                        delay(remainingTime)
                        checkSubscriptionStatus()
                    }
                }
            }
        }
    }

    @SuppressLint("HardwareIds")
    fun sendTransactionRecord(originalTransaction: String) {
        // The value received is the product id passed by checkSubscriptionStatus, and it is sent
        // as the transaction id.
        val transactionId = originalTransaction

        // Transactions are only reported by the PROD build
        if ("PROD" == "PROD") viewModelScope.launch(Dispatchers.IO) {
            try {
                val deviceId = Settings.Secure.getString(
                    context.contentResolver, Settings.Secure.ANDROID_ID
                )

                // A stored COUNTRY_CODE takes priority over the device locale's country.
                val country =
                    IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                        .getString("COUNTRY_CODE", null) ?: Locale.getDefault().country
                val platform = "android"
                // The timestamp is in seconds, and the same value is hashed and sent.
                val timestamp = System.currentTimeMillis() / 1000
                val phoneName = Build.MODEL
                val osVersion = Build.VERSION.RELEASE
                val appVersion = "3.4.1"

                // The field order here must match the server's checksum; the joined string looks
                // like id|android|sku|US|1700000000|model|14|ver.
                val dataToHash = listOf(
                    deviceId,
                    platform,
                    transactionId,
                    country,
                    timestamp,
                    phoneName,
                    osVersion,
                    appVersion
                ).joinToString("|")

                val bytes = MessageDigest.getInstance("MD5").digest(dataToHash.toByteArray())
                // BigInteger drops leading zero bytes, so the padding keeps the hex at 32
                // characters; a digest starting 0x0a would otherwise lose its first character.
                val checksum = BigInteger(1, bytes).toString(16).padStart(32, '0')

                safeApiCall {
                    // Sends the same eight values that were hashed, in the same order, plus a
                    // constant 0 before the checksum.
                    call.submitTransaction(
                        deviceId,
                        platform,
                        transactionId,
                        country,
                        timestamp,
                        phoneName,
                        osVersion,
                        appVersion,
                        0,
                        checksum
                    )
                }
            } catch (e: Exception) {
                // Any error from reading the settings, hashing or the call is only logged and
                // never reaches errorsFlow.
                L.e(e, "Unable to submit acknowledgePurchase")
            }
        }
    }
}
