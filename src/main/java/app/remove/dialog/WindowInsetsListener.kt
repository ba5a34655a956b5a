/*
 * Fits SaveFinishDialog's layout to the system window insets. The status bar spacer takes the top
 * inset as its height, and the content layout takes the bottom inset as its bottom margin. The
 * insets are returned unconsumed.
 */
package app.remove.dialog

import android.view.View
import android.view.WindowInsets
import android.widget.LinearLayout

class WindowInsetsListener(
    private val fragment: SaveFinishDialog,
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsets,
    ): WindowInsets {
        // The cast assumes the status bar's parent is a LinearLayout.
        var layoutParams: LinearLayout.LayoutParams = fragment.binding.statusBar.layoutParams as LinearLayout.LayoutParams
        // A zero top inset leaves the spacer at its existing height.
        if (insets.systemWindowInsetTop != 0) layoutParams.height = insets.systemWindowInsetTop
        fragment.binding.statusBar.layoutParams = layoutParams

        layoutParams = fragment.binding.contentLayout.layoutParams as LinearLayout.LayoutParams
        // The margin is always overwritten, so a bottom inset of 0 removes any earlier margin.
        layoutParams.bottomMargin = insets.systemWindowInsetBottom
        fragment.binding.contentLayout.layoutParams = layoutParams

        return insets
    }
}
