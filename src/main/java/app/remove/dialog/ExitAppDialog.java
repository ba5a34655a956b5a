package app.remove.dialog;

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

import analytics.AnalyticsHolder;

import callback.Callback;

import databinding.ExitAppBinding;

import fa.q0_2;

import fb.xs0;

import handler.CloseClickListener;

import java.util.Objects;

import app.media3.RemoteConfigRepository;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.NativeAdView;
import ixvelio.app.remove.repository.AdsService;

/**
 * Exit confirmation dialog. The binding is created lazily through bindingDelegate, so views exist
 * only after the first getBinding() call.
 */
public final class ExitAppDialog extends DialogFragment {
    public static final int INIT_VALUE;
    public Callback<ug.m_2> onActionCallback;
    public final ug.f_2 bindingDelegate;

    static {
        INIT_VALUE = 0;
    }

    public ExitAppDialog() {
        // Inflates the dialog layout and binds its views on first use
        final class BindingInitializer extends gh.j_2 implements Callback {
            public BindingInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Inflated with a null parent and attachToRoot false; the dialog window supplies
                // the layout parameters later.
                View view = ExitAppDialog.this.m().inflate(R.layout.dialog_exit_app, null, false);
                // missingId is updated before each lookup, so the exception below names the first
                // view the layout lacks.
                int missingId = R.id.btnCancel;
                LinearLayout btnCancel = (LinearLayout) b0.b_2.b(view, R.id.btnCancel);
                if (btnCancel != null) {
                    missingId = R.id.btnClose;
                    ImageButton btnClose = (ImageButton) b0.b_2.b(view, R.id.btnClose);
                    if (btnClose != null) {
                        missingId = R.id.btnExit;
                        LinearLayout btnExit = (LinearLayout) b0.b_2.b(view, R.id.btnExit);
                        if (btnExit != null) {
                            missingId = R.id.native_ad;
                            NativeAdView nativeAd = (NativeAdView) b0.b_2.b(view, R.id.native_ad);
                            if (nativeAd != null) {
                                missingId = com.karumi.dexter.R.id.title;
                                TextView title = (TextView) b0.b_2.b(view, com.karumi.dexter.R.id.title);
                                if (title != null) {
                                    missingId = R.id.tvCancel;
                                    TextView tvCancel = (TextView) b0.b_2.b(view, R.id.tvCancel);
                                    if (tvCancel != null) {
                                        missingId = R.id.tvConfirm;
                                        TextView tvConfirm = (TextView) b0.b_2.b(view, R.id.tvConfirm);
                                        if (tvConfirm != null) {
                                            return new ExitAppBinding((ConstraintLayout) view, btnCancel, btnClose,
                                                    btnExit, nativeAd, title, tvCancel, tvConfirm);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some required view is absent; the binding is never built with
                // a null field.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        bindingDelegate = xs0.b(new BindingInitializer());
    }

    @Override
    public void H(Bundle savedInstanceState) {
        super.H(savedInstanceState);
        Bundle params = new Bundle();
        // Lazily create the shared FirebaseAnalytics instance
        if (AnalyticsHolder.instance == null) {
            synchronized (AnalyticsHolder.lock) {
                if (AnalyticsHolder.instance == null) {
                    gd.d_2 app = gd.d_2.b();
                    app.a();
                    AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.a);
                }
            }
        }
        FirebaseAnalytics analytics = AnalyticsHolder.instance;
        q0_2.e(analytics);
        // The event is sent with an empty parameter bundle.
        analytics.a.c(null, "POPUP_RATE_APP_LAUNCH", params, false, true, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        q0_2.g(inflater, "inflater");
        Dialog dialog = J0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Set before the view is returned so the rounded background replaces the default
                // window frame from the first frame on.
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        ConstraintLayout root = getBinding().root;
        q0_2.f(root, "binding.root");
        return root;
    }

    @Override
    public void R() {
        super.R();
        // Screen width minus a margin on each side; for example 1080 px with a 32 px margin gives
        // 1016 px.
        int dialogWidth = u().getDisplayMetrics().widthPixels
                - u().getDimensionPixelSize(R.dimen.margin_2) * 2;
        Dialog dialog = J0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        q0_2.g(view, "view");
        getBinding().btnClose.setOnClickListener(new CloseClickListener(this, 1));
        getBinding().btnExit.setOnClickListener(new ExitClickListener(this, 0));
        getBinding().btnCancel.setOnClickListener(new CancelClickListener(this, 0));

        // Check if enable admob
        Objects.requireNonNull(AdsService.instance);
        if (AdsService.rewardAdSlotB != null && RemoteConfigRepository.INSTANCE.isAdmobEnabled()) {
            try {
                View nativeAdContainer = getBinding().nativeAd;
                q0_2.f(nativeAdContainer, "binding.nativeAd");
                nativeAdContainer.setVisibility(View.VISIBLE);
                NativeAdView nativeAdView = getBinding().nativeAd;
                ka.b_2 ad = AdsService.rewardAdSlotB;
                q0_2.e(ad);
                nativeAdView.bindAd(ad);
            } catch (Throwable e) {
                v5.a_2.k(e);
            }
        } else {
            View nativeAdContainer = getBinding().nativeAd;
            q0_2.f(nativeAdContainer, "binding.nativeAd");
            nativeAdContainer.setVisibility(View.GONE);
        }
    }

    public final ExitAppBinding getBinding() {
        return (ExitAppBinding) bindingDelegate.getValue();
    }
}
