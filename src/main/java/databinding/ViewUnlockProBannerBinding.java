package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/** View binding of res/layout/view_unlock_pro_banner.xml (a merge layout). */
public final class ViewUnlockProBannerBinding implements ViewBinding {
    /**
     * The parent the merge layout was inflated into, not a view of the layout itself.
     */
    private final View rootView;
    public final FrameLayout bottomView;
    public final ImageView ivIcon;
    public final AppCompatImageView ivUnlockProBanner;
    public final TextView tvBody;
    public final TextView tvSale;
    public final TextView tvTitle;

    public ViewUnlockProBannerBinding(View rootView, FrameLayout bottomView, ImageView ivIcon,
            AppCompatImageView ivUnlockProBanner, TextView tvBody, TextView tvSale, TextView tvTitle) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.ivIcon = ivIcon;
        this.ivUnlockProBanner = ivUnlockProBanner;
        this.tvBody = tvBody;
        this.tvSale = tvSale;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A merge layout has no root of its own, so it must be inflated into and attached to a parent.
     * That is why parent is required and there is no attach flag.
     */
    public static ViewUnlockProBannerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_unlock_pro_banner, parent);
        // The merged views are now children of parent, so the binding is built on parent.
        return bind(parent);
    }

    /**
     * id is updated before each lookup, so the final throw names the first view that was not
     * found.
     */
    public static ViewUnlockProBannerBinding bind(View rootView) {
        int id = R.id.bottom_view;
        FrameLayout bottomView = ViewBindings.findChildViewById(rootView, id);
        if (bottomView != null) {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon != null) {
                id = R.id.ivUnlockProBanner;
                AppCompatImageView ivUnlockProBanner = ViewBindings.findChildViewById(rootView, id);
                if (ivUnlockProBanner != null) {
                    id = R.id.tvBody;
                    TextView tvBody = ViewBindings.findChildViewById(rootView, id);
                    if (tvBody != null) {
                        id = R.id.tvSale;
                        TextView tvSale = ViewBindings.findChildViewById(rootView, id);
                        if (tvSale != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                return new ViewUnlockProBannerBinding(rootView, bottomView, ivIcon,
                                        ivUnlockProBanner, tvBody, tvSale, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
