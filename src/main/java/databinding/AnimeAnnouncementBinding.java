package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import ixvelio.app.remove.R;

/** View binding of res/layout/anime_announcement_dialog.xml. */
public final class AnimeAnnouncementBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView arrow;
    public final ConstraintLayout rootLayout;
    public final ImageButton closeButton;
    public final LottieAnimationView imageView;
    public final TextView messageView;
    public final TextView primaryButton;

    public AnimeAnnouncementBinding(ConstraintLayout root, ImageView arrow, ConstraintLayout rootLayout, ImageButton closeButton, LottieAnimationView imageView, TextView messageView, TextView primaryButton) {
        this.root = root;
        this.arrow = arrow;
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.imageView = imageView;
        this.messageView = messageView;
        this.primaryButton = primaryButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout_ attributes are dropped at inflation.
     */
    public static AnimeAnnouncementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AnimeAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the view is added by hand when
        // attachToParent is true, and true with a null parent throws.
        View view = inflater.inflate(R.layout.anime_announcement_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AnimeAnnouncementBinding bind(View rootView) {
        // id holds the id being looked up, so the exception below names the first required view
        // that is missing.
        int id = R.id.arrow;
        ImageView arrow = ViewBindings.findChildViewById(rootView, id);
        if (arrow != null) {
            id = R.id.ibClose;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = R.id.layoutImage;
                LottieAnimationView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.tvMessage;
                    TextView messageView = ViewBindings.findChildViewById(rootView, id);
                    if (messageView != null) {
                        id = R.id.vPrimary;
                        TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
                        if (primaryButton != null) {
                            // rootView is passed twice, so root and rootLayout are the same view;
                            // it must be a ConstraintLayout or the cast throws.
                            return new AnimeAnnouncementBinding((ConstraintLayout) rootView, arrow, (ConstraintLayout) rootView, closeButton, imageView, messageView, primaryButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
