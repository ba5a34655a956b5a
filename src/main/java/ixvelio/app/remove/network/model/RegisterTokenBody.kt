/*
 * Request body for registering a device, serialized by Gson under the @SerializedName keys. Only
 * deviceId is required, so callers usually pass just the id and let the other fields take their
 * defaults.
 */
package ixvelio.app.remove.network.model

import android.os.Build
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * The os_version, phone_name and country defaults are read from Build and the default Locale each
 * time an instance is built without them.
 */
@Keep
data class RegisterTokenBody(
        @SerializedName("deviceId")
        val deviceId: String,
        @SerializedName("code")
        val code: String = "99702",
        @SerializedName("version")
        val version: String = "3.4.1",
        @SerializedName("os_version")
        val osVersion: String = Build.VERSION.RELEASE,
        @SerializedName("phone_name")
        val phoneName: String = Build.MODEL,
        @SerializedName("country")
        val country: String = Locale.getDefault().country,
        @SerializedName("referrer")
        val referrer: String = ""
)
