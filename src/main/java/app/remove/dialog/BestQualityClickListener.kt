/*
 * Handles a tap on the best-quality tier row of the download tier sheet. It first logs a tier-tap
 * analytics event carrying the sheet's session id and the tier "pro". If BEST is among the
 * qualities the sheet was given, it passes the sheet's dialog to the fragment's onDialogCallback
 * and then dismisses the sheet. Otherwise it leaves the sheet open and shows an information
 * banner.
 */
package app.remove.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.editor.handlers.ImageQuality
import app.remove.listener.ToastConfig as Banner
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R

class BestQualityClickListener(
    private val fragment: DownloadImageSelectionFragment,
    private val availableQualities: List<ImageQuality>,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val sessionId = fragment.sessionId
        val bundle = Bundle()
        bundle.putString("session_id", sessionId)
        bundle.putAll(bundleOf("tier" to "pro"))
        Firebase.analytics.logEvent("POPUP_SELECT_TIER_TAP", bundle)

        if (ImageQuality.BEST in availableQualities) {
            // The callback runs only when both the dialog and onDialogCallback are non-null.
            fragment.dialog?.let { dialog ->
                fragment.onDialogCallback?.invoke(dialog)
            }
            // Dismissal happens even when no callback ran, and it reaches the fragment's
            // onDismiss, which logs the close event too.
            fragment.dismiss()
        } else {
            Banner.Builder()
                .setType(3)
                .setText(fragment.getString(R.string.toast_small_image))
                .setIcon(R.drawable.ic_information_circle)
                .build()
                .show(fragment.requireActivity(), fragment.view?.rootView as ViewGroup)
        }
    }
}
