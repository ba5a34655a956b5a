/*
 * Gson-mapped response holding an image id and its list of AnimeImageResponse outputs, each field
 * nullable.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnimeResponse(
    @SerializedName("image_id")
    val imageId: String?,
    @SerializedName("output_images")
    val outputImages: List<AnimeImageResponse>?
)
