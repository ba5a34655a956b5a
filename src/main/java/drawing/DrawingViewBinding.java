package drawing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.MiniMapImageView;
import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.customview.SnapZoomLayout;

/** View binding of res/layout/view_ixvelio_pad.xml (IxveLioPadView). */
public final class DrawingViewBinding implements ViewBinding {
    public final FrameLayout root;
    public final SnapZoomLayout zoomLayout;
    public final FrameLayout imageContainer;
    public final ImageView imageView;
    public final ImageView originalImageView;
    public final SnapDrawingView drawingView;
    public final MiniMapImageView miniMapView;

    public DrawingViewBinding(FrameLayout root, SnapZoomLayout zoomLayout, FrameLayout imageContainer,
            ImageView imageView, ImageView originalImageView, SnapDrawingView drawingView,
            MiniMapImageView miniMapView) {
        this.root = root;
        this.zoomLayout = zoomLayout;
        this.imageContainer = imageContainer;
        this.imageView = imageView;
        this.originalImageView = originalImageView;
        this.drawingView = drawingView;
        this.miniMapView = miniMapView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates unattached so the returned view is the FrameLayout itself, then adds it by hand.
     * When attachToParent is true, parent must be non-null.
     */
    public static DrawingViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_ixvelio_pad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout, or the cast throws. Arguments follow the constructor's
     * order, and a missing id throws NullPointerException.
     */
    public static DrawingViewBinding bind(View rootView) {
        return new DrawingViewBinding((FrameLayout) rootView, find(rootView, R.id.zoomLayout),
                find(rootView, R.id.imageContainer), find(rootView, R.id.imageView),
                find(rootView, R.id.originalImageView), find(rootView, R.id.drawingView),
                find(rootView, R.id.miniMapView));
    }

    /**
     * The return type is inferred from each constructor parameter, and a view of the wrong type
     * fails at that argument.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message names the missing id's resource so the layout can be checked.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
