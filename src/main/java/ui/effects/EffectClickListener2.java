package ui.effects;

import jvminternal.Intrinsics;

import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.screen.anime.effects.EffectsEpoxyController;

/**
 * Effect list listener that sends a tapped effect to the shared view model's selectStyle.
 */
public final class EffectClickListener2 implements EffectsEpoxyController.Listener {
    public final EffectListFragment fragment;

    public EffectClickListener2(EffectListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEffectClick(Effect effect) {
        EffectListFragment effectListFragment = this.fragment;
        // Only reads the static field; the value is not used.
        int i = EffectListFragment.FLAGS;
        Intrinsics.g(effectListFragment, "this$0");
        ((EffectSelectionViewModel) effectListFragment.viewModelLazy.getValue()).selectStyle(effect);
    }
}
