package nativead;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.NativeAdView;
import ixvelio.app.remove.R;

/** View binding of res/layout/widget_mini_native_ad.xml. */
public final class WidgetMiniNativeAdBinding implements ViewBinding {
    public final NativeAdView root;
    /**
     * Same object as root: bind passes the root view for both.
     */
    public final NativeAdView adView;
    public final AppCompatButton btnAction;
    public final ImageView imvIcon;
    public final TextView tvAd;
    public final TextView tvBody;
    public final TextView tvHeadline;

    public WidgetMiniNativeAdBinding(NativeAdView root, NativeAdView adView, AppCompatButton btnAction, ImageView imvIcon, TextView tvAd, TextView tvBody, TextView tvHeadline) {
        this.root = root;
        this.adView = adView;
        this.btnAction = btnAction;
        this.imvIcon = imvIcon;
        this.tvAd = tvAd;
        this.tvBody = tvBody;
        this.tvHeadline = tvHeadline;
    }

    @Override
    public NativeAdView getRoot() {
        return root;
    }

    public static WidgetMiniNativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetMiniNativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout root; a null parent with attachToParent true
        // throws below.
        View view = inflater.inflate(R.layout.widget_mini_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static WidgetMiniNativeAdBinding bind(View rootView) {
        // id always holds the id being looked up, so the throw names the first missing view.
        int id = R.id.btnAction;
        AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
        // Lookups run btnAction, imvIcon, tvAd, tvBody, tvHeadline and stop at the first null.
        if (btnAction != null) {
            id = R.id.imvIcon;
            ImageView imvIcon = ViewBindings.findChildViewById(rootView, id);
            if (imvIcon != null) {
                id = R.id.tvAd;
                TextView tvAd = ViewBindings.findChildViewById(rootView, id);
                if (tvAd != null) {
                    id = R.id.tvBody;
                    TextView tvBody = ViewBindings.findChildViewById(rootView, id);
                    if (tvBody != null) {
                        id = R.id.tvHeadline;
                        TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
                        if (tvHeadline != null) {
                            // rootView must be a NativeAdView, else ClassCastException; adView is
                            // not searched for by id.
                            return new WidgetMiniNativeAdBinding((NativeAdView) rootView, (NativeAdView) rootView, btnAction, imvIcon, tvAd, tvBody, tvHeadline);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; with tvAd absent the message names tvAd and
        // later views are never checked.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
