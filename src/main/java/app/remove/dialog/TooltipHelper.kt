/*
 * Shows a tooltip popup next to an anchor view, choosing the layout from an integer type. The
 * popup is measured before it is shown, so its size can place it above or below the anchor and
 * offset its arrow horizontally. Every popup it shows is added to the shared windows list, and a
 * dismiss listener and a close-button listener are wired up on each one.
 */
package app.remove.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.remove.R

object TooltipHelper {

    /**
     * This list is shared across the app and records each popup that showTooltip has displayed.
     */
    @JvmField
    val windows = mutableListOf<PopupWindow>()

    @SuppressLint("ClickableViewAccessibility")
    fun showTooltip(activity: Activity, anchor: View, type: Int, gravity: Int) {
        // Layout theo loại tooltip
        val layoutId = when (type) {
            // Types 3 and 5, and any other value not listed, fall back to the removal tooltip
            // layout.
            1 -> R.layout.tool_tip_brush
            2 -> R.layout.tool_tip_object_detected
            4 -> R.layout.tooltip_enhance_slider
            6 -> R.layout.tooltip_enhance_image
            7 -> R.layout.tooltip_refresh_anime
            else -> R.layout.tool_tip_removal
        }

        val window = PopupWindow(anchor.context)
        // A non-focusable popup leaves key input and the back button with the activity underneath.
        window.isFocusable = false
        val view = LayoutInflater.from(anchor.context).inflate(layoutId, null);

        // Measuring with UNSPECIFIED before showing fills in measuredWidth and measuredHeight,
        // which the position maths below needs.
        view.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        window.contentView = view
        window.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val tooltipSize = Size(
            window.contentView.measuredWidth,
            window.contentView.measuredHeight
        )
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val imgArrow = window.contentView.findViewById<ImageView>(R.id.imgArrow)
        val lPs = imgArrow.layoutParams as ConstraintLayout.LayoutParams
        // The arrow's start margin follows the anchor's x position in the window, minus the
        // space_medium dimension and the arrow's current width.
        lPs.marginStart = (location[0] - imgArrow.context.resources.getDimension(R.dimen.space_medium).toInt() - imgArrow.width)
        imgArrow.layoutParams = lPs
        // For example, an anchor at x=100 with width 40 and a tooltip 300 wide gives 100 -
        // (300-40)/2 = -30.
        val xPos = location[0] - (tooltipSize.width - anchor.width) / 2
        val yPos = if (gravity == Gravity.TOP) {
            // With TOP gravity, the tooltip's bottom edge sits half the anchor's height above the
            // anchor's top. Any other gravity puts it just below the anchor.
            location[1] - tooltipSize.height - anchor.height / 2
        } else {
            location[1] + anchor.height
        }
        window.isOutsideTouchable = true
        window.showAtLocation(anchor, Gravity.TOP or Gravity.CENTER_HORIZONTAL, xPos, yPos)

        window.setOnDismissListener(PopupDismissListener(window))
        windows.add(window)

        window.contentView
            .findViewById<View>(R.id.btnClose)
            .setOnClickListener(ActionClickListener3(window, 1))
    }

}
