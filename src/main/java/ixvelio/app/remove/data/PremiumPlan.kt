package ixvelio.app.remove.data

import androidx.annotation.Keep
import rf.b_2

/**
 * Every field is nullable, so a plan may arrive without a product id.
 */
@Keep
data class PremiumPlan(
    @b_2("product_id")
    val productId: String?,
    @b_2("discount")
    val discount: String?,
    @b_2("is_best")
    val isBest: Boolean?,
)
