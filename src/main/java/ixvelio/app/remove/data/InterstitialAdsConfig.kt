/*
 * Holds interstitial-ad settings parsed by Gson, where every raw field is nullable. The derived
 * getters combine each placement flag with the master enable flag through isTrue. They are
 * recomputed on every read, so there is no cached state to refresh.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import util.isTrue

@Keep
data class InterstitialAdsConfig(
    @SerializedName("enable")
    val enable: Boolean?,
    @SerializedName("after_remove_times")
    val afterRemoveTimes: Int?,
    @SerializedName("on_click_save")
    val savedImagePopup: Boolean?,
    @SerializedName("on_enhancing")
    val onEnhancing: Boolean?,
    @SerializedName("after_restyle_times")
    val afterRestyleTimes: Int?,
    @SerializedName("at_first_restyle_time")
    val atFirstRestyleTime: Int?,
    @SerializedName("show_ads_after_select_image_for_removing_object")
    val showAdsAfterSelectImageForRemovingObject: Boolean?,
    @SerializedName("show_ads_exit_app")
    val showAdsExitApp: Boolean?
) {
    val afterRemoveTimesCount: Int
        get() = if (isTrue(enable)) {
            // Uses -1 as the no-threshold value both when enable fails isTrue and when the count
            // is missing. For example, enable = true with afterRemoveTimes = null yields -1, while
            // enable = true with 3 yields 3.
            afterRemoveTimes ?: -1
        } else {
            -1
        }

    val enhanceImageEnabled: Boolean
        get() = isTrue(enable) && isTrue(onEnhancing)

    val showAdsAfterSelectImageForRemovingObjectEnabled: Boolean
        get() = isTrue(enable) && isTrue(showAdsAfterSelectImageForRemovingObject)

    val savedImagePopupEnabled: Boolean
        get() = isTrue(enable) && isTrue(savedImagePopup)
    val showAdsExitAppEnabled: Boolean
        get() = isTrue(enable) && isTrue(showAdsExitApp)

    companion object {
        // Sets every flag false and every count -1, matching the -1 that afterRemoveTimesCount
        // returns when ads are off.
        private val defaultConfig = InterstitialAdsConfig(
            enable = false,
            afterRemoveTimes = -1,
            savedImagePopup = false,
            onEnhancing = false,
            afterRestyleTimes = -1,
            atFirstRestyleTime = -1,
            showAdsAfterSelectImageForRemovingObject = false,
            showAdsExitApp = false
        )
    }
}
