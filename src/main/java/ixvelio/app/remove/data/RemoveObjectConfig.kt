/*
 * Holds the remove-object settings that Gson reads from JSON. Each field is nullable because any
 * key may be absent, and a fixed fallback instance is provided.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import util.isTrue

@Keep
data class RemoveObjectConfig(
    @SerializedName("save_image_local") val saveImageLocal: Boolean?,
    @SerializedName("standard_dimension") val standardDimension: Int?,
    @SerializedName("high_dimension") val highDimension: Int?,
    @SerializedName("pro_dimension") val proDimension: Int?
) {

    /**
     * Reduces the nullable flag to a plain Boolean through isTrue.
     */
    val saveImageLocalEnable: Boolean get() = saveImageLocal.isTrue()

    companion object {
        @JvmField
        val default = RemoveObjectConfig(false, 1200, 1920, 3000)
    }
}
