package app.util

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/** Paints the text with a gradient from [startColor] to [endColor] across [width] px and one line of [lineHeight] px. */
class GradientTextSpan(
    private val startColor: Int,
    private val endColor: Int,
    private val width: Int,
    private val lineHeight: Int
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint) {
        // Runs diagonally from (0,0) to (width, lineHeight); CLAMP paints text past that end, such
        // as later lines, in endColor.
        paint.shader = LinearGradient(
            0f, 0f, width.toFloat(), lineHeight.toFloat(),
            startColor, endColor, Shader.TileMode.CLAMP
        )
    }
}
