package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Remote config APP_OPEN_ADS; a missing key leaves its flag null, which callers read as false.
 */
@Keep
data class AppOpenAdsConfig(
    @SerializedName("enable")
    val enable: Boolean?,
    @SerializedName("should_show_inter_ads")
    val shouldShowInterAds: Boolean?,
    @SerializedName("show_on_start_up_enabled")
    val showOnStartUpEnabled: Boolean?,
    @SerializedName("show_on_start_up_first_launch_enabled")
    val showOnStartUpFirstLaunchEnabled: Boolean?,
    @SerializedName("show_on_resume_enabled")
    val showOnResumeEnabled: Boolean?,
    @SerializedName("show_on_resume_first_launch_enabled")
    val showOnResumeFirstLaunchEnabled: Boolean?,
)
