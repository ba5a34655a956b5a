/*
 * Drives the screen that turns the picked photo into anime art and then, if asked, into a video.
 * processAnime sends either the stored server image id or the photo file, with the chosen style,
 * run config and result count, decodes the first returned image, saves it as a temp file and adds
 * it to the result list. getAnimeVideoIfNeeded, saveVideoToGallery and the share methods then work
 * on the current result, one step after another. All screen state lives in the single uiState
 * flow, and a non-null progress marks any request in flight. The first transform starts from init,
 * and video generation needs the image ids that a successful transform stored.
 */
package anime.result

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.dialogs.BaseViewModel
import client.createClient
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import imaging.decodeBase64Bitmap
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.network.ApiService
import app.network.safeApiCall
import okhttp3.MultipartBody
import app.media3.AnimeRepository
import app.media3.ImageUtils
import app.media3.RemoteConfigRepository
import app.media3.SubscriptionRepository
import app.media2.ShareHelper
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult
import app.event.PurchaseState.Progress
import app.event.ErrorDetail
import app.model.AnimeContext
import app.symevio.RenderType
import ixvelio.app.remove.data.Effect
import ui.UiEvent
import util.fileToPart as asMultipartFormData

/**
 * The first four arguments go to BaseViewModel, where apiService becomes `call`; animeRepository
 * stays here for the session choices and for video download and save.
 */
