package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.otaliastudios.zoom.ZoomImageView;
import ixvelio.app.remove.R;

/** View binding of res/layout/fragment_anime_image_result.xml. */
public final class FragmentAnimeImageResultBinding implements ViewBinding {
    public final FrameLayout root;
    public final ZoomImageView vSnapPad;
    public final TextView btnUndo;
    public final TextView btnCompare;
    public final TextView btnRedo;

    public FragmentAnimeImageResultBinding(FrameLayout root, ZoomImageView vSnapPad, TextView btnUndo, TextView btnCompare, TextView btnRedo) {
        this.root = root;
        this.vSnapPad = vSnapPad;
        this.btnUndo = btnUndo;
        this.btnCompare = btnCompare;
        this.btnRedo = btnRedo;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentAnimeImageResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAnimeImageResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_anime_image_result, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentAnimeImageResultBinding bind(View rootView) {
        // Looked up in this order. The first missing view throws, and the later lookups don't run.
        ZoomImageView vSnapPad = find(rootView, R.id.vSnapPad);
        TextView btnUndo = find(rootView, R.id.btnUndo);
        TextView btnCompare = find(rootView, R.id.btnCompare);
        TextView btnRedo = find(rootView, R.id.btnRedo);
        // The cast requires the layout's root to be a FrameLayout. Any other view throws
        // ClassCastException.
        return new FragmentAnimeImageResultBinding((FrameLayout) rootView, vSnapPad, btnUndo, btnCompare, btnRedo);
    }

    /**
     * T is inferred from the target variable. A view of the wrong type fails at the assignment
     * with ClassCastException, not here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
