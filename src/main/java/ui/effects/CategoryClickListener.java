/*
 * Forwards a tap on a category in the category list to the activity's view model, which makes that
 * category the selected one in the screen state.
 */
package ui.effects;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.anime.effects.CategoryEpoxyController;
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;

public final class CategoryClickListener implements CategoryEpoxyController.Listener {
    public final EffectSelectionActivity activity;

    public CategoryClickListener(EffectSelectionActivity effectSelectionActivity) {
        this.activity = effectSelectionActivity;
    }

    @Override
    public final void onCategoryClick(EffectCategory effectCategory) {
        EffectSelectionActivity effectSelectionActivity = this.activity;
        // Fails with NullPointerException when the listener was built without an activity, before
        // the view model is asked for.
        Intrinsics.checkNotNullParameter(effectSelectionActivity, "this$0");
        effectSelectionActivity.getViewModel().selectCategory(effectCategory);
    }
}
