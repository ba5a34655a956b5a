package nativead;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import ixvelio.app.remove.R;

/** View binding of res/layout/widget_native_ad.xml. */
public final class WidgetNativeAdBinding implements ViewBinding {
    public final NativeAdView root;
    public final MediaView adMedia;
    /**
     * Same object as root; it is not looked up by id.
     */
    public final NativeAdView adView;
    public final AppCompatButton btnAction;
    public final ImageView imvIcon;
    public final LinearLayout providerInfo;
    public final TextView tvAd;
    public final TextView tvAdvertiser;
    public final TextView tvBody;
    public final TextView tvHeadline;
    public final TextView tvPrice;
    public final TextView tvStore;

    /**
     * Parameter order follows the fields, with adMedia before adView; callers passing views by
     * position must keep it.
     */
    public WidgetNativeAdBinding(NativeAdView root, MediaView adMedia, NativeAdView adView, AppCompatButton btnAction, ImageView imvIcon, LinearLayout providerInfo, TextView tvAd, TextView tvAdvertiser, TextView tvBody, TextView tvHeadline, TextView tvPrice, TextView tvStore) {
        this.root = root;
        this.adMedia = adMedia;
        this.adView = adView;
        this.btnAction = btnAction;
        this.imvIcon = imvIcon;
        this.providerInfo = providerInfo;
        this.tvAd = tvAd;
        this.tvAdvertiser = tvAdvertiser;
        this.tvBody = tvBody;
        this.tvHeadline = tvHeadline;
        this.tvPrice = tvPrice;
        this.tvStore = tvStore;
    }

    @Override
    public NativeAdView getRoot() {
        return root;
    }

    public static WidgetNativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetNativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so bind receives the layout's root rather than the parent.
        View view = inflater.inflate(R.layout.widget_native_ad, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * All ten ids must be under rootView; no view here is optional.
     */
    public static WidgetNativeAdBinding bind(View rootView) {
        // id tracks the current lookup, so the throw names the view that was missing.
        int id = R.id.adMedia;
        MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
        // Lookups run adMedia, btnAction, imvIcon, providerInfo, tvAd, tvAdvertiser, tvBody,
        // tvHeadline, tvPrice, tvStore; the first null ends the search.
        if (adMedia != null) {
            id = R.id.btnAction;
            AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction != null) {
                id = R.id.imvIcon;
                ImageView imvIcon = ViewBindings.findChildViewById(rootView, id);
                if (imvIcon != null) {
                    id = R.id.providerInfo;
                    LinearLayout providerInfo = ViewBindings.findChildViewById(rootView, id);
                    if (providerInfo != null) {
                        id = R.id.tvAd;
                        TextView tvAd = ViewBindings.findChildViewById(rootView, id);
                        if (tvAd != null) {
                            id = R.id.tvAdvertiser;
                            TextView tvAdvertiser = ViewBindings.findChildViewById(rootView, id);
                            if (tvAdvertiser != null) {
                                id = R.id.tvBody;
                                TextView tvBody = ViewBindings.findChildViewById(rootView, id);
                                if (tvBody != null) {
                                    id = R.id.tvHeadline;
                                    TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
                                    if (tvHeadline != null) {
                                        id = R.id.tvPrice;
                                        TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
                                        if (tvPrice != null) {
                                            id = R.id.tvStore;
                                            TextView tvStore = ViewBindings.findChildViewById(rootView, id);
                                            if (tvStore != null) {
                                                // rootView fills both root and adView and must be a
                                                // NativeAdView, else ClassCastException.
                                                return new WidgetNativeAdBinding((NativeAdView) rootView, adMedia, (NativeAdView) rootView, btnAction, imvIcon, providerInfo, tvAd, tvAdvertiser, tvBody, tvHeadline, tvPrice, tvStore);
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
        // For example, with tvPrice absent, id is R.id.tvPrice here and tvStore was never looked
        // up.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
