package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.MagnifierView;

/** View binding of res/layout/minimap_view.xml (a merge layout). */
public final class MiniMapBinding implements ViewBinding {
    /**
     * Not the layout's own view: a merge layout has no root, so this is the parent it was merged
     * into.
     */
    private final View rootView;
    public final CardView magnifierCardView;
    public final MagnifierView magnifierView;

    public MiniMapBinding(View rootView, CardView magnifierCardView, MagnifierView magnifierView) {
        this.rootView = rootView;
        this.magnifierCardView = magnifierCardView;
        this.magnifierView = magnifierView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A merge layout cannot be inflated without a parent to merge into, hence the explicit check.
     */
    public static MiniMapBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument form attaches, so the merged children land directly in parent.
        inflater.inflate(R.layout.minimap_view, parent);
        return bind(parent);
    }

    /**
     * Expects the container that already holds the merged children; magnifierCardView is checked
     * first.
     */
    public static MiniMapBinding bind(View rootView) {
        int id = R.id.magnifierCardView;
        CardView magnifierCardView = ViewBindings.findChildViewById(rootView, id);
        if (magnifierCardView != null) {
            id = R.id.magnifierView;
            MagnifierView magnifierView = ViewBindings.findChildViewById(rootView, id);
            if (magnifierView != null) {
                return new MiniMapBinding(rootView, magnifierCardView, magnifierView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
