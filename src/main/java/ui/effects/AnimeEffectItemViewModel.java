/*
 * Epoxy model that binds an Effect and an optional click listener to an AnimeEffectItemView
 * created in code. Builder calls record values and call onMutation, and addTo rejects the model
 * unless effect was supplied. On bind the values are pushed into the view: all of them, or only
 * those that changed against a previous model of this type. handlePostBind then has the view apply
 * them. Equality and hashing cover the effect and whether a listener is set, and the item spans
 * the full row.
 */
package ui.effects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;
import java.util.Objects;

import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.screen.anime.effects.AnimeEffectItemView;

public class AnimeEffectItemViewModel extends EpoxyModel implements GeneratedModel, AnimeEffectItemViewModelBuilder {
    /**
     * Tracks which attributes were supplied; in this class only bit 0, set by effect, is used.
     */
    public final BitSet assignedAttributes = new BitSet(2);
    public Effect effect;
    public View.OnClickListener clickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        // The required-attribute check comes after the model is added, so a model without effect
        // fails here with IllegalStateException.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (this.assignedAttributes.get(0)) {
            return;
        }
        throw new IllegalStateException("A value is required for setEffect");
    }

    @Override
    public AnimeEffectItemViewModelBuilder clickListener(View.OnClickListener listener) {
        onMutation();
        this.clickListener = listener;
        return this;
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        AnimeEffectItemView animeEffectItemView = (AnimeEffectItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind has passed all values, so the view applies them together.
        animeEffectItemView.applyProps();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        AnimeEffectItemView animeEffectItemView = (AnimeEffectItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(Object obj, EpoxyModel previousModel) {
        AnimeEffectItemView animeEffectItemView = (AnimeEffectItemView) obj;
        // With no comparable previous model, every value is pushed.
        if (!(previousModel instanceof AnimeEffectItemViewModel)) {
            animeEffectItemView.setEffect(this.effect);
            animeEffectItemView.setClickListener(this.clickListener);
            return;
        }
        AnimeEffectItemViewModel animeEffectItemViewModel = (AnimeEffectItemViewModel) previousModel;
        Effect effect = this.effect;
        if (effect == null ? animeEffectItemViewModel.effect != null : !effect.equals(animeEffectItemViewModel.effect)) {
            animeEffectItemView.setEffect(this.effect);
        }
        // Listeners are compared by presence only. The view gets the listener when one side has
        // one and the other does not, but not when one non-null listener replaces another.
        if ((this.clickListener == null) != (animeEffectItemViewModel.clickListener == null)) {
            animeEffectItemView.setClickListener(this.clickListener);
        }
    }

    @Override
    public AnimeEffectItemViewModelBuilder effect(Effect effect) {
        // Marks effect as supplied even when the value is null, which satisfies the check in
        // addTo.
        this.assignedAttributes.set(0);
        // onMutation() comes before the assignment so a change after the model was added to the controller
        // is caught.
        onMutation();
        this.effect = effect;
        return this;
    }

    @Override
    public AnimeEffectItemViewModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Clearing the listener keeps a recycled view from carrying this model's click handler.
     */
    @Override
    public void unbind(Object obj) {
        ((AnimeEffectItemView) obj).setClickListener(null);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AnimeEffectItemViewModel) || !super.equals(obj)) {
            return false;
        }
        AnimeEffectItemViewModel animeEffectItemViewModel = (AnimeEffectItemViewModel) obj;
        Objects.requireNonNull(animeEffectItemViewModel);
        Effect effect = this.effect;
        if (effect == null ? animeEffectItemViewModel.effect != null : !effect.equals(animeEffectItemViewModel.effect)) {
            return false;
        }
        return (this.clickListener == null) == (animeEffectItemViewModel.clickListener == null);
    }

    @Override
    public int hashCode() {
        // The zero terms add only extra factors of 31. The result is the base hash times 31^6,
        // plus the effect hash times 31, plus 1 if a listener is set, and the arithmetic wraps on
        // overflow. With base hash 1, no effect and a listener, that gives 887503682.
        int hashCode = super.hashCode() * 31;
        Effect effect = this.effect;
        return (((((((((hashCode + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (effect != null ? effect.hashCode() : 0)) * 31
                + (this.clickListener != null ? 1 : 0);
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public AnimeEffectItemViewModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AnimeEffectItemViewModel_{effect_Effect=");
        builder.append(this.effect);
        builder.append(", clickListener_OnClickListener=");
        builder.append(this.clickListener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public void bind(Object obj) {
        AnimeEffectItemView animeEffectItemView = (AnimeEffectItemView) obj;
        animeEffectItemView.setEffect(this.effect);
        animeEffectItemView.setClickListener(this.clickListener);
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Takes the whole span count, so each item fills a grid row.
        return spanCount;
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        AnimeEffectItemView animeEffectItemView = new AnimeEffectItemView(context, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height taken from the
        // content.
        animeEffectItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return animeEffectItemView;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource to supply.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
}
