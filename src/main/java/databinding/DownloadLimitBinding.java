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

/** View binding of res/layout/dialog_download_limit.xml. */
public final class DownloadLimitBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton btnClose;
    public final ConstraintLayout btnSubscribe;
    public final ConstraintLayout btnWatchAds;
    public final ImageView imageView;
    public final ImageView imageViewAds;
    public final View saveUsedLayout;
    public final TextView tvSaveUsedSubtitle;
    public final TextView tvSaveUsedTitle;
    public final TextView tvUpgradeButtonSubtitle;
    public final TextView tvUpgradeButtonTitle;
    public final TextView tvUpgradeToSaveMessage;
    public final TextView tvWatchAdsSubtitle;
    public final TextView tvWatchAdsTitle;

    public DownloadLimitBinding(LinearLayout root, ImageButton btnClose, ConstraintLayout btnSubscribe, ConstraintLayout btnWatchAds, ImageView imageView, ImageView imageViewAds, View saveUsedLayout, TextView tvSaveUsedSubtitle, TextView tvSaveUsedTitle, TextView tvUpgradeButtonSubtitle, TextView tvUpgradeButtonTitle, TextView tvUpgradeToSaveMessage, TextView tvWatchAdsSubtitle, TextView tvWatchAdsTitle) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnSubscribe = btnSubscribe;
        this.btnWatchAds = btnWatchAds;
        this.imageView = imageView;
        this.imageViewAds = imageViewAds;
        this.saveUsedLayout = saveUsedLayout;
        this.tvSaveUsedSubtitle = tvSaveUsedSubtitle;
        this.tvSaveUsedTitle = tvSaveUsedTitle;
        this.tvUpgradeButtonSubtitle = tvUpgradeButtonSubtitle;
        this.tvUpgradeButtonTitle = tvUpgradeButtonTitle;
        this.tvUpgradeToSaveMessage = tvUpgradeToSaveMessage;
        this.tvWatchAdsSubtitle = tvWatchAdsSubtitle;
        this.tvWatchAdsTitle = tvWatchAdsTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout_ attributes are dropped at inflation.
     */
    public static DownloadLimitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DownloadLimitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but the view is added by hand only when
        // attachToParent is true; true with a null parent throws.
        View view = inflater.inflate(R.layout.dialog_download_limit, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Thirteen views are required; each is looked up only after the one before it was found, so a
     * layout missing several reports only the first.
     */
    public static DownloadLimitBinding bind(View rootView) {
        // id is reassigned before each lookup and left alone on failure, so the exception below
        // names exactly the view that was missing.
        int id = R.id.btnClose;
        ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose != null) {
            id = R.id.btnSubscribe;
            ConstraintLayout btnSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (btnSubscribe != null) {
                id = R.id.btnWatchAds;
                ConstraintLayout btnWatchAds = ViewBindings.findChildViewById(rootView, id);
                if (btnWatchAds != null) {
                    id = R.id.imageView;
                    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = R.id.imageViewAds;
                        ImageView imageViewAds = ViewBindings.findChildViewById(rootView, id);
                        if (imageViewAds != null) {
                            id = R.id.saveUsedLayout;
                            // Bound as a plain View, so any view type under this id works.
                            View saveUsedLayout = ViewBindings.findChildViewById(rootView, id);
                            if (saveUsedLayout != null) {
                                id = R.id.tvSaveUsedSubtitle;
                                TextView tvSaveUsedSubtitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvSaveUsedSubtitle != null) {
                                    id = R.id.tvSaveUsedTitle;
                                    TextView tvSaveUsedTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSaveUsedTitle != null) {
                                        id = R.id.tvUpgradeButtonSubtitle;
                                        TextView tvUpgradeButtonSubtitle = ViewBindings.findChildViewById(rootView, id);
                                        if (tvUpgradeButtonSubtitle != null) {
                                            id = R.id.tvUpgradeButtonTitle;
                                            TextView tvUpgradeButtonTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (tvUpgradeButtonTitle != null) {
                                                id = R.id.tvUpgradeToSaveMessage;
                                                TextView tvUpgradeToSaveMessage = ViewBindings.findChildViewById(rootView, id);
                                                if (tvUpgradeToSaveMessage != null) {
                                                    id = R.id.tvWatchAdsSubtitle;
                                                    TextView tvWatchAdsSubtitle = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvWatchAdsSubtitle != null) {
                                                        id = R.id.tvWatchAdsTitle;
                                                        TextView tvWatchAdsTitle = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvWatchAdsTitle != null) {
                                                            // The root must be a LinearLayout, unlike
                                                            // btnSubscribe and btnWatchAds, which are
                                                            // ConstraintLayouts, or this cast throws.
                                                            return new DownloadLimitBinding((LinearLayout) rootView, btnClose, btnSubscribe, btnWatchAds, imageView, imageViewAds, saveUsedLayout, tvSaveUsedSubtitle, tvSaveUsedTitle, tvUpgradeButtonSubtitle, tvUpgradeButtonTitle, tvUpgradeToSaveMessage, tvWatchAdsSubtitle, tvWatchAdsTitle);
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
        }
        // Reached only through a null lookup; the message carries the resource name of id in
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
