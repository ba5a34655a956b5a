package util

import android.view.View
import ixvelio.app.remove.customview.NativeAdView

/** Takes the native ad slot off the screen (premium users see no ads). */
fun NativeAdView.hideAd() {
    // GONE, not INVISIBLE, so the slot takes no layout space.
    visibility = View.GONE
}
