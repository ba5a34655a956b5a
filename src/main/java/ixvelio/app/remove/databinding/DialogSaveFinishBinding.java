package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.MiniNativeAdView;

/** View binding of res/layout/dialog_save_finish.xml. */
public final class DialogSaveFinishBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton btnClose;
    public final ImageButton btnHome;
    public final LinearLayout contentLayout;
    public final ImageView imgResult;
    public final MiniNativeAdView miniNativeAd;
    public final EpoxyRecyclerView rvServices;
    public final View statusBar;
    public final TextView tvOutputSize;
    public final TextView tvShare;
    public final TextView unlockPro;
    public final TextView vNew;
    public final View viewDivider;

    public DialogSaveFinishBinding(LinearLayout root, ImageButton btnClose, ImageButton btnHome, LinearLayout contentLayout, ImageView imgResult, MiniNativeAdView miniNativeAd, EpoxyRecyclerView rvServices, View statusBar, TextView tvOutputSize, TextView tvShare, TextView unlockPro, TextView vNew, View viewDivider) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnHome = btnHome;
        this.contentLayout = contentLayout;
        this.imgResult = imgResult;
        this.miniNativeAd = miniNativeAd;
        this.rvServices = rvServices;
        this.statusBar = statusBar;
        this.tvOutputSize = tvOutputSize;
        this.tvShare = tvShare;
        this.unlockPro = unlockPro;
        this.vNew = vNew;
        this.viewDivider = viewDivider;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With a null parent, the layout_ attributes of the XML root are not turned into layout
     * params.
     */
    public static DialogSaveFinishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSaveFinishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout root comes back rather than the parent. It is added
        // by hand only when asked, so bind always gets the layout root.
        View view = inflater.inflate(R.layout.dialog_save_finish, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogSaveFinishBinding bind(View rootView) {
        // Views are looked up in a fixed order, and the first missing one ends the chain. id keeps
        // that view's id for the error message below. A new view must be added both here and to
        // the constructor.
        int id = R.id.btnClose;
        ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose != null) {
            id = R.id.btnHome;
            ImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome != null) {
                id = R.id.contentLayout;
                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = R.id.imgResult;
                    ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
                    if (imgResult != null) {
                        id = R.id.miniNativeAd;
                        MiniNativeAdView miniNativeAd = ViewBindings.findChildViewById(rootView, id);
                        if (miniNativeAd != null) {
                            id = R.id.rvServices;
                            EpoxyRecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
                            if (rvServices != null) {
                                id = R.id.statusBar;
                                View statusBar = ViewBindings.findChildViewById(rootView, id);
                                if (statusBar != null) {
                                    id = R.id.tvOutputSize;
                                    TextView tvOutputSize = ViewBindings.findChildViewById(rootView, id);
                                    if (tvOutputSize != null) {
                                        id = R.id.tvShare;
                                        TextView tvShare = ViewBindings.findChildViewById(rootView, id);
                                        if (tvShare != null) {
                                            id = R.id.unlockPro;
                                            TextView unlockPro = ViewBindings.findChildViewById(rootView, id);
                                            if (unlockPro != null) {
                                                id = R.id.vNew;
                                                TextView vNew = ViewBindings.findChildViewById(rootView, id);
                                                if (vNew != null) {
                                                    id = R.id.viewDivider;
                                                    View viewDivider = ViewBindings.findChildViewById(rootView, id);
                                                    if (viewDivider != null) {
                                                        // The cast requires the layout's root to be a
                                                        // LinearLayout. Calling bind on any other view
                                                        // throws ClassCastException.
                                                        return new DialogSaveFinishBinding((LinearLayout) rootView, btnClose, btnHome, contentLayout, imgResult, miniNativeAd, rvServices, statusBar, tvOutputSize, tvShare, unlockPro, vNew, viewDivider);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName gives the id in
        // package:type/name form, so the message names the missing view.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
