package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/activity_anime_result.xml. */
public final class AnimeResultBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView imgBack;
    public final TextView title;
    public final TextView refresh;
    public final View anchor;
    public final LinearLayout layoutResultModels;
    public final TextView imageOnly;
    public final TextView videoEffect;
    public final FrameLayout mediaContainer;
    public final LayoutAnimeResultShareBinding layoutAnimeResultShare;
    public final View blockView;
    public final TextView btnRetry;

    public AnimeResultBinding(FrameLayout root, TextView imgBack, TextView title, TextView refresh, View anchor, LinearLayout layoutResultModels, TextView imageOnly, TextView videoEffect, FrameLayout mediaContainer, LayoutAnimeResultShareBinding layoutAnimeResultShare, View blockView, TextView btnRetry) {
        this.root = root;
        this.imgBack = imgBack;
        this.title = title;
        this.refresh = refresh;
        this.anchor = anchor;
        this.layoutResultModels = layoutResultModels;
        this.imageOnly = imageOnly;
        this.videoEffect = videoEffect;
        this.mediaContainer = mediaContainer;
        this.layoutAnimeResultShare = layoutAnimeResultShare;
        this.blockView = blockView;
        this.btnRetry = btnRetry;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout_ attributes are dropped at inflation.
     */
    public static AnimeResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AnimeResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent keeps the root's layout params while attaching separately; attachToParent
        // true needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_anime_result, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AnimeResultBinding bind(View rootView) {
        // Lookups run in this order; the first missing view throws and the rest are never looked
        // for.
        TextView imgBack = find(rootView, R.id.imgBack);
        TextView title = find(rootView, R.id.title);
        TextView refresh = find(rootView, R.id.refresh);
        View anchor = find(rootView, R.id.anchor);
        LinearLayout layoutResultModels = find(rootView, R.id.layoutResultModels);
        TextView imageOnly = find(rootView, R.id.imageOnly);
        TextView videoEffect = find(rootView, R.id.videoEffect);
        FrameLayout mediaContainer = find(rootView, R.id.media_container);
        // The included layout is found by its include id, then bound by its own binding, which
        // checks its own children.
        LayoutAnimeResultShareBinding layoutAnimeResultShare = LayoutAnimeResultShareBinding.bind(find(rootView, R.id.layoutAnimeResultShare));
        View blockView = find(rootView, R.id.blockView);
        TextView btnRetry = find(rootView, R.id.btnRetry);
        // rootView must be a FrameLayout or this cast throws.
        return new AnimeResultBinding((FrameLayout) rootView, imgBack, title, refresh, anchor, layoutResultModels, imageOnly, videoEffect, mediaContainer, layoutAnimeResultShare, blockView, btnRetry);
    }

    /**
     * T is inferred from the assignment, so a view of the wrong type fails with ClassCastException
     * in the caller, not here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
