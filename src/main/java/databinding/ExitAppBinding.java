package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.NativeAdView;

/** View binding of res/layout/dialog_exit_app.xml. */
public final class ExitAppBinding implements ViewBinding {
    /**
     * bind casts the layout's top view to ConstraintLayout, so a root of another type fails with
     * ClassCastException.
     */
    public final ConstraintLayout root;
    public final LinearLayout btnCancel;
    public final ImageButton btnClose;
    public final LinearLayout btnExit;
    /**
     * Looked up under the id native_ad. A missing-view error shows that resource name, not the
     * field name.
     */
    public final NativeAdView nativeAd;
    public final TextView title;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    /**
     * Stores the views as given without checks. Only bind ensures none is null.
     */
    public ExitAppBinding(ConstraintLayout root, LinearLayout btnCancel, ImageButton btnClose, LinearLayout btnExit, NativeAdView nativeAd, TextView title, TextView tvCancel, TextView tvConfirm) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnExit = btnExit;
        this.nativeAd = nativeAd;
        this.title = title;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ExitAppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExitAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind sees the layout root. parent must be non-null
        // when attachToParent is true.
        View view = inflater.inflate(R.layout.dialog_exit_app, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ExitAppBinding bind(View rootView) {
        // id tracks the current lookup, so the exception names the first missing view in the order
        // btnCancel, btnClose, btnExit, native_ad, title, tvCancel, tvConfirm.
        int id = R.id.btnCancel;
        LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose != null) {
                id = R.id.btnExit;
                LinearLayout btnExit = ViewBindings.findChildViewById(rootView, id);
                if (btnExit != null) {
                    id = R.id.native_ad;
                    NativeAdView nativeAd = ViewBindings.findChildViewById(rootView, id);
                    if (nativeAd != null) {
                        id = R.id.title;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            id = R.id.tvCancel;
                            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
                            if (tvCancel != null) {
                                id = R.id.tvConfirm;
                                TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
                                if (tvConfirm != null) {
                                    return new ExitAppBinding((ConstraintLayout) rootView, btnCancel, btnClose, btnExit, nativeAd, title, tvCancel, tvConfirm);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. id is that view's id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
