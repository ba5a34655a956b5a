/*
 * Immutable snapshot of the effect selection screen: the category list, the chosen category and
 * effect, and six display flags. Nothing mutates it. copy builds a new instance, taking each field
 * from the old model where its mask bit is set and from the argument otherwise, and the view model
 * swaps these snapshots into its state flow. equals and hashCode cover all nine fields, so two
 * snapshots with the same content compare equal.
 */
package ui.effects;


import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ixvelio.app.remove.data.Effect;

public final class EffectSelectionUiModel {

    static {
        new EffectSelectionUiModel(EmptyList.INSTANCE, null, null, false, false, false, false, false, false, 508);
    }

    /**
     * Rejects a null category list with NullPointerException. The selected category and effect may
     * be null, which means nothing is chosen yet.
     */
    public EffectSelectionUiModel(List<EffectCategory> categories, EffectCategory effectCategory, Effect effect, boolean showImagePicker, boolean loading, boolean showRenderType, boolean photoPicked, boolean showPremiumTip, boolean showGuideline) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.categories = categories;
        this.selectedCategory = effectCategory;
        this.selectedEffect = effect;
        this.showImagePicker = showImagePicker;
        this.isLoading = loading;
        this.showRenderType = showRenderType;
        this.isPhotoPicked = photoPicked;
        this.showPremium = showPremiumTip;
        this.showGuideline = showGuideline;
    }

    /**
     * Default-argument constructor: bits 2 and 4 of mask pick null for the category and effect,
     * bits 8 to 256 false for each flag; categories is always used as given.
     */
    public EffectSelectionUiModel(List list, EffectCategory effectCategory, Effect effect, boolean showImagePicker, boolean isLoading, boolean showRenderType, boolean isPhotoPicked, boolean showPremium, boolean showGuideline, int mask) {
        // For example, mask 508 sets bits 4 through 256, so the call with an empty list gives
        // empty categories, no selection and all flags false. Bit 2 is clear, but the null
        // category passed in gives null anyway.
        this(list, (mask & 2) != 0 ? null : effectCategory, (mask & 4) != 0 ? null : effect, (mask & 8) != 0 ? false : showImagePicker, (mask & 16) != 0 ? false : isLoading, (mask & 32) != 0 ? false : showRenderType, (mask & 64) != 0 ? false : isPhotoPicked, (mask & 128) != 0 ? false : showPremium, (mask & 256) != 0 ? false : showGuideline);
    }

    /**
     * A set bit in i keeps the model's current value, and a clear bit takes the argument: bit 1 is
     * categories, 2 the category, 4 the effect, and 8 through 256 the six flags in field order.
     * For example, i = 509 clears only bit 2, so only selectedCategory changes.
     */
    public static EffectSelectionUiModel copy(EffectSelectionUiModel model, List list, EffectCategory effectCategory, Effect effect, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, int i) {
        if ((i & 1) != 0) {
            list = model.categories;
        }
        EffectSelectionUiModel m = model;
        List categories = list;
        EffectCategory selectedCategory = (i & 2) != 0 ? m.selectedCategory : effectCategory;
        Effect selectedEffect = (i & 4) != 0 ? m.selectedEffect : effect;
        boolean showImagePicker = (i & 8) != 0 ? m.showImagePicker : z;
        boolean isLoading = (i & 16) != 0 ? m.isLoading : z2;
        boolean showRenderType = (i & 32) != 0 ? m.showRenderType : z3;
        boolean isPhotoPicked = (i & 64) != 0 ? m.isPhotoPicked : z4;
        boolean showPremiumTip = (i & 128) != 0 ? m.showPremium : z5;
        boolean showGuideline = (i & 256) != 0 ? m.showGuideline : z6;
        m.getClass();
        // If bit 1 is clear and a null list is passed, the call fails here rather than in the
        // constructor.
        Intrinsics.checkNotNullParameter(categories, "categories");
        return new EffectSelectionUiModel(categories, selectedCategory, selectedEffect, showImagePicker, isLoading, showRenderType, isPhotoPicked, showPremiumTip, showGuideline);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EffectSelectionUiModel)) {
            return false;
        }
        EffectSelectionUiModel effectSelectionUiModel = (EffectSelectionUiModel) other;
        // The list and the nullable selections use null-safe equality, so two null selections
        // count as equal.
        return Intrinsics.areEqual(this.categories, effectSelectionUiModel.categories)
            && Intrinsics.areEqual(this.selectedCategory, effectSelectionUiModel.selectedCategory)
            && Intrinsics.areEqual(this.selectedEffect, effectSelectionUiModel.selectedEffect)
            && this.showImagePicker == effectSelectionUiModel.showImagePicker
            && this.isLoading == effectSelectionUiModel.isLoading
            && this.showRenderType == effectSelectionUiModel.showRenderType
            && this.isPhotoPicked == effectSelectionUiModel.isPhotoPicked
            && this.showPremium == effectSelectionUiModel.showPremium
            && this.showGuideline == effectSelectionUiModel.showGuideline;
    }

    @Override
    public int hashCode() {
        // Folds fields in order with multiplier 31. A null selection adds 0 and each flag adds 1
        // or 0, which matches equals, so equal models hash alike.
        int iHashCode = this.categories.hashCode() * 31;
        EffectCategory effectCategory = this.selectedCategory;
        int iHashCode2 = (iHashCode + (effectCategory == null ? 0 : effectCategory.hashCode())) * 31;
        Effect effect = this.selectedEffect;
        int iHashCode3 = (iHashCode2 + (effect == null ? 0 : effect.hashCode())) * 31;
        int i4 = (iHashCode3 + (this.showImagePicker ? 1 : 0)) * 31;
        int i7 = (i4 + (this.isLoading ? 1 : 0)) * 31;
        int i10 = (i7 + (this.showRenderType ? 1 : 0)) * 31;
        int i13 = (i10 + (this.isPhotoPicked ? 1 : 0)) * 31;
        int i16 = (i13 + (this.showPremium ? 1 : 0)) * 31;
        return i16 + (this.showGuideline ? 1 : 0);
    }

    @Override
    public String toString() {
        // Renders every field as name=value in field order.
        StringBuilder sbA = new StringBuilder("EffectSelectionUiModel(categories=");
        sbA.append(this.categories);
        sbA.append(", selectedCategory=");
        sbA.append(this.selectedCategory);
        sbA.append(", selectedEffect=");
        sbA.append(this.selectedEffect);
        sbA.append(", showImagePicker=");
        sbA.append(this.showImagePicker);
        sbA.append(", isLoading=");
        sbA.append(this.isLoading);
        sbA.append(", showRenderType=");
        sbA.append(this.showRenderType);
        sbA.append(", isPhotoPicked=");
        sbA.append(this.isPhotoPicked);
        sbA.append(", showPremium=");
        sbA.append(this.showPremium);
        sbA.append(", showGuideline=");
        sbA.append(this.showGuideline);
        sbA.append(')');
        return sbA.toString();
    }

    /**
     * Categories in display order; the page callback indexes this list by pager position.
     */
    public final List<EffectCategory> categories;
    public final EffectCategory selectedCategory;
    public final Effect selectedEffect;
    /**
     * selectStyle sets this to the inverse of isPhotoPicked when a normal effect is picked.
     */
    public final boolean showImagePicker;
    public final boolean isLoading;
    /**
     * selectStyle resets this to false on a normal pick.
     */
    public final boolean showRenderType;
    public final boolean isPhotoPicked;
    /**
     * selectStyle sets this true when a premium effect is picked without pro status; the other
     * updates in the view model keep its current value.
     */
    public final boolean showPremium;
    /**
     * hideTutorial sets this false; the other updates keep it.
     */
    public final boolean showGuideline;

}
