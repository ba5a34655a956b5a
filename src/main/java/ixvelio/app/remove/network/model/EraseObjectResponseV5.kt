/*
 * Reply to an erase request in which the edited result is a nested Image holding an image id, the
 * image and a mask, alongside the session and event ids.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class EraseObjectResponseV5(
    @SerializedName("session_id")
    var sessionId: String? = null,
    @SerializedName("event_id")
    var eventId: String? = null,
    @SerializedName("edited_image")
    var editedImage: Image? = null
) {
    data class Image(
        @SerializedName("image_id")
        val imageId: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("mask")
        val mask: String?
    )

    /**
     * This property is declared in the class body rather than the constructor, so equals,
     * hashCode, copy and toString ignore it.
     */
    var deletedIds: List<String> = ArrayList()
}
