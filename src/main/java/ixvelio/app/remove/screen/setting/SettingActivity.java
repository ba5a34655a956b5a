/*
 * Builds the settings screen in onCreate: the layout is inflated, each required child view is
 * looked up into a SettingBinding, and a missing view aborts with an exception naming it. With the
 * binding set, the activity starts the premium-state and discount observers, attaches click
 * handlers to the rate, share, watermark, terms, FAQ, feedback and back rows, and fills in
 * watermark visibility, the switch state and the version text. The watermark row, and its divider
 * with it, shows only when remote config enables watermarks and the user is not pro. Screen launch
 * and back presses are logged to Firebase Analytics.
 */
package ixvelio.app.remove.screen.setting;

import app.player.controls.ToolbarClickListener;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.dialogs.BaseActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import databinding.SettingBinding;

import app.util.ActivityExt;
import app.util.MediaUtilsKt;

import com.google.firebase.ktx.Firebase;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.remove.dialog.ActionClickListener3;
import app.remove.dialog.ActionClickListener4;
import app.remove.dialog.ScreenActionClickListener;
import app.remove.dialog.OptionClickListener;
import app.remove.dialog.SwitchClickListener;

import app.remove.listener.NavigationClickListener;

import app.util.PremiumStatus;

import app.media3.RemoteConfigRepository;

import kotlin.jvm.internal.Intrinsics;

import app.setting.premium.DiscountObserver;
import app.setting.premium.PremiumStateObserver;
import app.setting.premium.WatermarkToggleListener;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.customview.UnlockProBannerView;
import ixvelio.app.remove.data.FetchConfig;

import kotlin.Lazy;

import androidx.viewbinding.ViewBindings;

public final class SettingActivity extends BaseActivity {
    public static final int $stable;
    /**
     * Set once in onCreate; every later read goes through a null check that throws an
     * uninitialized-property exception, so it must not be read before onCreate assigns it.
     */
    public SettingBinding binding;

