/*
 * Keeps the category list in step with the pager. When a page is selected, the category at that
 * index becomes selected in the view model, and the category list scrolls to show it.
 */
package ui.effects;

import androidx.viewpager2.widget.ViewPager2;

import bindings.ActivityEffectSelectionBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;

public final class CategoryPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final EffectSelectionActivity activity;

    public CategoryPageChangeCallback(EffectSelectionActivity effectSelectionActivity) {
        this.activity = effectSelectionActivity;
    }

    @Override
    public void onPageSelected(int position) {
        EffectSelectionViewModel viewModel = this.activity.getViewModel();
        // Assumes pages and categories share the same order; a position past the end of the list
        // throws IndexOutOfBoundsException.
        viewModel.selectCategory(viewModel.uiState.getValue().categories.get(position));
        ActivityEffectSelectionBinding binding = this.activity.binding;
        // The selection above has already been applied when a missing binding throws here.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.categoryList.smoothScrollToPosition(position);
    }
}