class AnimeResultViewModel(
    bitmapHandler: ImageUtils,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiService: ApiService,
    private val animeRepository: AnimeRepository
) : BaseViewModel(
    bitmapHandler = bitmapHandler,
    subscriptionRepository = subscriptionRepository,
    context = context,
    call = apiService
) {

    companion object {
        /**
         * Tab ids are 1 for the image and 2 for the video (see goToVideoTab).
         */
        const val TAB_IMAGE = 1

        /**
         * updateResult for Java callers: each set bit of [mask] (2 imageId, 4 image saved, 8 video
         * saved, 16 progress, 32 tooltip) keeps the current value instead of the argument.
         */
        @JvmStatic
        fun updateState(
            viewModel: AnimeResultViewModel, result: AnimeMediaResult, imageId: String?,
            showImageSavedMessage: Boolean, showVideoSavedMessage: Boolean, progress: Progress?,
            showRefreshTooltip: Boolean, mask: Int
        ) {
            // Reads the state once, before updateResult, so every kept field comes from the same
            // snapshot; for example mask 18 (2 + 16) keeps imageId and progress, and a null
            // imageId with bit 2 clear becomes an empty string.
            val state = viewModel.uiState.value
            viewModel.updateResult(
                result = result,
                imageId = if (mask and 2 != 0) state.imageId else imageId ?: "",
                showImageSavedMessage = if (mask and 4 != 0) state.showImageSavedMessage else showImageSavedMessage,
                showVideoSavedMessage = if (mask and 8 != 0) state.showVideoSavedMessage else showVideoSavedMessage,
                progress = if (mask and 16 != 0) state.progress else progress,
                showRefreshTooltip = if (mask and 32 != 0) state.showRefreshTooltip else showRefreshTooltip
            )
        }
    }

    /** The style and render quality picked before this screen opened (AnimeRepository's session). */
    class EffectState(private val repository: AnimeRepository) {
        /**
         * Built anew from repository.animeContext on each read, so it follows later changes to the
         * session.
         */
        val selected: Selection
            get() = Selection(repository.animeContext.effect, repository.animeContext.renderType)
    }

    /**
     * Both may be null; a null effect is what makes processAnime set isEffectNotExists instead of
     * sending a request.
     */
    class Selection(val effect: Effect?, val quality: RenderType?)

    val effectState = EffectState(animeRepository)

    /** The image/video switch shows only when the remote config enables anime videos. */
    val showResultModels = MutableStateFlow(RemoteConfigRepository.getAnimeTransformConfig().isVideoEnabled == true)

    /**
     * Neither event carries data; emitError pairs one with an error code, so a failure is tied
     * either to the image transform or to the video generation.
     */
    sealed class ViewEvent : UiEvent, ErrorDetail {
        object TransformEvent : ViewEvent()
        object GenerateEvent : ViewEvent()
    }

    private val lazyClient = lazy {
        createClient(
            RemoteConfigRepository.getAnimeTransformConfig().endpoint
        )
    }

    /**
     * Exposed as a plain field for Java callers; every method here writes the screen state through
     * this one flow.
     */
    @JvmField
    public val uiState = MutableStateFlow(AnimeResultUiModel())

    init {
        // Set original image path from BitmapHandler
        uiState.update {
            // Set before processAnime so the state holds the original path before the first
            // request starts.
            it.copy(originalImagePath = bitmapHandler.tempImagePath)
        }
        // processAnime only launches a coroutine, so construction returns at once.
        processAnime()
    }

    fun processAnime() {
        // Any progress, including a running video generation, makes transform and refresh calls do
        // nothing until it is cleared.
        if (uiState.value.progress != null) {
            return
        }
        // With no style chosen there is no request and no progress, only the flag.
        if (animeRepository.animeContext.effect == null) {
            uiState.update {
                it.copy(isEffectNotExists = true)
            }
            return
        }

        viewModelScope.launch {
            // Also switches to the image tab and clears hasError from an earlier failure.
            showProgress(R.string.popup_loading_anime_transform, TAB_IMAGE)
            val animeContext = animeRepository.animeContext
            // An empty id becomes null, so the first run uploads the file, and later runs send
            // only the id the server returned.
            val imageId = uiState.value.imageId.ifEmpty { null }
            // Send the already uploaded image id if there is one, otherwise upload the image itself
            val imagePart = imageId?.let { MultipartBody.Part.createFormData("image_id", it) }
            // Exactly one of imagePart and inputImagePart is non-null.
            val inputImagePart = if (imagePart == null) {
                bitmapHandler.tempImageFile.asMultipartFormData("input_image")
            } else {
                null
            }
            val style = animeContext.effect?.styleId ?: ""
            val stylePart = MultipartBody.Part.createFormData("style", style)
            // A missing style or render type is sent as an empty form value.
            val quality = animeContext.renderType?.runConfig ?: ""
            val runConfigPart = MultipartBody.Part.createFormData("run_config", quality)
            val resultsPart = MultipartBody.Part.createFormData("n_results", animeContext.result)
            val result = safeApiCall {
                call.transformAnime(
                    imagePart,
                    inputImagePart,
                    stylePart,
                    runConfigPart,
                    resultsPart
                )
            }
            when (result) {
                is CustomResult.Success -> {
                    // Only the first output image is used; its imageId identifies the output,
                    // unlike data.imageId below, which is stored for reuse of the input.
                    val imageBase64 = result.data.outputImages?.firstOrNull()?.image
                    val imageId = result.data.outputImages?.firstOrNull()?.imageId

                    val bitmap = imageBase64?.decodeBase64Bitmap(context)
                    if (bitmap == null) {
                        // A success response with no decodable image is reported with the same
                        // code as a failed video download, and progress is cleared here.
                        setError(true)
                        emitError(1400, ViewEvent.TransformEvent)
                        // Returning here skips the analytics event at the end.
                        return@launch
                    }

                    // A null save path is kept as an empty string in the result.
                    val imagePath = bitmapHandler.saveTempBitmap(bitmap)
                    // The bitmap is saved to a file by now, so its memory is released here.
                    bitmap.recycle()

                    val imageResult = animeMediaResult(
                        animeImagePath = imagePath ?: "",
                        outputImageId = imageId ?: ""
                    )
                    // Stored so refresh and video generation reuse the server copy of the input
                    // image.
                    val imgId = result.data.imageId ?: ""
                    // A new temp path makes this a new entry and the current one; progress null
                    // ends the busy state, and the tooltip shows until its preference is set.
                    updateResult(
                        result = imageResult,
                        imageId = imgId,
                        progress = null,
                        showRefreshTooltip = !IxveLioApplication.instance
                            .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                            .getBoolean("IS_ANIME_REFRESH_TOOLTIP_SHOWED", false)
                    )
                }

                is CustomResult.Error -> {
                    // hasError true marks a failed transform.
                    setError(true)
                    emitError(result.errorCode, ViewEvent.TransformEvent)
                }
            }

            // Logged after a success or an Error result, but not after a decode failure.
            val style2 = animeContext.effect?.styleId ?: ""
            val quality2 = animeContext.renderType?.runConfig ?: ""
            Firebase.analytics.logEvent(
                "ANIME_EDITOR_TRANSFORM_IMAGE",
                bundleOf("style_id" to style2, "quality" to quality2)
            )
        }
    }

    /**
     * Clears progress in both cases; transform failures pass true and video failures pass false,
     * so a failed video leaves hasError false.
     */
    private fun setError(isError: Boolean) {
        uiState.update {
            it.copy(
                progress = null,
                hasError = isError
            )
        }
    }

    /**
     * Deletes each downloaded video file in internal storage when the ViewModel is cleared;
     * runCatching keeps one failed delete from stopping the rest, and gallery copies are left
     * alone.
     */
    override fun onCleared() {
        uiState.value.results.forEach {
            runCatching {
                if (it.videoInternalStoragePath.isNotEmpty()) {
                    File(it.videoInternalStoragePath).delete()
                }
            }
        }
    }

    fun getAnimeVideoIfNeeded() {
        val result = uiState.value.currentResult ?: return
        // A non-empty videoUrl means this result already has its video, so the request is not
        // repeated.
        if (result.videoUrl.isNotEmpty()) {
            return
        }

        viewModelScope.launch {
            // Generate video
            val styleId = animeRepository.animeContext.effect?.styleId ?: ""
            // Without a stored input id or output id, the coroutine ends silently, before any
            // progress shows.
            val imageId = uiState.value.imageId.ifEmpty { null } ?: return@launch
            val outputImageId = result.outputImageId.ifEmpty { null } ?: return@launch
            // Keeps the current tab, unlike the transform, which always shows the image tab.
            showProgress(R.string.popup_loading_generate_video, uiState.value.animeResultTab)
            val generateResult = safeApiCall {
                call.generateVideo(
                    imageId,
                    outputImageId,
                    styleId
                )
            }
            when (generateResult) {
                is CustomResult.Success -> {
                    // runCatching turns a download exception into a failed Result instead of
                    // crashing the coroutine.
                    val savePath = runCatching {
                        val internalPath = animeRepository.downloadVideo(
                            generateResult.data.videoUrl ?: ""
                        )
                        internalPath
                    }
                    if (savePath.isSuccess) {
                        // The copy keeps animeImagePath, so updateResult replaces this entry
                        // instead of adding a new one.
                        updateResult(
                            result = result.copy(
                                videoUrl = generateResult.data.videoUrl ?: "",
                                videoInternalStoragePath = savePath.getOrNull() ?: ""
                            ),
                            progress = null
                        )
                    } else {
                        setError(false)
                        // A failed download is reported with code 1400, the same code as an
                        // undecodable transform image.
                        emitError(1400, ViewEvent.GenerateEvent)
                    }
                }

                is CustomResult.Error -> {
                    setError(false)
                    emitError(generateResult.errorCode, ViewEvent.GenerateEvent)
                }
            }

            // Logged after either outcome, but not after the early returns above.
            Firebase.analytics.logEvent(
                "ANIME_EDITOR_GENERATE_VIDEO",
                Bundle()
            )
        }
    }

    fun onSaveClicked() {
        // For images: use SaveImageToGalleryCoroutine
        if (uiState.value.animeResultTab == TAB_IMAGE) {
            viewModelScope.launch {
                // The save runs in viewModelScope, while the analytics event below is logged at
                // once, before the save finishes.
                SaveImageToGalleryCoroutine(this@AnimeResultViewModel, null).invokeSuspend(Unit)
            }

            Firebase.analytics.logEvent(
                "ANIME_EDITOR_CLICK_SAVE_IMAGE",
                Bundle()
            )
        } else {
            // The user asked to save, so the saved-video message is shown.
            saveVideoToGallery(showMessage = true)
            Firebase.analytics.logEvent(
                "ANIME_EDITOR_CLICK_SAVE_VIDEO",
                Bundle()
            )
        }
    }

    fun saveVideoToGallery(showMessage: Boolean, onComplete: (() -> Unit)? = null) {
        val result = uiState.value.currentResult ?: return
        // A video already in the gallery is not saved again; only the message flag and the
        // callback run.
        if (result.videoGalleryPath.isNotEmpty()) {
            uiState.update { it.copy(showVideoSavedMessage = showMessage) }
            onComplete?.invoke()
            return
        }

        viewModelScope.launch {
            // With no downloaded video, or if saving fails, nothing changes and onComplete is not
            // called.
            val internalPath = result.videoInternalStoragePath.ifEmpty { null } ?: return@launch
            val savePath = runCatching {
                val path = animeRepository.saveVideo(internalPath)
                path
            }
            if (savePath.isSuccess) {
                // The copy keeps animeImagePath, so the existing entry is replaced with one that
                // has the gallery path.
                updateResult(
                    result = result.copy(videoGalleryPath = savePath.getOrNull() ?: ""),
                    showVideoSavedMessage = showMessage
                )
                onComplete?.invoke()
            }
        }
    }

    fun selectTab(tabId: Int) {
        uiState.update {
            it.copy(animeResultTab = tabId)
        }
    }

    /**
     * The type is passed on to ShareHelper; the wrappers below use 1 for Facebook, 2 for
     * Instagram, 3 for TikTok and 4 for more.
     */
    fun onShareClicked(type: Int) {
        // For images: use ShareHelper directly
        if (uiState.value.animeResultTab == TAB_IMAGE) {
            // With no image path nothing is shared, but the analytics event is still logged.
            val path = uiState.value.currentResult?.animeImagePath?.ifEmpty { null }
            if (path != null) {
                ShareHelper.shareToApp(context, path, "image/*", type)
            }

            Firebase.analytics.logEvent(
                "ANIME_EDITOR_CLICK_SHARE_IMAGE",
                Bundle()
            )
        } else {
            // The video must be in the gallery first; the callback reads the gallery path from the
            // updated state after saveVideoToGallery has stored it.
            saveVideoToGallery(showMessage = false, {
                viewModelScope.launch {
                    val path =
                        uiState.value.currentResult?.videoGalleryPath?.ifEmpty { null } ?: return@launch
                    ShareHelper.shareToApp(context, path, "video/*", type)
                }
            })

            Firebase.analytics.logEvent(
                "ANIME_EDITOR_CLICK_SHARE_VIDEO",
                Bundle()
            )
        }
    }

    fun showProgress(message: Int, tab: Int) {
        uiState.update {
            // A fresh Progress with this message also moves to the given tab and clears hasError.
            it.copy(
                progress = Progress(message),
                animeResultTab = tab,
                hasError = false
            )
        }
    }

    /** Retries the anime image after an error. */
    fun transform() = processAnime()

    /** Retries the video after an error. */
    fun generate() = getAnimeVideoIfNeeded()

    /** Makes another version of the image in the same style; it joins the results. */
    fun refresh() = processAnime()

    /** The video tab asks for the current result's video when it opens. */
    fun load() = getAnimeVideoIfNeeded()

    fun goToImageTab() = selectTab(TAB_IMAGE)

    fun goToVideoTab() = selectTab(2)

    fun saveMedia() = onSaveClicked()

    fun shareToFacebook() = onShareClicked(1)

    fun shareToInstagram() = onShareClicked(2)

    fun shareToTikTok() = onShareClicked(3)

    fun shareToMore() = onShareClicked(4)

    /** Shows the previous result. */
    fun undo() {
        val state = uiState.value
        // indexOf compares by equality; a null current result gives -1, so nothing changes. For
        // results [A, B, C] with B current, index 1 selects A.
        val index = state.results.indexOf(state.currentResult)
        if (index > 0) uiState.update { it.copy(currentResult = state.results[index - 1]) }
    }

    /** Shows the next result. */
    fun redo() {
        val state = uiState.value
        val index = state.results.indexOf(state.currentResult)
        // For results [A, B, C] with C current, index 2 is not below 2, so nothing changes; a null
        // current gives -1 and selects A when the list is non-empty.
        if (index < state.results.size - 1) uiState.update { it.copy(currentResult = state.results[index + 1]) }
    }

    /** The refresh tooltip shows once. */
    fun saveToolTipShowed() {
        // This is the same preference key that processAnime reads to decide whether to show the
        // tooltip.
        IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
            .putBoolean("IS_ANIME_REFRESH_TOOLTIP_SHOWED", true).apply()
        uiState.update { it.copy(showRefreshTooltip = false) }
    }

    /**
     * Each default is read from uiState.value when the call is made, outside the update lambda
     * below.
     */
    private fun updateResult(
        result: AnimeMediaResult,
        imageId: String = uiState.value.imageId,
        showImageSavedMessage: Boolean = uiState.value.showImageSavedMessage,
        showVideoSavedMessage: Boolean = uiState.value.showVideoSavedMessage,
        progress: Progress? = uiState.value.progress,
        showRefreshTooltip: Boolean = uiState.value.showRefreshTooltip
    ) {
        uiState.update { state ->
            val updated = state.results.toMutableList()
            // Entries are matched by animeImagePath: video and gallery updates keep the path and
            // replace their entry, while a new transform has a new temp path and is appended. Two
            // results with empty paths match each other, so the later one replaces the earlier.
            val updateIndex = updated.indexOfFirst { it.animeImagePath == result.animeImagePath }
            if (updateIndex != -1) {
                updated[updateIndex] = result
            } else {
                updated.add(result)
            }
            // The given result always becomes the current one, whether it was replaced or
            // appended.
            state.copy(
                results = updated,
                currentResult = result,
                imageId = imageId,
                progress = progress,
                showImageSavedMessage = showImageSavedMessage,
                showVideoSavedMessage = showVideoSavedMessage,
                showRefreshTooltip = showRefreshTooltip
            )
        }
    }
}
