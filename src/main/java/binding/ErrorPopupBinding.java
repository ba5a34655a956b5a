package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/error_popup.xml. */
public final class ErrorPopupBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgMain;
    public final TextView tvContent;
    public final TextView tvTitle;
    public final LinearLayout vGoSetting;

    public ErrorPopupBinding(ConstraintLayout root, ImageView imgMain, TextView tvContent, TextView tvTitle, LinearLayout vGoSetting) {
        this.root = root;
        this.imgMain = imgMain;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vGoSetting = vGoSetting;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ErrorPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so the ConstraintLayout root gets params from parent, then attaches
     * manually only on request; true with a null parent fails at addView.
     */
    public static ErrorPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.error_popup, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Order imgMain, tvContent, tvTitle, vGoSetting decides which id is reported when several are
     * missing.
     */
    public static ErrorPopupBinding bind(View rootView) {
        int id = R.id.imgMain;
        ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
        if (imgMain != null) {
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent != null) {
                id = R.id.tvTitle;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    id = R.id.vGoSetting;
                    LinearLayout vGoSetting = ViewBindings.findChildViewById(rootView, id);
                    if (vGoSetting != null) {
                        // Cast requires the root to be a ConstraintLayout.
                        return new ErrorPopupBinding((ConstraintLayout) rootView, imgMain, tvContent, tvTitle, vGoSetting);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
