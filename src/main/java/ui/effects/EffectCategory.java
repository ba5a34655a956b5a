/*
 * Immutable value pairing a category name with its list of effects, compared by both.
 */
package ui.effects;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ixvelio.app.remove.data.Effect;

public final class EffectCategory {
    public final String categoryName;
    public final List<Effect> effects;

    public EffectCategory(String categoryName, List<Effect> effects) {
        // Only effects is checked for null here.
        Intrinsics.checkNotNullParameter(effects, "effects");
        this.categoryName = categoryName;
        this.effects = effects;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EffectCategory)) {
            return false;
        }
        EffectCategory effectCategory = (EffectCategory) obj;
        // Names are compared null-safely, then the lists by their own equals.
        if (!Intrinsics.areEqual(this.categoryName, effectCategory.categoryName)) {
            return false;
        }
        return Intrinsics.areEqual(this.effects, effectCategory.effects);
    }

    @Override
    public final int hashCode() {
        // The hash is the name hash times 31 plus the list hash; for name "A" (65) and an empty
        // list (1), that is 2016.
        return this.effects.hashCode() + (this.categoryName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Renders as Category(categoryName=..., effects=...).
        StringBuilder builder = new StringBuilder("Category(categoryName=");
        builder.append(this.categoryName);
        builder.append(", effects=");
        builder.append(this.effects);
        builder.append(')');
        return builder.toString();
    }
}
