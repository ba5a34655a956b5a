/*
 * Holds image size limits that Gson reads from JSON, with each @SerializedName tying a property to
 * a snake_case key. Every field is nullable because a key may be absent, and defaultConfig gives a
 * complete fallback.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EnhanceImageConfig(
    @SerializedName(
        value = "max_supported_image_size",
    )
    val maxSupportedImageSize: Int?,
    @SerializedName(
        value = "upscale_max_image_size",
    )
    val upscaleMaxImageSize: Int?,
    @SerializedName(
        value = "standard_upload_image_size",
    )
    val standardUploadImageSize: Int?,
    @SerializedName(
        value = "premium_upload_image_size",
    )
    val premiumUploadImageSize: Int?,
    @SerializedName(
        value = "standard_max_supported_image_size",
    )
    val standardMaxSupportedImageSize: Int?,
    @SerializedName(
        value = "premium_max_supported_image_size",
    )
    val premiumMaxSupportedImageSize: Int?,
) {
    companion object {
        @JvmField
        val defaultConfig = EnhanceImageConfig(
            maxSupportedImageSize = DEFAULT_MAX_SUPPORTED_IMAGE_SIZE,
            upscaleMaxImageSize = DEFAULT_MAX_UPSCALE_SIZE,
            standardUploadImageSize = 1200,
            premiumUploadImageSize = 1200,
            standardMaxSupportedImageSize = DEFAULT_MAX_SUPPORTED_IMAGE_SIZE,
            premiumMaxSupportedImageSize = DEFAULT_MAX_SUPPORTED_IMAGE_SIZE,
        )
        /**
         * These are const, so their values are inlined at compile time. defaultConfig therefore
         * gets 3000 and 1000 even though it is built above these declarations.
         */
        const val DEFAULT_MAX_SUPPORTED_IMAGE_SIZE = 3000
        const val DEFAULT_MAX_UPSCALE_SIZE = 1000
    }
}
