/*
 * Gson reply holding an output image string and an image id, either of which may be null.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RestyleImageResponse(
        @SerializedName("output_image")
        val outputImage: String?,
        @SerializedName("image_id")
        val imageId: String?
)
