/*
 * Gson-mapped reply carrying a large edited image as base64 text and an image to save. Note that
 * the JSON key event_id fills the property named newImageId.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class LargeImageResponse(
    @SerializedName("session_id")
    var sessionId: String? = null,
    @SerializedName("image_id")
    var imageId: String? = null,
    @SerializedName("event_id")
    var newImageId: String? = null,
    @SerializedName("large_edited_image_base64")
    var largeEditedImageBase64: String? = null,
    @SerializedName("large_image_to_save")
    var largeImageToSave: String? = null
)
