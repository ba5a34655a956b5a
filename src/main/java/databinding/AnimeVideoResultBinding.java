package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/fragment_anime_video_result.xml. */
public final class AnimeVideoResultBinding implements ViewBinding {
    public final FrameLayout root;
    public final View thumbnailBackground;
    public final PlayerView videoView;
    public final ImageView thumbnail;

    public AnimeVideoResultBinding(FrameLayout root, View thumbnailBackground, PlayerView videoView, ImageView thumbnail) {
        this.root = root;
        this.thumbnailBackground = thumbnailBackground;
        this.videoView = videoView;
        this.thumbnail = thumbnail;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static AnimeVideoResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AnimeVideoResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachToParent true with a null parent
        // throws.
        View view = inflater.inflate(R.layout.fragment_anime_video_result, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AnimeVideoResultBinding bind(View rootView) {
        // Lookups run in order and stop at the first missing view, whose resource name goes in the
        // exception.
        View thumbnailBackground = find(rootView, R.id.thumbnailBackground);
        PlayerView videoView = find(rootView, R.id.videoView);
        ImageView thumbnail = find(rootView, R.id.thumbnail);
        // rootView must be a FrameLayout or the cast throws.
        return new AnimeVideoResultBinding((FrameLayout) rootView, thumbnailBackground, videoView, thumbnail);
    }

    /**
     * T comes from the caller's variable; a wrong view type throws ClassCastException at the
     * assignment, not in here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
