/*
 * Wraps a layout whose root is a Google Mobile Ads NativeAdView, looks up its five required
 * children and builds a binding from them. The headline, body, call-to-action and icon views are
 * then registered with the ad view so that a native ad set on it can place its assets there. The
 * ad label is bound but not registered.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import nativead.WidgetMiniNativeAdBinding;

import ixvelio.app.remove.R;

public final class MiniNativeAdView extends FrameLayout {
    public WidgetMiniNativeAdBinding binding;

    public MiniNativeAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The layout is inflated without attaching and then added by hand. The cast below requires
        // the layout root to be a NativeAdView, and throws ClassCastException otherwise.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_mini_native_ad, this, false);
        addView(view);
        NativeAdView adView = (NativeAdView) view;
        // missingId is advanced before each lookup, so the exception names the first absent child
        // in the order btnAction, imvIcon, tvAd, tvBody, tvHeadline.
        int missingId = R.id.btnAction;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btnAction);
        if (button != null) {
            missingId = R.id.imvIcon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.imvIcon);
            if (iconView != null) {
                missingId = R.id.tvAd;
                TextView adLabelView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAd);
                if (adLabelView != null) {
                    missingId = R.id.tvBody;
                    TextView bodyView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBody);
                    if (bodyView != null) {
                        missingId = R.id.tvHeadline;
                        TextView headlineView = (TextView) ViewBindings.findChildViewById(view, R.id.tvHeadline);
                        if (headlineView != null) {
                            // The inflated root is passed as both leading arguments.
                            binding = new WidgetMiniNativeAdBinding(adView, adView, button, iconView, adLabelView, bodyView, headlineView);
                            // These registrations happen only after every lookup has succeeded, so
                            // none of them receives null.
                            adView.setHeadlineView(binding.tvHeadline);
                            adView.setBodyView(binding.tvBody);
                            adView.setCallToActionView(binding.btnAction);
                            adView.setIconView(binding.imvIcon);
                            return;
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; the missing child's resource name is
        // looked up for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
