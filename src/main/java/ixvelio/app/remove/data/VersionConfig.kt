package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Remote config VERSION_CONFIG: whether an update is forced or offered, with the dialog's texts
 * and the store address; null texts fall back to the app's own strings.
 */
@Keep
data class VersionConfig(
    @SerializedName("is_force_update")
    val isForceUpdate: Boolean?,
    @SerializedName("is_new_update")
    val isNewUpdate: Boolean?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("url")
    val url: String?,
)
