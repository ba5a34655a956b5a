package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/dialog_share.xml. */
public final class DialogShareBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton btnClose;
    public final LinearLayout btnExit;
    public final LinearLayout btnShare;
    public final ImageView ivShareImage;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvShareBody;
    public final TextView tvShareTitle;

    public DialogShareBinding(ConstraintLayout root, ImageButton btnClose, LinearLayout btnExit, LinearLayout btnShare, ImageView ivShareImage, TextView tvCancel, TextView tvConfirm, TextView tvShareBody, TextView tvShareTitle) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnExit = btnExit;
        this.btnShare = btnShare;
        this.ivShareImage = ivShareImage;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvShareBody = tvShareBody;
        this.tvShareTitle = tvShareTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout_ attributes are dropped at inflation.
     */
    public static DialogShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but the view is added by hand only when
        // attachToParent is true; true with a null parent throws.
        View view = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Eight views are required and checked in this order; the first missing one stops the lookup,
     * so later gaps go unreported.
     */
    public static DialogShareBinding bind(View rootView) {
        // id is set before each lookup and left as is on failure, so the exception names the
        // missing view rather than the last one declared.
        int id = R.id.btnClose;
        ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose != null) {
            id = R.id.btnExit;
            LinearLayout btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit != null) {
                id = R.id.btnShare;
                LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
                if (btnShare != null) {
                    id = R.id.ivShareImage;
                    ImageView ivShareImage = ViewBindings.findChildViewById(rootView, id);
                    if (ivShareImage != null) {
                        id = R.id.tvCancel;
                        TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
                        if (tvCancel != null) {
                            id = R.id.tvConfirm;
                            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
                            if (tvConfirm != null) {
                                id = R.id.tvShareBody;
                                TextView tvShareBody = ViewBindings.findChildViewById(rootView, id);
                                if (tvShareBody != null) {
                                    id = R.id.tvShareTitle;
                                    TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (tvShareTitle != null) {
                                        // rootView must be a ConstraintLayout or the cast throws.
                                        return new DialogShareBinding((ConstraintLayout) rootView, btnClose, btnExit, btnShare, ivShareImage, tvCancel, tvConfirm, tvShareBody, tvShareTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
