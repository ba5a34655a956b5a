package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.NativeAdView;
import ixvelio.app.remove.R;

/** View binding of res/layout/picker_native_ad.xml (the image picker's ad row). */
public final class PickerNativeAdBinding implements ViewBinding {
    /**
     * The root itself is the NativeAdView, so the ad views below sit inside it.
     */
    public final NativeAdView root;
    public final TextView body;
    public final Button callToAction;
    public final Group groupContent;
    public final TextView headline;
    public final ImageView icon;

    public PickerNativeAdBinding(NativeAdView root, TextView body, Button callToAction, Group groupContent, TextView headline, ImageView icon) {
        this.root = root;
        this.body = body;
        this.callToAction = callToAction;
        this.groupContent = groupContent;
        this.headline = headline;
        this.icon = icon;
    }

    @Override
    public NativeAdView getRoot() {
        return root;
    }

    public static PickerNativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so parent only supplies layout params, then adds the view itself
     * only when asked. A true flag with a null parent throws NullPointerException.
     */
    public static PickerNativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.picker_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PickerNativeAdBinding bind(View rootView) {
        // Lookups run in field order and stop at the first null. id always holds the latest id,
        // which the exception below reports.
        int id = R.id.body;
        TextView body = ViewBindings.findChildViewById(rootView, id);
        if (body != null) {
            id = R.id.callToAction;
            Button callToAction = ViewBindings.findChildViewById(rootView, id);
            if (callToAction != null) {
                id = R.id.groupContent;
                // The Group is looked up by id like any other child and is required as well.
                Group groupContent = ViewBindings.findChildViewById(rootView, id);
                if (groupContent != null) {
                    id = R.id.headline;
                    TextView headline = ViewBindings.findChildViewById(rootView, id);
                    if (headline != null) {
                        id = R.id.icon;
                        ImageView icon = ViewBindings.findChildViewById(rootView, id);
                        if (icon != null) {
                            // Cast only after all five children are found. A root that is not a
                            // NativeAdView fails with ClassCastException.
                            return new PickerNativeAdBinding((NativeAdView) rootView, body, callToAction, groupContent, headline, icon);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
