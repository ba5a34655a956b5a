package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.UnlockProBannerView;

/** View binding of res/layout/activity_setting.xml. */
public final class SettingBinding implements ViewBinding {
    /**
     * Private, unlike the view fields; it is reached only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final UnlockProBannerView bannerUnlockPro;
    public final View dividerWaterMark;
    public final ImageButton ibBack;
    public final LinearLayout layoutFaq;
    public final LinearLayout layoutFeedback;
    public final LinearLayout layoutPremiumPlan;
    public final LinearLayout layoutRate;
    public final LinearLayout layoutShare;
    public final LinearLayout layoutToS;
    public final LinearLayout layoutWatermark;
    public final SwitchMaterial switchWatermark;
    public final Toolbar toolbar;
    public final TextView tvAppVersion;
    public final TextView tvProTitle;

    /**
     * The constructor checks nothing for null; bind is the path that guarantees all fourteen child
     * views are present.
     */
    public SettingBinding(ConstraintLayout rootView, UnlockProBannerView bannerUnlockPro, View dividerWaterMark,
            ImageButton ibBack, LinearLayout layoutFaq, LinearLayout layoutFeedback, LinearLayout layoutPremiumPlan,
            LinearLayout layoutRate, LinearLayout layoutShare, LinearLayout layoutToS, LinearLayout layoutWatermark,
            SwitchMaterial switchWatermark, Toolbar toolbar, TextView tvAppVersion, TextView tvProTitle) {
        this.rootView = rootView;
        this.bannerUnlockPro = bannerUnlockPro;
        this.dividerWaterMark = dividerWaterMark;
        this.ibBack = ibBack;
        this.layoutFaq = layoutFaq;
        this.layoutFeedback = layoutFeedback;
        this.layoutPremiumPlan = layoutPremiumPlan;
        this.layoutRate = layoutRate;
        this.layoutShare = layoutShare;
        this.layoutToS = layoutToS;
        this.layoutWatermark = layoutWatermark;
        this.switchWatermark = switchWatermark;
        this.toolbar = toolbar;
        this.tvAppVersion = tvAppVersion;
        this.tvProTitle = tvProTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false so parent only supplies layout params, then adds the view
     * itself only when asked. Passing true with a null parent throws NullPointerException at
     * addView.
     */
    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Thirteen lookups run in field order, and each nested check stops at the first null.
     */
    public static SettingBinding bind(View rootView) {
        // id is reassigned before every lookup, so when one returns null, id still holds that
        // view's id for the message at the end.
        int id = R.id.bannerUnlockPro;
        // The type comes from the assignment. If the view with this id is not an
        // UnlockProBannerView, this throws ClassCastException, not the missing-view exception.
        UnlockProBannerView bannerUnlockPro = ViewBindings.findChildViewById(rootView, id);
        if (bannerUnlockPro != null) {
            id = R.id.dividerWaterMark;
            View dividerWaterMark = ViewBindings.findChildViewById(rootView, id);
            if (dividerWaterMark != null) {
                id = R.id.ibBack;
                ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
                if (ibBack != null) {
                    id = R.id.layoutFaq;
                    LinearLayout layoutFaq = ViewBindings.findChildViewById(rootView, id);
                    if (layoutFaq != null) {
                        id = R.id.layoutFeedback;
                        LinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
                        if (layoutFeedback != null) {
                            id = R.id.layoutPremiumPlan;
                            LinearLayout layoutPremiumPlan = ViewBindings.findChildViewById(rootView, id);
                            if (layoutPremiumPlan != null) {
                                id = R.id.layoutRate;
                                LinearLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
                                if (layoutRate != null) {
                                    id = R.id.layoutShare;
                                    LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
                                    if (layoutShare != null) {
                                        id = R.id.layoutToS;
                                        LinearLayout layoutToS = ViewBindings.findChildViewById(rootView, id);
                                        if (layoutToS != null) {
                                            id = R.id.layoutWatermark;
                                            LinearLayout layoutWatermark = ViewBindings.findChildViewById(rootView, id);
                                            if (layoutWatermark != null) {
                                                id = R.id.switchWatermark;
                                                SwitchMaterial switchWatermark = ViewBindings.findChildViewById(rootView, id);
                                                if (switchWatermark != null) {
                                                    id = R.id.toolbar;
                                                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                    if (toolbar != null) {
                                                        id = R.id.tvAppVersion;
                                                        TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvAppVersion != null) {
                                                            id = R.id.tvProTitle;
                                                            TextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvProTitle != null) {
                                                                // The root is cast only after every child was found,
                                                                // so a missing child is reported before a root that
                                                                // is not a ConstraintLayout.
                                                                return new SettingBinding((ConstraintLayout) rootView,
                                                                        bannerUnlockPro, dividerWaterMark, ibBack, layoutFaq,
                                                                        layoutFeedback, layoutPremiumPlan, layoutRate, layoutShare,
                                                                        layoutToS, layoutWatermark, switchWatermark, toolbar,
                                                                        tvAppVersion, tvProTitle);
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
        }
        // Reached only from a failed lookup. getResourceName turns the numeric id back into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
