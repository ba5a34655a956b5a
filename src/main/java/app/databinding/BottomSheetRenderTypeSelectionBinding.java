package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import ixvelio.app.remove.R;

/** View binding of res/layout/bottom_sheet_render_type_selection.xml. */
public final class BottomSheetRenderTypeSelectionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout bestLook;
    public final TextView bestLookAd;
    public final ImageView close;
    public final ConstraintLayout fastRender;
    public final TextView fastRenderAd;
    public final ImageView iconBestLook;
    public final ImageView iconFastRender;
    public final ShapeableImageView image;
    public final TextView titleBestLook;
    public final TextView titleFastRender;

    public BottomSheetRenderTypeSelectionBinding(ConstraintLayout root, ConstraintLayout bestLook, TextView bestLookAd, ImageView close, ConstraintLayout fastRender, TextView fastRenderAd, ImageView iconBestLook, ImageView iconFastRender, ShapeableImageView image, TextView titleBestLook, TextView titleFastRender) {
        this.root = root;
        this.bestLook = bestLook;
        this.bestLookAd = bestLookAd;
        this.close = close;
        this.fastRender = fastRender;
        this.fastRenderAd = fastRenderAd;
        this.iconBestLook = iconBestLook;
        this.iconFastRender = iconFastRender;
        this.image = image;
        this.titleBestLook = titleBestLook;
        this.titleFastRender = titleFastRender;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * There is no parent, so the root's XML layout params are not applied.
     */
    public static BottomSheetRenderTypeSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetRenderTypeSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so layout params come from parent. When attachToParent is
        // true, parent must be non-null and the view is added here.
        View view = inflater.inflate(R.layout.bottom_sheet_render_type_selection, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BottomSheetRenderTypeSelectionBinding bind(View rootView) {
        // Every view is required, and the first missing id throws before a binding is built. The
        // layout must keep all ten ids.
        ConstraintLayout bestLook = find(rootView, R.id.best_look);
        TextView bestLookAd = find(rootView, R.id.best_look_ad);
        ImageView close = find(rootView, R.id.close);
        ConstraintLayout fastRender = find(rootView, R.id.fast_render);
        TextView fastRenderAd = find(rootView, R.id.fast_render_ad);
        ImageView iconBestLook = find(rootView, R.id.icon_best_look);
        ImageView iconFastRender = find(rootView, R.id.icon_fast_render);
        ShapeableImageView image = find(rootView, R.id.image);
        TextView titleBestLook = find(rootView, R.id.title_best_look);
        TextView titleFastRender = find(rootView, R.id.title_fast_render);
        // The layout's root itself must be a ConstraintLayout, or the cast fails.
        return new BottomSheetRenderTypeSelectionBinding((ConstraintLayout) rootView, bestLook, bestLookAd, close, fastRender, fastRenderAd, iconBestLook, iconFastRender, image, titleBestLook, titleFastRender);
    }

    private static <T extends View> T find(View rootView, int id) {
        // The generic result is unchecked, so a view of the wrong type fails only at the caller's
        // assignment, not here.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message carries the resource name of the missing id.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
