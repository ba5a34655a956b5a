package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/layout_anime_result_share.xml. */
public final class LayoutAnimeResultShareBinding implements ViewBinding {
    /**
     * Root of the layout; getRoot returns it, and bind sets it by casting the bound view to
     * LinearLayout.
     */
    public final LinearLayout root;
    public final TextView save;
    public final TextView shareFacebook;
    public final TextView shareInstagram;
    public final TextView shareTitok;
    public final TextView shareMore;

    public LayoutAnimeResultShareBinding(LinearLayout root, TextView save, TextView shareFacebook, TextView shareInstagram, TextView shareTitok, TextView shareMore) {
        this.root = root;
        this.save = save;
        this.shareFacebook = shareFacebook;
        this.shareInstagram = shareInstagram;
        this.shareTitok = shareTitok;
        this.shareMore = shareMore;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutAnimeResultShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attachToParent false, so parent only supplies layout
     * params, and the view is added here by hand. Passing true with a null parent throws
     * NullPointerException at addView.
     */
    public static LayoutAnimeResultShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_anime_result_share, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * All five children are looked up before the root is cast, so a missing id is reported ahead
     * of a root that is not a LinearLayout.
     */
    public static LayoutAnimeResultShareBinding bind(View rootView) {
        TextView save = find(rootView, R.id.save);
        TextView shareFacebook = find(rootView, R.id.shareFacebook);
        TextView shareInstagram = find(rootView, R.id.shareInstagram);
        TextView shareTitok = find(rootView, R.id.shareTitok);
        TextView shareMore = find(rootView, R.id.shareMore);
        return new LayoutAnimeResultShareBinding((LinearLayout) rootView, save, shareFacebook, shareInstagram, shareTitok, shareMore);
    }

    /**
     * T comes from the caller's assignment, so a view of the wrong class fails with
     * ClassCastException in bind, not here. A missing id throws with its resource name.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
