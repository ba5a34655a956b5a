/*
 * Gson-mapped list of services, each with an enable flag and an index, plus a built-in fallback.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServicesConfig(@SerializedName("services") val services: List<SnapService>) {

    companion object {
        /**
         * The fallback enables all four known services at positions 0 to 3, and JvmField exposes
         * it as a static field to Java.
         */
        @JvmField
        val default = ServicesConfig(
            listOf(
                SnapService("remove_object", true, 0),
                SnapService("enhance_image", true, 1),
                SnapService("restyle", true, 2),
                SnapService("anime", true, 3)
            )
        )
    }
}
