package extensions

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.HandlerCompat

/** Delayed view work (BeforeAfterImageSlider). */
object ViewAnimator {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs [action] for [view] on the main thread after [delayMs]. [token] tags the post so it can
     * be removed with Handler.removeCallbacksAndMessages(token).
     */
    fun runDelayed(view: View, delayMs: Long, token: Any?, action: () -> Any?) {
        // The action runs on the main looper. Removing callbacks matches only the token, so a null
        // token makes this post hard to cancel on its own.
        HandlerCompat.postDelayed(handler, { action() }, token, delayMs)
    }
}
