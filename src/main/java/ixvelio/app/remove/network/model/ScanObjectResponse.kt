/*
 * Scan reply holding event and session ids plus the detected objects; each field defaults to empty
 * when built without arguments.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class ScanObjectResponse(
        @SerializedName("event_id")
        val eventId: String = "",
        @SerializedName("session_id")
        val sessionId: String = "",
        @SerializedName("detected_objects")
        val objects: List<DetectObjectModel> = emptyList()
)
