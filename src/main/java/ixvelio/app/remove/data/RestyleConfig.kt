/*
 * Gson-mapped pair of nullable restyle dimensions, one free and one premium.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RestyleConfig(
    @SerializedName("free_dimension") val freeDimension: Int?,
    @SerializedName("premium_dimension") val premiumDimension: Int?
)
