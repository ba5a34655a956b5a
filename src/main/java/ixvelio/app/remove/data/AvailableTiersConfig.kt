/*
 * Holds the availability flags for the pro, high and standard tiers, read by Gson. Each flag is
 * nullable because its JSON key may be missing.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AvailableTiersConfig(
    @SerializedName("pro")
    val pro: Boolean?,
    @SerializedName("high")
    val high: Boolean?,
    @SerializedName("standard")
    val standard: Boolean?
) {
    companion object {
        @JvmField
        val defaultConfig = AvailableTiersConfig(
            pro = true, high = true, standard =true
        )
    }
}
