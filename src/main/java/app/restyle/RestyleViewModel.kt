package app.restyle

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.dialogs.BaseViewModel
import app.event.ErrorDetail
import app.media3.ImageUtils
import app.media3.RemoteConfigRepository
import app.media3.SubscriptionRepository
import app.model.SaveImageResult
import app.network.ApiService
import app.network.safeApiCall
import ixvelio.app.remove.R
import ixvelio.app.remove.data.Effect
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import util.fileToPart
import util.isTrue
import java.io.File

/** What the restyle screen shows: the picked image, its restyled copy, the styles, progress and a save result. */
data class RestyleUiState(
    @JvmField val originalImagePath: String = "",
    @JvmField val restyledImagePath: String = "",
    val effects: List<Effect> = emptyList(),
    val selectedStyleId: String? = null,
    val isLoading: Boolean = false,
    val loadingMessageResId: Int? = null,
    val result: SaveImageResult? = null,
)

/** The style of the restyled image shown. */
class SelectedStyle(@JvmField val id: String)

/** The step an error dialog's retry runs again. */
sealed class RestyleAction : ErrorDetail {
    object LoadStyles : RestyleAction()
    data class Restyle(val styleId: String) : RestyleAction()
    object Save : RestyleAction()
}

/**
 * The restyle screen: the backend's styles, the picked image (ImageUtils' temp file) restyled in the
 * chosen one, the restyling interstitial as INTERSTITIAL_ADS says, and the save to the gallery.
 */
class RestyleViewModel(
    bitmapHandler: ImageUtils,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiService,
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call) {
    /**
     * The path is read once, at construction; a later change to tempImagePath does not reach this
     * state.
     */
    val mutableUiState = MutableStateFlow(RestyleUiState(originalImagePath = bitmapHandler.tempImagePath))

    @JvmField
    val uiState: StateFlow<RestyleUiState> = mutableUiState.asStateFlow()

    /**
     * Set only after a restyle succeeds, so it names the style of the image shown, not the last
     * one tapped.
     */
    @JvmField
    val selectedStyle = MutableStateFlow<SelectedStyle?>(null)

    /** True once a restyle makes the interstitial due; refreshEffects clears it after it was shown. */
    val interstitialRequested = MutableStateFlow(false)

    /** The backend's id of the uploaded image: later styles name it instead of uploading again. */
    private var imageId: String? = null
    /**
     * Counts successful restyles for this view model's life; failed ones do not move the
     * interstitial schedule.
     */
    private var restyleCount = 0

    init {
        loadEffects()
    }

    fun loadEffects() {
        viewModelScope.launch {
            mutableUiState.update { it.copy(isLoading = true, loadingMessageResId = R.string.restyle_loading_styles) }
            val result = safeApiCall { call.getRestyleEffects() }
            mutableUiState.update {
                // A missing styles list shows as an empty grid rather than an error.
                if (result is CustomResult.Success) it.copy(effects = result.data.styles.orEmpty(), isLoading = false)
                else it.copy(isLoading = false)
            }
            if (result is CustomResult.Error) emitError(result.errorCode, RestyleAction.LoadStyles)
        }
    }

    fun selectStyle(styleId: String) {
        viewModelScope.launch {
            mutableUiState.update { it.copy(isLoading = true, loadingMessageResId = R.string.restyle_processing) }
            // Read once, so the choice of what to send and the fallback id below see the same
            // value.
            val uploaded = imageId
            val result = safeApiCall {
                // Exactly one of image_id and input_image is sent: the file until an id came back,
                // the id after.
                val response = call.restyleImage(
                    uploaded?.let { MultipartBody.Part.createFormData("image_id", it) },
                    if (uploaded == null) File(uiState.value.originalImagePath).fileToPart("input_image") else null,
                    MultipartBody.Part.createFormData("style", styleId),
                )
                response.imageId to withContext(Dispatchers.IO) {
                    bitmapHandler.saveBase64File(response.outputImage, "restyle_$styleId.jpg")
                }
            }
            when (result) {
                is CustomResult.Success -> {
                    // Keeps the earlier id when the response carries none.
                    imageId = result.data.first ?: uploaded
                    selectedStyle.value = SelectedStyle(styleId)
                    mutableUiState.update {
                        it.copy(restyledImagePath = result.data.second.absolutePath, selectedStyleId = styleId, isLoading = false)
                    }
                    // Pre-increment: the first successful restyle is count 1.
                    if (isInterstitialDue(++restyleCount)) interstitialRequested.value = true
                }

                is CustomResult.Error -> {
                    mutableUiState.update { it.copy(isLoading = false) }
                    emitError(result.errorCode, RestyleAction.Restyle(styleId))
                }
            }
        }
    }

    /**
     * Due at the at_first_restyle_time-th restyle, then every after_restyle_times restyles (with the
     * defaults 1 and 2: the 1st, 3rd, 5th ...); never while INTERSTITIAL_ADS is off.
     */
    private fun isInterstitialDue(count: Int): Boolean {
        val config = RemoteConfigRepository.getInterstitialAdsConfig() ?: return false
        if (!isTrue(config.enable)) return false
        // A missing value is -1; a count, at least 1, never equals it, and every must be positive.
        val first = config.atFirstRestyleTime ?: -1
        val every = config.afterRestyleTimes ?: -1
        // Without a first time the cadence counts from 0: every 3 gives the 3rd, 6th, 9th.
        val start = if (first > 0) first else 0
        // With first 2 and every 3 it is due at 2, 5, 8.
        return count == first || (every > 0 && count > start && (count - start) % every == 0)
    }

    suspend fun refreshEffects() {
        // A StateFlow ignores setting the value it already holds, so the flag must return to false
        // before a later restyle can request again.
        interstitialRequested.emit(false)
    }

    /** Writes the restyled image to the gallery; the result (or an error) goes to the screen. */
    fun saveImage() {
        viewModelScope.launch {
            mutableUiState.update { it.copy(isLoading = true, loadingMessageResId = R.string.restyle_saving) }
            val saved = withContext(Dispatchers.IO) {
                val bitmap = bitmapHandler.loadBitmap(uiState.value.restyledImagePath)
                bitmapHandler.saveImageToGallery(bitmap, context.getString(R.string.app_name))
            }
            // result is replaced even by null, so a failed save clears an earlier result.
            mutableUiState.update { it.copy(isLoading = false, result = saved) }
            if (saved == null) emitError(ERROR_CODE_SAVE_IMAGE, RestyleAction.Save)
        }
    }

    private companion object {
        const val ERROR_CODE_SAVE_IMAGE = 1400
    }
}
