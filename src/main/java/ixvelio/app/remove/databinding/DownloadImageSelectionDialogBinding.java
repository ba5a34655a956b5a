package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/** View binding of res/layout/download_image_selection_dialog.xml (DownloadImageSelectionFragment). */
public final class DownloadImageSelectionDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton ibClose;
    public final ImageView ivProBadge;
    public final TextView textBestQuality;
    public final TextView textHighQuality;
    public final TextView tvSale;
    public final View vBestQuality;
    public final View vHighQuality;
    public final View vStandardQuality;

    public DownloadImageSelectionDialogBinding(ConstraintLayout root, ImageButton ibClose, ImageView ivProBadge,
            TextView textBestQuality, TextView textHighQuality, TextView tvSale, View vBestQuality,
            View vHighQuality, View vStandardQuality) {
        this.root = root;
        this.ibClose = ibClose;
        this.ivProBadge = ivProBadge;
        this.textBestQuality = textBestQuality;
        this.textHighQuality = textHighQuality;
        this.tvSale = tvSale;
        this.vBestQuality = vBestQuality;
        this.vHighQuality = vHighQuality;
        this.vStandardQuality = vStandardQuality;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DownloadImageSelectionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DownloadImageSelectionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout root comes back rather than the parent. A null
        // parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.download_image_selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DownloadImageSelectionDialogBinding bind(View rootView) {
        // The arguments are evaluated left to right, with the root cast first. The first missing
        // view, in this order, is the one reported.
        return new DownloadImageSelectionDialogBinding((ConstraintLayout) rootView, find(rootView, R.id.ibClose),
                find(rootView, R.id.ivProBadge), find(rootView, R.id.textBestQuality),
                find(rootView, R.id.textHighQuality), find(rootView, R.id.tvSale), find(rootView, R.id.vBestQuality),
                find(rootView, R.id.vHighQuality), find(rootView, R.id.vStandardQuality));
    }

    /**
     * T is inferred from the target parameter. A view of the wrong type isn't caught here but
     * fails at the call site with ClassCastException.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
