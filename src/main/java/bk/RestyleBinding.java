package bk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.otaliastudios.zoom.ZoomImageView;

import ixvelio.app.remove.R;

/** View binding of res/layout/activity_restyle.xml. */
public final class RestyleBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View blockView;
    public final Button btnApply;
    public final ImageButton btnBack;
    public final Button btnCompare;
    public final EpoxyRecyclerView styleList;
    public final ZoomImageView vSnapPad;

    public RestyleBinding(ConstraintLayout rootView, View blockView, Button btnApply, ImageButton btnBack,
            Button btnCompare, EpoxyRecyclerView styleList, ZoomImageView vSnapPad) {
        this.rootView = rootView;
        this.blockView = blockView;
        this.btnApply = btnApply;
        this.btnBack = btnBack;
        this.btnCompare = btnCompare;
        this.styleList = styleList;
        this.vSnapPad = vSnapPad;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RestyleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent supplies layout params only; it is attached manually and must be non-null when
     * attachToParent is true.
     */
    public static RestyleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_restyle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * blockView is typed as plain View, so any widget with that id binds. The other five must
     * match their declared types. Lookups run from blockView to vSnapPad, and id keeps the current
     * one, so the first missing view is named.
     */
    public static RestyleBinding bind(View rootView) {
        int id = R.id.blockView;
        View blockView = ViewBindings.findChildViewById(rootView, id);
        if (blockView != null) {
            id = R.id.btnApply;
            Button btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply != null) {
                id = R.id.btnBack;
                ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
                if (btnBack != null) {
                    id = R.id.btnCompare;
                    Button btnCompare = ViewBindings.findChildViewById(rootView, id);
                    if (btnCompare != null) {
                        id = R.id.styleList;
                        EpoxyRecyclerView styleList = ViewBindings.findChildViewById(rootView, id);
                        if (styleList != null) {
                            id = R.id.vSnapPad;
                            ZoomImageView vSnapPad = ViewBindings.findChildViewById(rootView, id);
                            if (vSnapPad != null) {
                                // rootView must be the ConstraintLayout root of activity_restyle,
                                // or the cast throws.
                                return new RestyleBinding((ConstraintLayout) rootView, blockView, btnApply, btnBack,
                                        btnCompare, styleList, vSnapPad);
                            }
                        }
                    }
                }
            }
        }
        // Same message as the other bindings, built with concat.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
