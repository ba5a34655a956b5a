/*
 * A FrameLayout that inflates the category item layout into itself and keeps a binding to its name
 * TextView. Its setters only store state. CategoryItemViewModel's handlePostBind reads that state
 * and applies it to the TextView, so nothing on screen changes until then.
 */
package ui.effects;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import fb.CategoryItemViewBinding;

import ixvelio.app.remove.R;

public final class CategoryItemView extends FrameLayout {
    /**
     * Has no value until setCategoryName runs, and reading it earlier through getCategoryName
     * throws.
     */
    public String categoryName;
    public boolean itemSelected;
    public boolean itemEnabled;
    public OnClickListener clickListener;
    public final CategoryItemViewBinding binding;

    public CategoryItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.category_item_view, this);
        int viewId = R.id.name;
        TextView textView = (TextView) ViewBindings.findChildViewById(this, viewId);
        // The layout must contain a TextView with the name id; otherwise construction fails with a
        // NullPointerException naming that resource.
        if (textView != null) {
            this.binding = new CategoryItemViewBinding(this, textView);
            return;
        }
        String resourceName = getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final String getCategoryName() {
        String str = this.categoryName;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("categoryName");
        // Unreachable, because the call above always throws.
        throw null;
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setCategoryName(String categoryName) {
        // Null is rejected with an exception before the field is written.
        Intrinsics.checkNotNullParameter(categoryName, "<set-?>");
        this.categoryName = categoryName;
    }

    public final void setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItemEnabled(boolean enabled) {
        this.itemEnabled = enabled;
    }

    public final void setItemSelected(boolean selected) {
        this.itemSelected = selected;
    }
}
