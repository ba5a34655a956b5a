/*
 * Epoxy model for a CategoryItemView that carries a category name, selected and enabled flags, and
 * an optional click listener. Builder calls record values and call onMutation; categoryName
 * refuses null and must be supplied before addTo accepts the model. bind copies the values onto
 * the view's fields: all at once, or only the changed ones against a previous model of this type.
 * handlePostBind then moves them onto the name TextView and wires the listener only while the item
 * is enabled. Equality and hashing cover every value, the listener only by presence, and the item
 * spans the full row.
 */
package ui.effects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Objects;

public class CategoryItemViewModel extends EpoxyModel implements GeneratedModel, CategoryItemViewModelBuilder {
    /**
     * Records supplied attributes; only bit 0, for categoryName, is set in this class, and addTo
     * requires it.
     */
    public final BitSet assignedAttributes = new BitSet(4);
    public String categoryName;
    public boolean itemSelected = false;
    public boolean itemEnabled = false;
    public View.OnClickListener clickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked after the model is added, so a missing name surfaces here as
        // IllegalStateException.
        if (this.assignedAttributes.get(0)) {
            return;
        }
        throw new IllegalStateException("A value is required for setCategoryName");
    }

    @Override
    public CategoryItemViewModelBuilder categoryName(String str) {
        // Null is rejected before the bit is set or onMutation runs, so a failed call leaves the
        // model as it was.
        if (str != null) {
            this.assignedAttributes.set(0);
            onMutation();
            this.categoryName = str;
            return this;
        }
        throw new IllegalArgumentException("categoryName cannot be null");
    }

    @Override
    public CategoryItemViewModelBuilder clickListener(View.OnClickListener onClickListener) {
        // The listener is optional and sets no attribute bit.
        onMutation();
        this.clickListener = onClickListener;
        return this;
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        CategoryItemView categoryItemView = (CategoryItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        TextView textView = categoryItemView.binding.name;
        // Depends on bind having stored categoryName, since getCategoryName throws while it is
        // unset.
        textView.setText(categoryItemView.getCategoryName());
        textView.setSelected(categoryItemView.itemSelected);
        textView.setEnabled(categoryItemView.itemEnabled);
        View.OnClickListener clickListener = categoryItemView.getClickListener();
        // A disabled item gets no listener: with itemEnabled false and a listener stored,
        // setOnClickListener receives null and taps do nothing.
        if (clickListener == null || !Boolean.valueOf(categoryItemView.itemEnabled).booleanValue()) {
            clickListener = null;
        }
        textView.setOnClickListener(clickListener);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        CategoryItemView categoryItemView = (CategoryItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(Object obj, EpoxyModel previousModel) {
        CategoryItemView categoryItemView = (CategoryItemView) obj;
        // With no comparable previous model, every value is copied to the view.
        if (!(previousModel instanceof CategoryItemViewModel)) {
            categoryItemView.setClickListener(this.clickListener);
            categoryItemView.setItemEnabled(this.itemEnabled);
            categoryItemView.setItemSelected(this.itemSelected);
            categoryItemView.setCategoryName(this.categoryName);
            return;
        }
        CategoryItemViewModel categoryItemViewModel = (CategoryItemViewModel) previousModel;
        // Compared by presence only, so replacing one non-null listener with another does not
        // reach the view.
        if ((this.clickListener == null) != (categoryItemViewModel.clickListener == null)) {
            categoryItemView.setClickListener(this.clickListener);
        }
        boolean enabled = this.itemEnabled;
        if (enabled != categoryItemViewModel.itemEnabled) {
            categoryItemView.setItemEnabled(enabled);
        }
        boolean selected = this.itemSelected;
        if (selected != categoryItemViewModel.itemSelected) {
            categoryItemView.setItemSelected(selected);
        }
        String str = this.categoryName;
        String str2 = categoryItemViewModel.categoryName;
        // Null-safe comparison: the name is reset when exactly one side is null or both are set
        // and differ.
        if (str != null ? !str.equals(str2) : str2 != null) {
            categoryItemView.setCategoryName(this.categoryName);
        }
    }

    /**
     * Clears the listener so a recycled view does not keep this model's handler.
     */
    @Override
    public void unbind(Object obj) {
        ((CategoryItemView) obj).setClickListener((View.OnClickListener) null);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CategoryItemViewModel) || !super.equals(obj)) {
            return false;
        }
        CategoryItemViewModel categoryItemViewModel = (CategoryItemViewModel) obj;
        Objects.requireNonNull(categoryItemViewModel);
        String str = this.categoryName;
        if (str == null ? categoryItemViewModel.categoryName != null : !str.equals(categoryItemViewModel.categoryName)) {
            return false;
        }
        // Both flags must match exactly.
        if (this.itemSelected != categoryItemViewModel.itemSelected || this.itemEnabled != categoryItemViewModel.itemEnabled) {
            return false;
        }
        return (this.clickListener == null) == (categoryItemViewModel.clickListener == null);
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void bind(Object obj) {
        CategoryItemView categoryItemView = (CategoryItemView) obj;
        categoryItemView.setClickListener(this.clickListener);
        categoryItemView.setItemEnabled(this.itemEnabled);
        categoryItemView.setItemSelected(this.itemSelected);
        categoryItemView.setCategoryName(this.categoryName);
    }

    @Override
    public CategoryItemViewModelBuilder itemEnabled(boolean enabled) {
        onMutation();
        this.itemEnabled = enabled;
        return this;
    }

    @Override
    public CategoryItemViewModelBuilder itemSelected(boolean selected) {
        onMutation();
        this.itemSelected = selected;
        return this;
    }

    @Override
    public CategoryItemViewModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public int hashCode() {
        // The zero terms add only factors of 31. The result is the base hash times 31^8, plus the
        // name hash times 29791, plus 961 if selected, plus 31 if enabled, plus 1 if a listener is
        // set, wrapping on overflow. With base hash 0, no name, selected, not enabled and a
        // listener, that is 962.
        int hashCode = super.hashCode() * 31;
        String str = this.categoryName;
        return ((((((((((((((hashCode + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (str != null ? str.hashCode() : 0)) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.itemEnabled ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CategoryItemViewModel_{categoryName_String=");
        builder.append(this.categoryName);
        builder.append(", itemSelected_Boolean=");
        builder.append(this.itemSelected);
        builder.append(", itemEnabled_Boolean=");
        builder.append(this.itemEnabled);
        builder.append(", clickListener_OnClickListener=");
        builder.append(this.clickListener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Uses the whole span count, so the item fills a grid row.
        return spanCount;
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        CategoryItemView categoryItemView = new CategoryItemView(viewGroup.getContext());
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT: the width comes from the content and the
        // height fills the parent, the reverse of the effect item's layout params.
        categoryItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -1));
        return categoryItemView;
    }

    @Override
    protected int getDefaultLayout() {
        // Views are built in buildView, so no layout resource exists.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
}
