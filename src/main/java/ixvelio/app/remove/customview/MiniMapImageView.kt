/*
 * Shows a card holding a MagnifierView that is given a source view, a touch point and a size, and
 * moves the card away from the corner being touched. updateMagnifier is the only entry point: it
 * makes this view visible, picks the card's gravity by testing the touch against leftPositionRect,
 * then passes the values to the magnifier and redraws it.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import bindings.MiniMapBinding
import ixvelio.app.remove.R

class MiniMapImageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: MiniMapBinding

    /**
     * Inflates straight into this layout, then checks that both child views exist and throws a
     * NullPointerException naming any missing ID.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.minimap_view, this)
        val magnifier_card_view: CardView? =
            ViewBindings.findChildViewById(this, R.id.magnifierCardView)
        if (magnifier_card_view == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    resources.getResourceName(R.id.magnifierCardView)
                )
            )
        } else {
            val magnifier_view: MagnifierView? = ViewBindings.findChildViewById(this, R.id.magnifierView)
            if (magnifier_view == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        resources.getResourceName(
                            R.id.magnifierView
                        )
                    )
                )
            } else {
                binding = MiniMapBinding(this, magnifier_card_view, magnifier_view)
            }
        }

    }

    fun updateMagnifier(sourceView: View, touchX: Float, touchY: Float, size: Float) {
        visibility = View.VISIBLE
        // A touch inside the area taken by the card at the start corner moves the card to the end
        // side, so it no longer sits over that point; any other touch puts it at the start.
        if (leftPositionRect.contains(touchX, touchY)) {
            val params = binding.magnifierCardView.layoutParams as LayoutParams
            params.gravity = Gravity.END
            binding.magnifierCardView.layoutParams = params
        } else {
            val params = binding.magnifierCardView.layoutParams as LayoutParams
            params.gravity = Gravity.START
            binding.magnifierCardView.layoutParams = params
        }
        binding.magnifierView.apply {
            this.sourceView = sourceView
            this.focusX = touchX
            this.focusY = touchY
            this.radius = size
            invalidate()
        }
    }

    /**
     * The area runs from the top-left corner to the card's size plus minimap_offset on each axis;
     * a 300 px card with a 16 px offset gives 0 to 316. It is rebuilt on each read, and before
     * layout the card's size is 0, which leaves only the offset.
     */
    private val leftPositionRect: RectF
        get() {
            val padding =
                resources.getDimensionPixelOffset(R.dimen.minimap_offset)
                    .toFloat()
            val rect = RectF()
            rect.left = 0f
            rect.top = 0f
            rect.right = padding + binding.magnifierCardView.width
            rect.bottom = padding + binding.magnifierCardView.height
            return rect
        }
}
