package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/dialog_permission.xml. */
public final class PermissionDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgPermission;
    public final TextView tvPermission;
    public final LinearLayout vCancel;
    public final LinearLayout vGoSetting;

    /**
     * The constructor does no null checks; bind is the path that guarantees every view is present.
     */
    public PermissionDialogBinding(ConstraintLayout root, ImageView imgPermission, TextView tvPermission, LinearLayout vCancel, LinearLayout vGoSetting) {
        this.root = root;
        this.imgPermission = imgPermission;
        this.tvPermission = tvPermission;
        this.vCancel = vCancel;
        this.vGoSetting = vGoSetting;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static PermissionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the view itself only when asked. A true flag with a
     * null parent throws NullPointerException.
     */
    public static PermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_permission, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PermissionDialogBinding bind(View rootView) {
        // Lookups run in field order; id tracks the current one, so the throw below names the
        // first view not found.
        int id = R.id.imgPermission;
        ImageView imgPermission = ViewBindings.findChildViewById(rootView, id);
        if (imgPermission != null) {
            id = R.id.tvPermission;
            TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvPermission != null) {
                id = R.id.vCancel;
                LinearLayout vCancel = ViewBindings.findChildViewById(rootView, id);
                if (vCancel != null) {
                    id = R.id.vGoSetting;
                    LinearLayout vGoSetting = ViewBindings.findChildViewById(rootView, id);
                    if (vGoSetting != null) {
                        // The root cast comes last, so a missing child is reported before a root
                        // that is not a ConstraintLayout.
                        return new PermissionDialogBinding((ConstraintLayout) rootView, imgPermission, tvPermission, vCancel, vGoSetting);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
