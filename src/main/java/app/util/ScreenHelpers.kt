package app.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.media3.RemoteConfigRepository
import ixvelio.app.remove.repository.AdsService

/** Logs [event] to Firebase Analytics. */
fun Context.analytics(event: String, bundle: Bundle = Bundle()) {
    // The default empty bundle logs the event without parameters.
    Firebase.analytics.logEvent(event, bundle)
}

/**
 * A tool saved an image and its result popup opens: the popup's small native ad is requested
 * (it shows the saved-image ad slot when one has loaded).
 */
fun onImageSaved(activity: Activity) {
    // Both the AdMob switch and the popup switch must be on; a missing native config counts as
    // off.
    if (RemoteConfigRepository.isAdmobEnabled() &&
        MediaUtils.isTrue(RemoteConfigRepository.getNativeAdsConfig()?.savedImagePopupEnabled)
    ) {
        AdsService.loadNativeAd(AdsService.AdsPosition.ON_SAVE, null)
    }
}
