package ixvelio.app.remove.screen.anime.effects

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.data.Effect
import ui.effects.AnimeEffectItemViewModel

/** The styles of one category, two to a row; a tap goes to the callback. */
class EffectsEpoxyController : EpoxyController() {
    interface Listener {
        fun onEffectClick(effect: Effect)
    }

    private var callback: Listener? = null
    private var effects: List<Effect> = emptyList()

    fun setCallback(listener: Listener) {
        callback = listener
        requestModelBuild()
    }

    fun setEffects(effects: List<Effect>) {
        this.effects = effects
        requestModelBuild()
    }

    override fun buildModels() {
        effects.forEachIndexed { index, effect ->
            AnimeEffectItemViewModel().apply {
                // A style without a styleId gets its position as id, so its view follows the slot
                // rather than the style.
                id(effect.styleId ?: "effect_$index")
                effect(effect)
                clickListener { callback?.onEffectClick(effect) }
                // Each style takes one span; how many fit in a row comes from the grid's span
                // count.
                spanSizeOverride { _, _, _ -> 1 }
            }.addTo(this)
        }
    }
}
