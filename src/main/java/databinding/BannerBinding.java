package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.RotationFloatingActionButton;

/** View binding of res/layout/tutorial_add_photo.xml: Home's add-photo tutorial. */
public final class BannerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnTutorialAction;
    public final FrameLayout layoutHighlight;
    public final ImageView line;
    public final RotationFloatingActionButton tutorialAddPhoto;
    public final TextView tvGuideline;

    public BannerBinding(ConstraintLayout root, Button btnTutorialAction, FrameLayout layoutHighlight, ImageView line, RotationFloatingActionButton tutorialAddPhoto, TextView tvGuideline) {
        this.root = root;
        this.btnTutorialAction = btnTutorialAction;
        this.layoutHighlight = layoutHighlight;
        this.line = line;
        this.tutorialAddPhoto = tutorialAddPhoto;
        this.tvGuideline = tvGuideline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout_ attributes are dropped at inflation.
     */
    public static BannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but the view is added by hand only when
        // attachToParent is true; true with a null parent throws.
        View view = inflater.inflate(R.layout.tutorial_add_photo, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * All five views are required; findChildViewById searches below rootView, not rootView itself.
     */
    public static BannerBinding bind(View rootView) {
        // id tracks the view being looked up, so the exception below names the first missing one.
        int id = R.id.btnTutorialAction;
        Button btnTutorialAction = ViewBindings.findChildViewById(rootView, id);
        if (btnTutorialAction != null) {
            id = R.id.layoutHighlight;
            FrameLayout layoutHighlight = ViewBindings.findChildViewById(rootView, id);
            if (layoutHighlight != null) {
                id = R.id.line;
                ImageView line = ViewBindings.findChildViewById(rootView, id);
                if (line != null) {
                    id = R.id.tutorialAddPhoto;
                    RotationFloatingActionButton tutorialAddPhoto = ViewBindings.findChildViewById(rootView, id);
                    if (tutorialAddPhoto != null) {
                        id = R.id.tvGuideline;
                        TextView tvGuideline = ViewBindings.findChildViewById(rootView, id);
                        if (tvGuideline != null) {
                            // rootView must be a ConstraintLayout or the cast throws.
                            return new BannerBinding((ConstraintLayout) rootView, btnTutorialAction, layoutHighlight, line, tutorialAddPhoto, tvGuideline);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
