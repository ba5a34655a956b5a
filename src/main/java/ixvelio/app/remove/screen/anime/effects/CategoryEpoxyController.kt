package ixvelio.app.remove.screen.anime.effects

import com.airbnb.epoxy.EpoxyController
import ui.effects.CategoryItemViewModel
import ui.effects.EffectCategory

/** The strip of style categories; the shown one is selected, a tap goes to the listener. */
class CategoryEpoxyController(private val listener: Listener) : EpoxyController() {
    interface Listener {
        fun onCategoryClick(effectCategory: EffectCategory)
    }

    private var categories: List<EffectCategory> = emptyList()
    private var selected: EffectCategory? = null

    fun setData(categories: List<EffectCategory>, selected: EffectCategory?) {
        this.categories = categories
        this.selected = selected
        requestModelBuild()
    }

    override fun buildModels() {
        categories.forEachIndexed { index, category ->
            CategoryItemViewModel().apply {
                // Ids go by position, so a category that moves in the list takes over the view of
                // the one that stood there.
                id("category_$index")
                categoryName(category.categoryName.orEmpty())
                // Compared with equals; with no selection, or one not in the list, no chip is
                // selected.
                itemSelected(category == selected)
                itemEnabled(true)
                clickListener { listener.onCategoryClick(category) }
            }.addTo(this)
        }
    }
}
