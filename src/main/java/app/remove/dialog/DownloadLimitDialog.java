package app.remove.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import analytics.AnalyticsHolder;

import callback.Callback;

import databinding.DownloadLimitBinding;

import fa.q0_2;

import firebase.FirebaseRoot;

import app.remove.listener.ClickHandler;

import app.media3.RemoteConfigRepository;

import ixvelio.app.remove.R;

/**
 * Bottom sheet shown when the free download limit is reached. It offers subscribing or watching an
 * ad, and results go out through the two callbacks.
 */
public final class DownloadLimitDialog extends BottomSheetDialogFragment {
    public static final int INIT_VALUE;
    public DownloadLimitBinding binding;
    public Callback<ug.m_2> onUpgradeCallback;
    public Callback<ug.m_2> onWatchAdsCallback;

    static {
        INIT_VALUE = 0;
    }

    @Override
    public void H(Bundle bundle) {
        super.H(bundle);
        // The condition is always true, so params is always a new empty bundle.
        Bundle params = (2 & 2) != 0 ? new Bundle() : null;
        AnalyticsHolder.getAnalytics(FirebaseRoot.INSTANCE).a.c(null, "POPUP_LIMIT_DOWNLOAD_LAUNCH", params, false, true,
                null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The custom style is passed so the sheet uses the action-sheet appearance, not the
        // default theme.
        return new BottomSheetDialog(Y(), R.style.ActionSheetStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        q0_2.g(inflater, "inflater");
        // Unlike ExitAppDialog, the binding is built eagerly on every onCreateView and cleared in
        // J(), so it is only valid between those two calls.
        View view = inflater.inflate(R.layout.dialog_download_limit, container, false);
        // i tracks the view being looked up, so the exception below names the first one missing.
        int i = R.id.btnClose;
        ImageButton btnClose = (ImageButton) b0.b_2.b(view, R.id.btnClose);
        if (btnClose != null) {
            i = R.id.btnSubscribe;
            ConstraintLayout btnSubscribe = (ConstraintLayout) b0.b_2.b(view, R.id.btnSubscribe);
            if (btnSubscribe != null) {
                i = R.id.btnWatchAds;
                ConstraintLayout btnWatchAds = (ConstraintLayout) b0.b_2.b(view, R.id.btnWatchAds);
                if (btnWatchAds != null) {
                    i = R.id.imageView;
                    ImageView imageView = (ImageView) b0.b_2.b(view, R.id.imageView);
                    if (imageView != null) {
                        i = R.id.imageViewAds;
                        ImageView imageViewAds = (ImageView) b0.b_2.b(view, R.id.imageViewAds);
                        if (imageViewAds != null) {
                            i = R.id.saveUsedLayout;
                            View saveUsedLayout = b0.b_2.b(view, R.id.saveUsedLayout);
                            if (saveUsedLayout != null) {
                                i = R.id.tvSaveUsedSubtitle;
                                TextView tvSaveUsedSubtitle = (TextView) b0.b_2.b(view, R.id.tvSaveUsedSubtitle);
                                if (tvSaveUsedSubtitle != null) {
                                    i = R.id.tvSaveUsedTitle;
                                    TextView tvSaveUsedTitle = (TextView) b0.b_2.b(view, R.id.tvSaveUsedTitle);
                                    if (tvSaveUsedTitle != null) {
                                        i = R.id.tvUpgradeButtonSubtitle;
                                        TextView tvUpgradeButtonSubtitle = (TextView) b0.b_2.b(view, R.id.tvUpgradeButtonSubtitle);
                                        if (tvUpgradeButtonSubtitle != null) {
                                            i = R.id.tvUpgradeButtonTitle;
                                            TextView tvUpgradeButtonTitle = (TextView) b0.b_2.b(view, R.id.tvUpgradeButtonTitle);
                                            if (tvUpgradeButtonTitle != null) {
                                                i = R.id.tvUpgradeToSaveMessage;
                                                TextView tvUpgradeToSaveMessage = (TextView) b0.b_2.b(view, R.id.tvUpgradeToSaveMessage);
                                                if (tvUpgradeToSaveMessage != null) {
                                                    i = R.id.tvWatchAdsSubtitle;
                                                    TextView tvWatchAdsSubtitle = (TextView) b0.b_2.b(view, R.id.tvWatchAdsSubtitle);
                                                    if (tvWatchAdsSubtitle != null) {
                                                        i = R.id.tvWatchAdsTitle;
                                                        TextView tvWatchAdsTitle = (TextView) b0.b_2.b(view, R.id.tvWatchAdsTitle);
                                                        if (tvWatchAdsTitle != null) {
                                                            LinearLayout root = (LinearLayout) view;
                                                            this.binding = new DownloadLimitBinding(root, btnClose, btnSubscribe, btnWatchAds, imageView, imageViewAds, saveUsedLayout, tvSaveUsedSubtitle, tvSaveUsedTitle, tvUpgradeButtonSubtitle, tvUpgradeButtonTitle, tvUpgradeToSaveMessage, tvWatchAdsSubtitle, tvWatchAdsTitle);
                                                            q0_2.f(root, "binding.root");
                                                            return root;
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
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void J() {
        f0_3 = true;
        this.onUpgradeCallback = null;
        this.onWatchAdsCallback = null;
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        q0_2.g(view, "view");
        DownloadLimitBinding downloadLimitBinding = this.binding;
        q0_2.e(downloadLimitBinding);
        TextView textView = downloadLimitBinding.tvSaveUsedTitle;
        Object[] formatArgs = new Object[2];
        RemoteConfigRepository repository = RemoteConfigRepository.INSTANCE;
        // The same config value fills both format arguments, for example 3 gives (3, 3); a missing
        // value shows as 0.
        Integer maxFreeDownloadCount = repository.getFetchConfig().getMaxFreeDownloadCount();
        formatArgs[0] = maxFreeDownloadCount != null ? maxFreeDownloadCount.intValue() : 0;
        Integer maxFreeDownloadCount2 = repository.getFetchConfig().getMaxFreeDownloadCount();
        formatArgs[1] = maxFreeDownloadCount2 != null ? maxFreeDownloadCount2.intValue() : 0;
        textView.setText(getString(R.string.popup_upgrade_to_save_used_count_title, formatArgs));
        DownloadLimitBinding downloadLimitBinding2 = this.binding;
        q0_2.e(downloadLimitBinding2);
        downloadLimitBinding2.btnClose.setOnClickListener(new SwitchClickListener(this, 0));
        DownloadLimitBinding downloadLimitBinding3 = this.binding;
        q0_2.e(downloadLimitBinding3);
        downloadLimitBinding3.btnSubscribe.setOnClickListener(new ClickHandler(this, 1));
        DownloadLimitBinding downloadLimitBinding4 = this.binding;
        q0_2.e(downloadLimitBinding4);
        // The watch-ads button uses NavigationClickListener action 0, which dismisses the sheet
        // and then invokes onWatchAdsCallback.
        downloadLimitBinding4.btnWatchAds.setOnClickListener(new NavigationClickListener(this, 0));
    }
}
