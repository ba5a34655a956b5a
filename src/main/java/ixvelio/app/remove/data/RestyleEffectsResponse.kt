/*
 * Wraps the styles list parsed from JSON, which stays null when the key is absent.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RestyleEffectsResponse(
    @SerializedName("styles") val styles: List<Effect>? = null
)
