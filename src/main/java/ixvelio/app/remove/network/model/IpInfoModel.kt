package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Answer of the IP look-up: the country code of the caller, null when the server has none.
 */
@Keep
data class IpInfoModel(
    @SerializedName("country")
    val country: String?
)
