package ui.effects;

import android.view.View;

/** Builder of the category chip's Epoxy model (the setters a controller chains). */
public interface CategoryItemViewModelBuilder {
    CategoryItemViewModelBuilder categoryName(String categoryName);

    /**
     * Selected and enabled are separate flags, so a chip can be selected yet disabled.
     */
    CategoryItemViewModelBuilder itemSelected(boolean selected);

    CategoryItemViewModelBuilder itemEnabled(boolean enabled);

    CategoryItemViewModelBuilder clickListener(View.OnClickListener listener);

    CategoryItemViewModelBuilder id(CharSequence id);
}
