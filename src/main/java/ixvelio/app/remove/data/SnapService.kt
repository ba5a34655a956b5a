/*
 * Describes one service entry parsed from JSON and maps its service string to drawable and string
 * resources. Each resource getter compares the string against the companion constants. Any value
 * that matches none of them, including remove_object, falls through to the remove-object
 * resources. The badge check reads shared preferences on every access, so the application instance
 * must already exist.
 */
package ixvelio.app.remove.data

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication

@Keep
data class SnapService(
    @SerializedName("service") val service: String,
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("index") val position: Int
) {
    /**
     * True only for anime while the saved count is at most 3. A missing key reads as 0, so counts
     * 0 to 3 show the badge and 4 hides it.
     */
    val shouldShowNewBadge: Boolean
        get() = service == SERVICE_ANIME &&
                IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt("SAVED_ANIME_IMAGE_COUNT", 0) <= 3

    val iconRes: Int
        get() = when (service) {
            SERVICE_ENHANCE_IMAGE -> R.drawable.ic_enhance_image
            SERVICE_ANIME -> R.drawable.ic_restyle
            SERVICE_RESTYLE -> R.drawable.ic_art_effect
            else -> R.drawable.ic_remove_object
        }

    val backgroundRes: Int
        get() = when (service) {
            SERVICE_ENHANCE_IMAGE -> R.drawable.ripple_enhance_tool_item_view
            // Anime and restyle share one background.
            SERVICE_ANIME, SERVICE_RESTYLE -> R.drawable.ripple_restyle_tool_item_view
            else -> R.drawable.ripple_remove_object_tool_item_view
        }

    val fullLabelRes: Int
        get() = when (service) {
            SERVICE_ENHANCE_IMAGE -> R.string.banner_enhance_title
            SERVICE_ANIME -> R.string.banner_anime_title
            SERVICE_RESTYLE -> R.string.banner_restyle_title
            else -> R.string.banner_removal_title
        }

    val shortLabelRes: Int
        get() = when (service) {
            SERVICE_ENHANCE_IMAGE -> R.string.home_subtitle_enhance
            SERVICE_ANIME -> R.string.home_subtitle_anime
            SERVICE_RESTYLE -> R.string.home_subtitle_restyle
            else -> R.string.home_subtitle_remove
        }

    companion object {
        const val SERVICE_ANIME = "anime"
        const val SERVICE_REMOVE_OBJECT = "remove_object"
        const val SERVICE_ENHANCE_IMAGE = "enhance_image"
        const val SERVICE_RESTYLE = "restyle"
    }
}
