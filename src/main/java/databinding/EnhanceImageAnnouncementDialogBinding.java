package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/enhance_image_announcement_dialog.xml. */
public final class EnhanceImageAnnouncementDialogBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind casts the layout's top view to ConstraintLayout, so a root
     * of another type fails there with ClassCastException rather than the missing-view error.
     */
    public final ConstraintLayout root;
    public final ImageButton ibClose;
    public final ImageView ivAfter;
    public final ImageView ivBefore;
    public final ImageView ivThumb;
    public final LinearLayout layoutImage;
    public final TextView tvMessage;
    public final AppCompatButton vPrimary;

    /**
     * Stores the views as given and checks none of them. Only bind guarantees that every field is
     * non-null.
     */
    public EnhanceImageAnnouncementDialogBinding(ConstraintLayout root, ImageButton ibClose, ImageView ivAfter, ImageView ivBefore, ImageView ivThumb, LinearLayout layoutImage, TextView tvMessage, AppCompatButton vPrimary) {
        this.root = root;
        this.ibClose = ibClose;
        this.ivAfter = ivAfter;
        this.ivBefore = ivBefore;
        this.ivThumb = ivThumb;
        this.layoutImage = layoutImage;
        this.tvMessage = tvMessage;
        this.vPrimary = vPrimary;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the layout's top view gets no parent-derived layout params and is left
     * detached.
     */
    public static EnhanceImageAnnouncementDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EnhanceImageAnnouncementDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, even when attaching. That way the returned view is the
        // layout root, not parent, which is what bind needs. When attachToParent is true, parent
        // must be non-null or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.enhance_image_announcement_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EnhanceImageAnnouncementDialogBinding bind(View rootView) {
        // id is set before each lookup, so on failure it holds the first missing view in this
        // order: ibClose, ivAfter, ivBefore, ivThumb, layoutImage, tvMessage, vPrimary.
        int id = R.id.ibClose;
        ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
        if (ibClose != null) {
            id = R.id.ivAfter;
            ImageView ivAfter = ViewBindings.findChildViewById(rootView, id);
            if (ivAfter != null) {
                id = R.id.ivBefore;
                ImageView ivBefore = ViewBindings.findChildViewById(rootView, id);
                if (ivBefore != null) {
                    id = R.id.ivThumb;
                    ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
                    if (ivThumb != null) {
                        id = R.id.layoutImage;
                        LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
                        if (layoutImage != null) {
                            id = R.id.tvMessage;
                            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
                            if (tvMessage != null) {
                                id = R.id.vPrimary;
                                AppCompatButton vPrimary = ViewBindings.findChildViewById(rootView, id);
                                if (vPrimary != null) {
                                    return new EnhanceImageAnnouncementDialogBinding((ConstraintLayout) rootView, ibClose, ivAfter, ivBefore, ivThumb, layoutImage, tvMessage, vPrimary);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of that
        // id, and the views found before it are dropped.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
