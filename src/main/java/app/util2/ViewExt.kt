package app.util2

import android.view.View

/**
 * Fades the view out over [duration] ms, hides it, then runs [onEnd].
 */
fun View.fadeOut(duration: Long, onEnd: () -> Unit) {
    // Alpha stays 0 afterwards; show() alone leaves the view invisible.
    animate().alpha(0f).setDuration(duration).withEndAction {
        visibility = View.GONE
        onEnd()
    }.start()
}
