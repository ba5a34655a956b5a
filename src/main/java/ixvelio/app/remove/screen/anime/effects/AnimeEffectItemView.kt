package ixvelio.app.remove.screen.anime.effects

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import coil.load
import ixvelio.app.remove.R
import ixvelio.app.remove.data.Effect

/**
 * One anime style: its thumbnail, its name, and a PRO badge on premium styles. The Epoxy model (or
 * the tutorial) sets [effect] and [clickListener], then calls [applyProps].
 */
class AnimeEffectItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var effect: Effect? = null
    var clickListener: View.OnClickListener? = null

    private val thumbnail: ImageView
    private val name: TextView
    private val premiumBadge: View

    init {
        View.inflate(context, R.layout.anime_effect_item_view, this)
        thumbnail = findViewById(R.id.thumbnail)
        name = findViewById(R.id.effectName)
        premiumBadge = findViewById(R.id.premiumBadge)
    }

    /** Shows the current effect and click listener. */
    fun applyProps() {
        val current = effect
        // A null effect gives an empty name and no badge, so a reused view shows no text or badge
        // left from an earlier style.
        name.text = current?.name.orEmpty()
        premiumBadge.isVisible = current?.isPremium == true
        thumbnail.load(current?.thumbnailUrl)
        setOnClickListener(clickListener)
        // setOnClickListener makes the view clickable even for a null listener, so clickability is
        // set again after it.
        isClickable = clickListener != null
    }

    /**
     * The same as applyProps; callers set effect or clickListener first.
     */
    fun refresh() = applyProps()
}
