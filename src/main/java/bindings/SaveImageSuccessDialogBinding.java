package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/save_image_success_dialog.xml. */
public final class SaveImageSuccessDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView vContent;

    public SaveImageSuccessDialogBinding(LinearLayout root, TextView vContent) {
        this.root = root;
        this.vContent = vContent;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SaveImageSuccessDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, as addView is called on it after inflating
     * unattached.
     */
    public static SaveImageSuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.save_image_success_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Only vContent is required; a missing one throws with its resource name.
     */
    public static SaveImageSuccessDialogBinding bind(View rootView) {
        TextView vContent = find(rootView, R.id.vContent);
        // Root must be a LinearLayout or the cast throws.
        return new SaveImageSuccessDialogBinding((LinearLayout) rootView, vContent);
    }

    /**
     * The generic return type lets the caller's declared type choose the cast, with no checked
     * type here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
