/*
 * Handles a tap on the high tier in the download-tier sheet: it logs a tap event tagged "high"
 * with the fragment's session id, then either confirms or explains why the tier cannot be used.
 * The qualities list alone decides the outcome.
 */
package app.remove.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.editor.handlers.ImageQuality
import ixvelio.app.remove.R
import fb.AnalyticsEvent as TrackingEvent
import app.remove.listener.ToastConfig as AppToast

class TierClickListener(
    private val fragment: DownloadImageSelectionFragment,
    val qualities: List<ImageQuality>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        Firebase.analytics.logEvent(
            "POPUP_SELECT_TIER_TAP",
            Bundle().apply {
                putString("session_id", fragment.sessionId ?: "")
                putAll(bundleOf("tier" to "high"))
            }
        )
        // Only when HIGH is among the qualities does the confirm callback run, followed by dismiss on
        // the fragment; otherwise a small-image toast explains why.
        if (qualities.contains(ImageQuality.HIGH)) {
            // The confirm callback is optional; if it is unset, the sheet is still dismissed.
            fragment.onConfirmCallback?.invoke()
            fragment.dismiss()
        } else {
            // The toast is shown over the root view of the fragment's view, cast to ViewGroup, and
            // it logs analytics events for its launch, close tap and auto dismiss.
            AppToast.Builder()
                .setType(3)
                .setMessage(
                    fragment.getString(
                        R.string.toast_small_image
                    )
                )
                .setIcon(
                    R.drawable.ic_information_circle
                )
                .setEventLaunch(TrackingEvent("TOAST_IMAGE_SIZE_SMALL_LAUNCH"))
                .setEventClickClose(TrackingEvent("TOAST_IMAGE_SIZE_SMALL_TAP_CLOSE"))
                .setEventDismiss(TrackingEvent("TOAST_IMAGE_SIZE_SMALL_AUTO_DISMISS"))
                .build()
                .show(fragment.requireActivity(), fragment.view?.rootView as ViewGroup)
        }
    }
}
