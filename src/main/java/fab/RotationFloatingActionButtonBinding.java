package fab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/rotation_floating_action_button.xml (a merge layout). */
public final class RotationFloatingActionButtonBinding implements ViewBinding {
    public final View root;
    public final ImageView icon;

    public RotationFloatingActionButtonBinding(View root, ImageView icon) {
        this.root = root;
        this.icon = icon;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static RotationFloatingActionButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout has no root of its own, so its children must be inflated into a real
        // parent. That parent then serves as the binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.rotation_floating_action_button, parent);
        // bind searches the parent, since the merge children are attached straight to it. No
        // separate layout root exists.
        return bind(parent);
    }

    public static RotationFloatingActionButtonBinding bind(View rootView) {
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            return new RotationFloatingActionButtonBinding(rootView, icon);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
