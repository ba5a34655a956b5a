/*
 * Shows a centered dialog with exit, cancel and close buttons and an optional native ad below
 * them. The binding is built lazily on the first getBinding call, which inflates the layout
 * without a parent, and the same binding is then reused for the fragment's life. onCreate logs an
 * analytics event, and onCreateView sets the rounded window background and returns the binding
 * root. onStart widens the window to the screen minus side margins. onViewCreated wires the three
 * buttons and either binds the preloaded ad or hides its container.
 */
package app.remove.dialog;

import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;


import kotlin.jvm.functions.Function0;

import databinding.ExitAppBinding;



import app.player.controls.ToolbarClickListener;

import java.util.Objects;

import com.google.android.gms.ads.nativead.NativeAd;

import app.media3.RemoteConfigRepository;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.NativeAdView;
import ixvelio.app.remove.repository.AdsService;

public final class ExitAppDialog extends DialogFragment {
    public static final int INIT_VALUE;
    public Function0<Unit> onActionCallback;
    /**
     * Kotlin Lazy holding the ExitAppBinding; it is created once per fragment instance and never
     * reset, so every getBinding call returns the same views.
     */
    public final Lazy bindingDelegate;

    static {
        INIT_VALUE = 0;
    }

    public ExitAppDialog() {
        // Inflates the dialog layout and binds its views on first use
        final class BindingInitializer extends Lambda implements Function0 {
            public BindingInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Inflated with no parent and attachToRoot false; the fragment attaches the root
                // when onCreateView returns it.
                View view = ExitAppDialog.this.getLayoutInflater().inflate(R.layout.dialog_exit_app, null, false);
                // missingId tracks the ID currently being looked up, so the exception after the
                // nest names the first view that was not found.
                int missingId = R.id.btnCancel;
                LinearLayout btnCancel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnCancel);
                if (btnCancel != null) {
                    missingId = R.id.btnClose;
                    ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnClose);
                    if (btnClose != null) {
                        missingId = R.id.btnExit;
                        LinearLayout btnExit = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnExit);
                        if (btnExit != null) {
                            missingId = R.id.native_ad;
                            NativeAdView nativeAd = (NativeAdView) ViewBindings.findChildViewById(view, R.id.native_ad);
                            if (nativeAd != null) {
                                missingId = R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                if (title != null) {
                                    missingId = R.id.tvCancel;
                                    TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
                                    if (tvCancel != null) {
                                        missingId = R.id.tvConfirm;
                                        TextView tvConfirm = (TextView) ViewBindings.findChildViewById(view, R.id.tvConfirm);
                                        if (tvConfirm != null) {
                                            // The layout root must be a ConstraintLayout, or this
                                            // cast throws.
                                            return new ExitAppBinding((ConstraintLayout) view, btnCancel, btnClose,
                                                    btnExit, nativeAd, title, tvCancel, tvConfirm);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup failed; the resource name turns the integer ID into a
                // readable view name for the message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // LazyKt.lazy uses synchronized initialisation by default, so BindingInitializer runs at
        // most once even if two threads call getBinding at the same time.
        bindingDelegate = LazyKt.lazy(new BindingInitializer());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty Bundle is logged each time the fragment is created, which includes recreation
        // after a configuration change.
        Bundle params = new Bundle();
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        Intrinsics.checkNotNull(analytics);
        analytics.logEvent("POPUP_RATE_APP_LAUNCH", params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The dialog and its window may both be null; in either case the theme's default
        // background stays.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is the screen width minus margin_2 on each side. For example, a 1080-pixel screen
        // with a 32-pixel margin gives 1080 - 64 = 1016, and the height follows the content.
        int dialogWidth = getResources().getDisplayMetrics().widthPixels
                - getResources().getDimensionPixelSize(R.dimen.margin_2) * 2;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each listener gets this dialog as owner, with an action index that selects its branch
        // inside that listener class.
        getBinding().btnClose.setOnClickListener(new ToolbarClickListener(this, 1));
        getBinding().btnExit.setOnClickListener(new OptionClickListener(this, 0));
        getBinding().btnCancel.setOnClickListener(new ActionClickListener4(this, 0));

        // Check if enable admob
        Objects.requireNonNull(AdsService.instance);
        // The ad is shown only when a preloaded exit ad exists and remote config enables AdMob.
        // Otherwise the container is set to GONE so it takes no space.
        if (AdsService.exitNativeAd != null && RemoteConfigRepository.INSTANCE.isAdmobEnabled()) {
            try {
                View nativeAdContainer = getBinding().nativeAd;
                Intrinsics.checkNotNullExpressionValue(nativeAdContainer, "binding.nativeAd");
                nativeAdContainer.setVisibility(View.VISIBLE);
                NativeAdView nativeAdView = getBinding().nativeAd;
                NativeAd ad = AdsService.exitNativeAd;
                Intrinsics.checkNotNull(ad);
                nativeAdView.bindAd(ad);
            } catch (Throwable e) {
                // Any exception from binding the ad is wrapped in a Kotlin Result failure and
                // discarded, so it does not propagate out of onViewCreated.
                ResultKt.createFailure(e);
            }
        } else {
            View nativeAdContainer = getBinding().nativeAd;
            Intrinsics.checkNotNullExpressionValue(nativeAdContainer, "binding.nativeAd");
            nativeAdContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The first call triggers inflation through the lazy delegate, and later calls return the same
     * binding.
     */
    public final ExitAppBinding getBinding() {
        return (ExitAppBinding) bindingDelegate.getValue();
    }
}
