package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/dialog_rate_app.xml. */
public final class RateAppDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final TextView tvCancel;
    public final TextView tvLoveIt;
    public final TextView tvRate;
    public final TextView tvTitle;

    public RateAppDialogBinding(LinearLayout root, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, TextView tvCancel, TextView tvLoveIt, TextView tvRate, TextView tvTitle) {
        this.root = root;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.tvCancel = tvCancel;
        this.tvLoveIt = tvLoveIt;
        this.tvRate = tvRate;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Null parent: the LinearLayout root is built without parent layout params.
     */
    public static RateAppDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it directly after
     * inflation.
     */
    public static RateAppDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_rate_app, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Nine lookups, star1 through star5 and then the four texts. id always holds the view
     * currently being checked, so the NullPointerException reports the first missing one in this
     * order. A layout with only some stars fails here instead of binding partially.
     */
    public static RateAppDialogBinding bind(View rootView) {
        int id = R.id.star1;
        ImageView star1 = ViewBindings.findChildViewById(rootView, id);
        if (star1 != null) {
            id = R.id.star2;
            ImageView star2 = ViewBindings.findChildViewById(rootView, id);
            if (star2 != null) {
                id = R.id.star3;
                ImageView star3 = ViewBindings.findChildViewById(rootView, id);
                if (star3 != null) {
                    id = R.id.star4;
                    ImageView star4 = ViewBindings.findChildViewById(rootView, id);
                    if (star4 != null) {
                        id = R.id.star5;
                        ImageView star5 = ViewBindings.findChildViewById(rootView, id);
                        if (star5 != null) {
                            id = R.id.tvCancel;
                            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
                            if (tvCancel != null) {
                                id = R.id.tvLoveIt;
                                TextView tvLoveIt = ViewBindings.findChildViewById(rootView, id);
                                if (tvLoveIt != null) {
                                    id = R.id.tvRate;
                                    TextView tvRate = ViewBindings.findChildViewById(rootView, id);
                                    if (tvRate != null) {
                                        id = R.id.tvTitle;
                                        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (tvTitle != null) {
                                            // rootView must be the LinearLayout root of
                                            // dialog_rate_app; another root type throws
                                            // ClassCastException.
                                            return new RateAppDialogBinding((LinearLayout) rootView, star1, star2, star3, star4, star5, tvCancel, tvLoveIt, tvRate, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
