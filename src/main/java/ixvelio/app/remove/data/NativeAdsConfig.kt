package ixvelio.app.remove.data

import androidx.annotation.Keep
import rf.b_2
import util.isTrue

@Keep
data class NativeAdsConfig(
    @b_2("enable")
    val enable: Boolean?,

    @b_2("home_banner")
    val homeBanner: Boolean?,

    @b_2("saved_image_popup")
    val savedImagePopup: Boolean?,

    @b_2("image_picker")
    val imagePicker: Boolean?,

    @b_2("anime_style_picker")
    val animeStylePicker: Boolean?,
){

    /**
     * A feature shows only when both the master switch and its own flag are true; null counts as
     * false.
     */
    val homeBannerEnabled: Boolean
        get() = isTrue(enable) && isTrue(homeBanner)

    val savedImagePopupEnabled: Boolean
        get() = isTrue(enable) && isTrue(savedImagePopup)

    val imagePickerEnabled: Boolean
        get() = isTrue(enable) && isTrue(imagePicker)

    val animeStylePickerEnabled: Boolean
        get() = isTrue(enable) && isTrue(animeStylePicker)

}
