package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/loading_dialog.xml. */
public final class LoadingDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView vContent;
    public final ImageView vSpinner;

    public LoadingDialogBinding(ConstraintLayout root, TextView vContent, ImageView vSpinner) {
        this.root = root;
        this.vContent = vContent;
        this.vSpinner = vSpinner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the view itself only when asked. A true flag with a
     * null parent throws NullPointerException.
     */
    public static LoadingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LoadingDialogBinding bind(View rootView) {
        // id always holds the id of the latest lookup, so the single throw below names whichever
        // view was missing first.
        int id = R.id.vContent;
        TextView vContent = ViewBindings.findChildViewById(rootView, id);
        if (vContent != null) {
            id = R.id.vSpinner;
            ImageView vSpinner = ViewBindings.findChildViewById(rootView, id);
            if (vSpinner != null) {
                // The root is cast only after both children are found, so a missing child is
                // reported before a wrong root type.
                return new LoadingDialogBinding((ConstraintLayout) rootView, vContent, vSpinner);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