    /**
     * Resolves the BitmapRequestTask view model through DependencyFactory on first access only,
     * under a lock, with no qualifier and no parameter callback.
     */
    public final Lazy settingsService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyFactory(this, null, null));

    static {
        $stable = 0;
    }

    @Override
    public void onBackPressed() {
        // Logs before delegating, so the event is recorded whatever the dispatcher's callbacks
        // then do with the press; the bundle carries no parameters.
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SETTING_CLICK_BACK", bundle);
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * The suppressions cover lint checks for hardware identifiers and for concatenated text in
     * setText, the latter applying to the version line.
     */
    @SuppressLint({"HardwareIds", "SetTextI18n"})
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached; setContentView attaches it once the binding is
        // complete.
        View rootView = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        SettingBinding inflate = null;
        // Looks up every view of the layout; the first missing one is reported below.
        int missingId = R.id.bannerUnlockPro;
        UnlockProBannerView bannerUnlockPro = (UnlockProBannerView) ViewBindings.findChildViewById(rootView, R.id.bannerUnlockPro);
        if (bannerUnlockPro != null) {
            // missingId is moved to each id just before its lookup, so when a lookup returns null
            // it still holds that view's id; a missing ibBack, for example, leaves it at
            // R.id.ibBack and skips all later lookups.
            missingId = R.id.dividerWaterMark;
            View dividerWaterMark = ViewBindings.findChildViewById(rootView, R.id.dividerWaterMark);
            if (dividerWaterMark != null) {
                missingId = R.id.ibBack;
                ImageButton ibBack = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.ibBack);
                if (ibBack != null) {
                    missingId = R.id.layoutFaq;
                    LinearLayout layoutFaq = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutFaq);
                    if (layoutFaq != null) {
                        missingId = R.id.layoutFeedback;
                        LinearLayout layoutFeedback = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutFeedback);
                        if (layoutFeedback != null) {
                            missingId = R.id.layoutPremiumPlan;
                            LinearLayout layoutPremiumPlan = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutPremiumPlan);
                            if (layoutPremiumPlan != null) {
                                missingId = R.id.layoutRate;
                                LinearLayout layoutRate = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutRate);
                                if (layoutRate != null) {
                                    missingId = R.id.layoutShare;
                                    LinearLayout layoutShare = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutShare);
                                    if (layoutShare != null) {
                                        missingId = R.id.layoutToS;
                                        LinearLayout layoutToS = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutToS);
                                        if (layoutToS != null) {
                                            missingId = R.id.layoutWatermark;
                                            LinearLayout layoutWatermark = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutWatermark);
                                            if (layoutWatermark != null) {
                                                missingId = R.id.switchWatermark;
                                                SwitchMaterial switchWatermark = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.switchWatermark);
                                                if (switchWatermark != null) {
                                                    missingId = R.id.toolbar;
                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                    if (toolbar != null) {
                                                        missingId = R.id.tvAppVersion;
                                                        TextView tvAppVersion = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAppVersion);
                                                        if (tvAppVersion != null) {
                                                            missingId = R.id.tvProTitle;
                                                            TextView tvProTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvProTitle);
                                                            if (tvProTitle != null) {
                                                                // Reached only when all fourteen child views exist;
                                                                // the root itself is cast to ConstraintLayout, so a
                                                                // root of another type would throw
                                                                // ClassCastException here.
                                                                inflate = new SettingBinding((ConstraintLayout) rootView, bannerUnlockPro,
                                                                        dividerWaterMark, ibBack, layoutFaq, layoutFeedback,
                                                                        layoutPremiumPlan, layoutRate, layoutShare, layoutToS,
                                                                        layoutWatermark, switchWatermark, toolbar, tvAppVersion,
                                                                        tvProTitle);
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
        if (inflate == null) {
            // getResourceName gives the full package:type/entry name of the first missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
        // Assigned before setContentView and before anything below reads binding.
        this.binding = inflate;
        setContentView(rootView);
        // Runs in the lifecycle scope, so the coroutine is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PremiumStateObserver(this, null));
        // The discount observer goes to the ActivityExt helper rather than straight into the
        // lifecycle scope as the premium observer does.
        ActivityExt.launchRepeatedOnActivityStarted(this, new DiscountObserver(this, null));
        SettingBinding rateBinding = this.binding;
        SettingBinding backBinding = null;
        // Kotlin's late-init check: the helper throws, so the null assignment after it is never
        // reached and execution continues only with a non-null binding; each read below repeats
        // this pattern.
        if (rateBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            rateBinding = null;
        }
        // Each click listener is constructed with this activity and an integer; what the integer
        // selects is decided inside the listener class.
        rateBinding.layoutRate.setOnClickListener(new ScreenActionClickListener(this, 4));
        SettingBinding shareBinding = this.binding;
        if (shareBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            shareBinding = null;
        }
        shareBinding.layoutShare.setOnClickListener(new ActionClickListener3(this, 4));
        SettingBinding watermarkBinding = this.binding;
        if (watermarkBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            watermarkBinding = null;
        }
        View view = watermarkBinding.layoutWatermark;
        // checkNotNullExpressionValue throws with the given expression text if the view is null.
        Intrinsics.checkNotNullExpressionValue(view, "binding.layoutWatermark");
        // With a null config, null is passed to orFalse in place of the enable flag.
        FetchConfig config = RemoteConfigRepository.INSTANCE.getFetchConfig();
        // Defaults used when the row turns out hidden: divider 8, which is View.GONE.
        boolean watermarkVisible = false;
        int dividerVisibility = 8;
        // 0 is View.VISIBLE and 8 is View.GONE: an enable flag of true with a non-pro user gives
        // 0, while a pro user or a false flag gives 8.
        view.setVisibility(MediaUtilsKt.orFalse(config != null ? config.getEnableWaterMark() : null)
                && !((Boolean) PremiumStatus.isProUser()).booleanValue() ? 0 : 8);
        SettingBinding switchBinding = this.binding;
        if (switchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            switchBinding = null;
        }
        SwitchCompat watermarkSwitch = switchBinding.switchWatermark;
        // Preferences come from the application instance; if it has not been set, the helper
        // throws before any preference is read.
        Context context = IxveLioApplication.instance;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // Key enable_watermark defaults to true, so with nothing stored the switch starts checked.
        watermarkSwitch.setChecked(context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("enable_watermark", true));
        SettingBinding toggleBinding = this.binding;
        if (toggleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            toggleBinding = null;
        }
        // Attached after setChecked, so loading the stored state does not invoke the shared toggle
        // listener.
        toggleBinding.switchWatermark.setOnCheckedChangeListener(WatermarkToggleListener.instance);
        SettingBinding watermarkClickBinding = this.binding;
        if (watermarkClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            watermarkClickBinding = null;
        }
        // The row itself gets its own click handler, separate from the switch's checked-change
        // listener.
        watermarkClickBinding.layoutWatermark.setOnClickListener(new ToolbarClickListener(this, 4));
        SettingBinding dividerBinding = this.binding;
        if (dividerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dividerBinding = null;
        }
        View view2 = dividerBinding.dividerWaterMark;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.dividerWaterMark");
        SettingBinding watermarkVisibilityBinding = this.binding;
        if (watermarkVisibilityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            watermarkVisibilityBinding = null;
        }
        View view3 = watermarkVisibilityBinding.layoutWatermark;
        Intrinsics.checkNotNullExpressionValue(view3, "binding.layoutWatermark");
        // The divider mirrors the row: a VISIBLE row sets 0, and any other visibility leaves 8, so
        // a hidden row takes its divider with it.
        if (view3.getVisibility() == View.VISIBLE) {
            watermarkVisible = true;
        }
        if (watermarkVisible) {
            dividerVisibility = 0;
        }
        view2.setVisibility(dividerVisibility);
        SettingBinding tosBinding = this.binding;
        if (tosBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            tosBinding = null;
        }
        tosBinding.layoutToS.setOnClickListener(new OptionClickListener(this, 3));
        SettingBinding faqBinding = this.binding;
        if (faqBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            faqBinding = null;
        }
        faqBinding.layoutFaq.setOnClickListener(new ActionClickListener4(this, 2));
        SettingBinding feedbackBinding = this.binding;
        if (feedbackBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            feedbackBinding = null;
        }
        feedbackBinding.layoutFeedback.setOnClickListener(new SwitchClickListener(this, 2));
        SettingBinding versionBinding = this.binding;
        if (versionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            versionBinding = null;
        }
        // The two constant strings differ, so the comparison is always false and the text is the
        // formatted version 3.4.1 with no build suffix.
        versionBinding.tvAppVersion.setText(getString(R.string.setting_subtitle_version, "3.4.1") + (Intrinsics.areEqual("PROD", "STAG") ? " (155)" : ""));
        SettingBinding navigationBinding = this.binding;
        if (navigationBinding == null) {
            // This last read keeps binding through the else branch instead of overwriting it with
            // null after the throw.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            backBinding = navigationBinding;
        }
        backBinding.ibBack.setOnClickListener(new NavigationClickListener(this, 5));
        // Logged last, after all wiring, so it is only sent when every view was found and setup
        // did not throw.
        Bundle params = new Bundle();
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        // checkNotNull throws if the Firebase analytics getter returned null.
        Intrinsics.checkNotNull(analytics);
        analytics.logEvent("SETTING_LAUNCH", params);
    }
}
