/*
 * Holds native-ad placement switches parsed by Gson. Each Enabled getter requires both the shared
 * enable flag and its own placement flag to pass isTrue, so a master flag that fails isTrue
 * disables every placement whatever its own value.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import util.isTrue

@Keep
data class NativeAdsConfig(
    @SerializedName("enable")
    val enable: Boolean?,

    @SerializedName("home_banner")
    val homeBanner: Boolean?,

    @SerializedName("saved_image_popup")
    val savedImagePopup: Boolean?,

    @SerializedName("image_picker")
    val imagePicker: Boolean?,

    @SerializedName("anime_style_picker")
    val animeStylePicker: Boolean?,
){

    val homeBannerEnabled: Boolean
        get() = isTrue(enable) && isTrue(homeBanner)

    val savedImagePopupEnabled: Boolean
        get() = isTrue(enable) && isTrue(savedImagePopup)

    val imagePickerEnabled: Boolean
        get() = isTrue(enable) && isTrue(imagePicker)

    val animeStylePickerEnabled: Boolean
        get() = isTrue(enable) && isTrue(animeStylePicker)

}
