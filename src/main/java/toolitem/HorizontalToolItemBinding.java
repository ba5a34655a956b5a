package toolitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/** View binding of res/layout/horizontal_tool_item_view.xml (a merge layout). */
public final class HorizontalToolItemBinding implements ViewBinding {
    private final View rootView;
    public final ImageView icon;
    public final TextView text;

    public HorizontalToolItemBinding(View rootView, ImageView icon, TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HorizontalToolItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout has no root of its own, so it needs a parent to inflate into.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The merged children go straight into parent, so parent is bound and becomes this
        // binding's root.
        inflater.inflate(R.layout.horizontal_tool_item_view, parent);
        return bind(parent);
    }

    public static HorizontalToolItemBinding bind(View rootView) {
        // id tracks the lookup in progress, so the exception names the first missing view.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                return new HorizontalToolItemBinding(rootView, icon, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
