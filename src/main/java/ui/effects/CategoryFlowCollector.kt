/*
 * For each selection model emitted, passes the first category with the given name, or null if none
 * matches, to the wrapped collector.
 */
package ui.effects

import kotlinx.coroutines.flow.FlowCollector

class CategoryFlowCollector<T>(
    private val collector: FlowCollector<EffectCategory?>,
    private val category: String,
) : FlowCollector<EffectSelectionUiModel> {
    override suspend fun emit(value: EffectSelectionUiModel) {
        collector.emit(value.categories.find { it.categoryName == category })
    }
}
