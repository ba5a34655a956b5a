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

/** View binding of res/layout/object_item_list.xml; its root is the view with id layout. */
public final class ObjectItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgCheck;
    public final ImageView imgThum;
    public final TextView tvRate;
    public final TextView tvRemoved;
    public final TextView tvTitle;
    public final View vDim;
    /**
     * Same object as root: bind passes the one cast rootView for both.
     */
    public final ConstraintLayout layout;

    public ObjectItemBinding(ConstraintLayout root, ImageView imgCheck, ImageView imgThum, TextView tvRate,
            TextView tvRemoved, TextView tvTitle, View vDim, ConstraintLayout layout) {
        this.root = root;
        this.imgCheck = imgCheck;
        this.imgThum = imgThum;
        this.tvRate = tvRate;
        this.tvRemoved = tvRemoved;
        this.tvTitle = tvTitle;
        this.vDim = vDim;
        this.layout = layout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ObjectItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so parent only supplies layout params, then attaches only when
     * asked. A true flag with a null parent throws NullPointerException.
     */
    public static ObjectItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.object_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ObjectItemBinding bind(View rootView) {
        // Lookups run in field order and stop at the first null. id is updated before each one, so
        // the exception below names that missing view.
        int id = R.id.imgCheck;
        ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
        if (imgCheck != null) {
            id = R.id.imgThum;
            ImageView imgThum = ViewBindings.findChildViewById(rootView, id);
            if (imgThum != null) {
                id = R.id.tvRate;
                TextView tvRate = ViewBindings.findChildViewById(rootView, id);
                if (tvRate != null) {
                    id = R.id.tvRemoved;
                    TextView tvRemoved = ViewBindings.findChildViewById(rootView, id);
                    if (tvRemoved != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            id = R.id.vDim;
                            View vDim = ViewBindings.findChildViewById(rootView, id);
                            if (vDim != null) {
                                // One cast serves both root and layout. A root that is not a
                                // ConstraintLayout fails with ClassCastException only after all
                                // six children were found.
                                ConstraintLayout layout = (ConstraintLayout) rootView;
                                return new ObjectItemBinding(layout, imgCheck, imgThum, tvRate, tvRemoved, tvTitle, vDim, layout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
