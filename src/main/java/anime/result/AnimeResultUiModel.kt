package anime.result

import app.event.PurchaseState

/**
 * Immutable screen state for the result screen; changes go through copies.
 */
data class AnimeResultUiModel(
    val results: List<AnimeMediaResult> = emptyList(),
    val currentResult: AnimeMediaResult? = null,
    val originalImagePath: String = "",
    val imageId: String = "",
    val progress: PurchaseState.Progress? = null,
    val showImageSavedMessage: Boolean = false,
    val showVideoSavedMessage: Boolean = false,
    val animeResultTab: Int = 1,
    val showRefreshTooltip: Boolean = false,
    val hasError: Boolean = false,
    val isEffectNotExists: Boolean = false,
) {
    val resultCount: Int get() = results.size

    // Prefers the gallery path, then the internal storage path, then the URL.
    val displayName: String
        get() = currentResult?.let { result ->
            result.videoGalleryPath.ifEmpty { null }
                ?: result.videoInternalStoragePath.ifEmpty { null }
                ?: result.videoUrl
        } ?: ""

    // A null progress means nothing is loading.
    fun hasProgress(): Boolean = progress != null
}
