package ui.effects;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

import ixvelio.app.remove.data.Effect;

/** Builder of the effect tile's Epoxy model (the setters a controller chains). */
public interface AnimeEffectItemViewModelBuilder {
    AnimeEffectItemViewModelBuilder effect(Effect effect);

    AnimeEffectItemViewModelBuilder clickListener(View.OnClickListener listener);

    AnimeEffectItemViewModelBuilder id(CharSequence id);

    /**
     * Lets the grid controller give this tile a span other than Epoxy's default of one.
     */
    AnimeEffectItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
