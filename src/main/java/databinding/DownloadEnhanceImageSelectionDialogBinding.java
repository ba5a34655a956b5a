package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/download_enhance_image_selection_dialog.xml (EnhanceImageSelectionDialog). */
public final class DownloadEnhanceImageSelectionDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvSale;
    public final LinearLayout vFree;
    public final LinearLayout vPro;

    public DownloadEnhanceImageSelectionDialogBinding(LinearLayout root, TextView tvSale, LinearLayout vFree, LinearLayout vPro) {
        this.root = root;
        this.tvSale = tvSale;
        this.vFree = vFree;
        this.vPro = vPro;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout_ attributes are dropped at inflation.
     */
    public static DownloadEnhanceImageSelectionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DownloadEnhanceImageSelectionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params here; attachToParent true with a null parent throws.
        View view = inflater.inflate(R.layout.download_enhance_image_selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DownloadEnhanceImageSelectionDialogBinding bind(View rootView) {
        // id tracks the current lookup, so the exception names the first of the three views that
        // is missing.
        int id = R.id.tvSale;
        TextView tvSale = ViewBindings.findChildViewById(rootView, id);
        if (tvSale != null) {
            id = R.id.vFree;
            LinearLayout vFree = ViewBindings.findChildViewById(rootView, id);
            if (vFree != null) {
                id = R.id.vPro;
                LinearLayout vPro = ViewBindings.findChildViewById(rootView, id);
                if (vPro != null) {
                    // rootView must be a LinearLayout or the cast throws.
                    return new DownloadEnhanceImageSelectionDialogBinding((LinearLayout) rootView, tvSale, vFree, vPro);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
