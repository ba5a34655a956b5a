/*
 * Gson-parsed record of one premium plan, whose product id, discount text and best flag may each
 * be null.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PremiumPlan(
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("discount")
    val discount: String?,
    @SerializedName("is_best")
    val isBest: Boolean?,
)
