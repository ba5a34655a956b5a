package anime.result

import android.net.Uri

/**
 * Holds one generated result: the image, its saved gallery URI, the id and three video locations.
 */
data class AnimeMediaResult(
    val animeImagePath: String = "",
    // Set once the image is saved to the gallery; null until then.
    val animeImageGalleryUri: Uri? = null,
    val outputImageId: String = "",
    val videoUrl: String = "",
    val videoGalleryPath: String = "",
    val videoInternalStoragePath: String = "",
)
