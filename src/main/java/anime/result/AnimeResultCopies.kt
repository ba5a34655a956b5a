package anime.result

import android.net.Uri
import app.event.PurchaseState

/** A copy with the named fields changed (the Kotlin callers' data-class copy). */
fun AnimeResultUiModel.copy(
    results: List<AnimeMediaResult> = this.results,
    currentResult: AnimeMediaResult? = this.currentResult,
    originalImagePath: String = this.originalImagePath,
    imageId: String = this.imageId,
    progress: PurchaseState.Progress? = this.progress,
    showImageSavedMessage: Boolean = this.showImageSavedMessage,
    showVideoSavedMessage: Boolean = this.showVideoSavedMessage,
    animeResultTab: Int = this.animeResultTab,
    showRefreshTooltip: Boolean = this.showRefreshTooltip,
    hasError: Boolean = this.hasError,
    isEffectNotExists: Boolean = this.isEffectNotExists,
) = AnimeResultUiModel(
    results, currentResult, originalImagePath, imageId, progress, showImageSavedMessage,
    showVideoSavedMessage, animeResultTab, showRefreshTooltip, hasError, isEffectNotExists
)

/** A copy with the named fields changed. */
fun AnimeMediaResult.copy(
    animeImagePath: String = this.animeImagePath,
    animeImageGalleryUri: Uri? = this.animeImageGalleryUri,
    outputImageId: String = this.outputImageId,
    videoUrl: String = this.videoUrl,
    videoGalleryPath: String = this.videoGalleryPath,
    videoInternalStoragePath: String = this.videoInternalStoragePath,
) = AnimeMediaResult(animeImagePath, animeImageGalleryUri, outputImageId, videoUrl, videoGalleryPath, videoInternalStoragePath)

/** A result built from the named fields; the others are empty. */
fun animeMediaResult(
    animeImagePath: String = "",
    animeImageGalleryUri: Uri? = null,
    outputImageId: String = "",
    videoUrl: String = "",
    videoGalleryPath: String = "",
    videoInternalStoragePath: String = "",
) = AnimeMediaResult(animeImagePath, animeImageGalleryUri, outputImageId, videoUrl, videoGalleryPath, videoInternalStoragePath)
