/*
 * Holds referrer-targeted ad settings parsed by Gson and matches configured referrer fragments
 * against the REFERRER string saved in the snap_edit shared preferences. The select-image
 * interstitial needs a referrer match plus its own flag, while the exit-app interstitial checks
 * only its flag.
 */
package ixvelio.app.remove.data

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ixvelio.app.remove.IxveLioApplication
import util.isTrue

@Keep
data class ReferrerAdsConfig(
    @SerializedName("referrer_string")
    val referrerString: String?,
    @SerializedName("interstitial_ads_select_remove_object_image")
    val interstitialAdsSelectRemoveObjectImage: Boolean?,
    @SerializedName("interstitial_ads_exit_app")
    val interstitialAdsExitApp: Boolean?,
    @SerializedName("hide_ads_after_session")
    val hideAdsAfterSession: Int?,
) {
    // True when any non-empty comma-separated entry occurs in the stored install referrer.
    private fun isReferrerMatch(): Boolean {
        // A null referrerString counts as empty, and when no non-empty entry remains, takeIf
        // yields null, so the result is false. For example, "a,,b" checks "a" and "b", while a
        // missing REFERRER value reads as empty and matches nothing.
        return (referrerString ?: "")
            .split(",")
            .filter { it.isNotEmpty() }
            .takeIf { it.isNotEmpty() }?.any { referrer ->
                (IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    .getString("REFERRER", null) ?: "").contains(referrer)
            } ?: false
    }

    val interstitialAdsSelectRemoveObjectImageEnabled: Boolean
        get() = isReferrerMatch() && isTrue(interstitialAdsSelectRemoveObjectImage)
    val interstitialAdsExitAppEnabled: Boolean
        get() = isTrue(interstitialAdsExitApp)

    companion object {
        private val defaultConfig = ReferrerAdsConfig(
            referrerString = "",
            interstitialAdsSelectRemoveObjectImage = false,
            interstitialAdsExitApp = false,
            hideAdsAfterSession = 3,
        )
    }
}
