package ui.effects

import ixvelio.app.remove.data.Effect

/** A copy with the named fields changed (the Kotlin callers' data-class copy). */
fun EffectSelectionUiModel.copy(
    categories: List<EffectCategory> = this.categories,
    selectedCategory: EffectCategory? = this.selectedCategory,
    selectedEffect: Effect? = this.selectedEffect,
    showImagePicker: Boolean = this.showImagePicker,
    isLoading: Boolean = this.isLoading,
    showRenderType: Boolean = this.showRenderType,
    isPhotoPicked: Boolean = this.isPhotoPicked,
    showPremium: Boolean = this.showPremium,
    showGuideline: Boolean = this.showGuideline,
) = EffectSelectionUiModel(
    categories, selectedCategory, selectedEffect, showImagePicker, isLoading, showRenderType,
    isPhotoPicked, showPremium, showGuideline
)
