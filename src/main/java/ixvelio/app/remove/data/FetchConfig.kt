/*
 * Carries settings that Gson parses from a JSON object: fetch and request timing, token duration,
 * watermark and app-check flags, app versions and a free download limit. Each snake_case key maps
 * to a property through @SerializedName. Every property is nullable, so a missing key leaves null,
 * and callers can fall back to the matching value in defaultConfig.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FetchConfig(
    @SerializedName(
        value = "fetch_interval_in_hour",
    )
    val fetchIntervalInHours: Long?,
    @SerializedName(
        value = "fetch_timeout_in_second",
    )
    val fetchTimeoutInSeconds: Long?,
    @SerializedName(
        value = "jwt_duration_in_min",
    )
    val jwtDurationInMinutes: Int?,
    @SerializedName(
        value = "request_timeout_in_second",
    )
    val requestTimeoutInSecond: Long?,
    @SerializedName(
        value = "enable_watermark",
    )
    val enableWaterMark: Boolean?,
    @SerializedName(
        value = "hide_suggestion_images_after_saved",
    )
    val hideSuggestionImagesAfterSaved: Int?,

    @SerializedName(
        value = "min_force_update_app_version",
    )
    val minForceUpdateAppVersion: String?,
    @SerializedName(
        value = "min_suggested_app_version",
    )
    val minSuggestedAppVersion: String?,
    @SerializedName(
        value = "latest_app_version",
    )
    val latestAppVersion: String?,
    @SerializedName(
        value = "enable_app_check",
    )
    val enableAppCheck: Boolean?,
    @SerializedName(
        value = "max_free_download_count",
    )
    val maxFreeDownloadCount: Int?,
) {
    companion object {
        @JvmField
        val defaultConfig = FetchConfig(
            fetchIntervalInHours = 0L,
            fetchTimeoutInSeconds = 0L,
            jwtDurationInMinutes = 5,
            requestTimeoutInSecond = DEFAULT_REQUEST_TIMEOUT_IN_SECOND,
            enableWaterMark = false,
            hideSuggestionImagesAfterSaved = DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED,
            minForceUpdateAppVersion = "1.0.0",
            minSuggestedAppVersion = "1.0.0",
            latestAppVersion = "1.0.0",
            enableAppCheck = false,
            maxFreeDownloadCount = 5,
        )
        /**
         * Both constants are const and inlined, so defaultConfig sees 3 and 15L even though it is
         * declared above them.
         */
        const val DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED = 3
        const val DEFAULT_REQUEST_TIMEOUT_IN_SECOND = 15L
    }
}
