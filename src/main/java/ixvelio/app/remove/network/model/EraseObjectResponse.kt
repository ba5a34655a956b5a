/*
 * Gson-mapped reply to an erase request, holding nullable ids and base64 image text. deletedIds
 * has no SerializedName, so its JSON key is its own name.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class EraseObjectResponse(
    @SerializedName("session_id")
    var sessionId: String? = null,
    @SerializedName("old_image_id")
    var oldImageId: String? = null,
    @SerializedName("new_image_id")
    var newImageId: String? = null,
    @SerializedName("new_image_base64")
    var newImage: String? = null,
    var deletedIds: List<String> = ArrayList()
)
