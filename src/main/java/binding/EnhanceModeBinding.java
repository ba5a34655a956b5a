package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/action_select_enhance_mode_dialog.xml (EnhanceModeSheet). */
public final class EnhanceModeBinding implements ViewBinding {
    public final ScrollView root;
    public final ImageButton ibClose;
    public final AppCompatImageView ivSelectedImage;
    public final LinearLayout layoutFree;
    public final ConstraintLayout layoutPro;
    public final TextView tvProSubtitle;
    public final TextView tvProTitle;

    public EnhanceModeBinding(ScrollView root, ImageButton ibClose, AppCompatImageView ivSelectedImage, LinearLayout layoutFree, ConstraintLayout layoutPro, TextView tvProSubtitle, TextView tvProTitle) {
        this.root = root;
        this.ibClose = ibClose;
        this.ivSelectedImage = ivSelectedImage;
        this.layoutFree = layoutFree;
        this.layoutPro = layoutPro;
        this.tvProSubtitle = tvProSubtitle;
        this.tvProTitle = tvProTitle;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Passes a null parent, so the ScrollView root's own layout_ attributes are not applied.
     */
    public static EnhanceModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent is used only for layout params at inflation; the explicit addView runs only when
     * attachToParent is true, and a null parent with true throws.
     */
    public static EnhanceModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.action_select_enhance_mode_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Six required views, looked up from ibClose to tvProTitle. Each failed check leaves id on
     * that view, so the message names the first one absent, not the last.
     */
    public static EnhanceModeBinding bind(View rootView) {
        int id = R.id.ibClose;
        ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
        if (ibClose != null) {
            id = R.id.ivSelectedImage;
            AppCompatImageView ivSelectedImage = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedImage != null) {
                id = R.id.layoutFree;
                LinearLayout layoutFree = ViewBindings.findChildViewById(rootView, id);
                if (layoutFree != null) {
                    id = R.id.layoutPro;
                    ConstraintLayout layoutPro = ViewBindings.findChildViewById(rootView, id);
                    if (layoutPro != null) {
                        id = R.id.tvProSubtitle;
                        TextView tvProSubtitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvProSubtitle != null) {
                            id = R.id.tvProTitle;
                            TextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvProTitle != null) {
                                // The root is cast to ScrollView, so bind only accepts this
                                // layout's own root view.
                                return new EnhanceModeBinding((ScrollView) rootView, ibClose, ivSelectedImage, layoutFree, layoutPro, tvProSubtitle, tvProTitle);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
