/*
 * Passes a tapped effect from the effects list to the fragment's view model, which applies it
 * through selectStyle.
 */
package ui.effects;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.screen.anime.effects.EffectsEpoxyController;

public final class EffectClickListener2 implements EffectsEpoxyController.Listener {
    public final EffectsFragment fragment;

    public EffectClickListener2(EffectsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEffectClick(Effect effect) {
        EffectsFragment effectListFragment = this.fragment;
        // Fails with NullPointerException when no fragment was supplied.
        Intrinsics.checkNotNullParameter(effectListFragment, "this$0");
        effectListFragment.viewModelLazy.getValue().selectStyle(effect);
    }
}
