package fb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;
import ui.effects.CategoryItemView;

/** View binding of res/layout/category_item_view.xml (a merge layout: the root is the CategoryItemView). */
public final class CategoryItemViewBinding implements ViewBinding {
    public final CategoryItemView root;
    public final TextView name;

    public CategoryItemViewBinding(CategoryItemView root, TextView name) {
        this.root = root;
        this.name = name;
    }

    @Override
    public CategoryItemView getRoot() {
        return root;
    }

    public static CategoryItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The merge children attach straight to the parent. Inflating a merge layout without a
        // parent fails.
        inflater.inflate(R.layout.category_item_view, parent);
        return bind(parent);
    }

    public static CategoryItemViewBinding bind(View rootView) {
        TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.name));
        }
        // The cast throws ClassCastException unless rootView is a CategoryItemView. Because
        // inflate passes its parent here, that parent must be one.
        return new CategoryItemViewBinding((CategoryItemView) rootView, name);
    }
}
