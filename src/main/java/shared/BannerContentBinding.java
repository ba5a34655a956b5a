package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/home_banner_content.xml. */
public final class BannerContentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout containerAutomatic;
    public final LinearLayout containerFree;
    public final LinearLayout containerQuality;
    public final ImageView imvBanner;

    public BannerContentBinding(ConstraintLayout root, LinearLayout containerAutomatic, LinearLayout containerFree, LinearLayout containerQuality, ImageView imvBanner) {
        this.root = root;
        this.containerAutomatic = containerAutomatic;
        this.containerFree = containerFree;
        this.containerQuality = containerQuality;
        this.imvBanner = imvBanner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static BannerContentBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static BannerContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. When attachToParent is true, parent must not be
        // null.
        View view = inflater.inflate(R.layout.home_banner_content, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BannerContentBinding bind(View rootView) {
        // id always holds the lookup in progress, so the exception names the first missing view in
        // this fixed order.
        int id = R.id.containerAutomatic;
        LinearLayout containerAutomatic = ViewBindings.findChildViewById(rootView, id);
        if (containerAutomatic != null) {
            id = R.id.containerFree;
            LinearLayout containerFree = ViewBindings.findChildViewById(rootView, id);
            if (containerFree != null) {
                id = R.id.containerQuality;
                LinearLayout containerQuality = ViewBindings.findChildViewById(rootView, id);
                if (containerQuality != null) {
                    id = R.id.imvBanner;
                    ImageView imvBanner = ViewBindings.findChildViewById(rootView, id);
                    if (imvBanner != null) {
                        // The layout's root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new BannerContentBinding((ConstraintLayout) rootView, containerAutomatic, containerFree, containerQuality, imvBanner);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
