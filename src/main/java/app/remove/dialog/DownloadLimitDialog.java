/*
 * Shows a bottom sheet that tells the user the free download limit is reached and offers to close,
 * subscribe or watch ads. onCreate logs a launch event and onCreateDialog supplies the styled
 * sheet. onCreateView then inflates the layout and builds the binding, and onViewCreated fills the
 * title from remote config and attaches click listeners. Those listeners get this dialog as their
 * owner and read its fields back through it. The binding and both callbacks live only until
 * onDestroyView, which clears all three.
 */
package app.remove.dialog;

import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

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

import com.google.firebase.analytics.ktx.AnalyticsKt;

import kotlin.jvm.functions.Function0;

import databinding.DownloadLimitBinding;


import com.google.firebase.ktx.Firebase;

import app.remove.listener.ClickHandler;

import app.media3.RemoteConfigRepository;

import ixvelio.app.remove.R;

public final class DownloadLimitDialog extends BottomSheetDialogFragment {
    public static final int INIT_VALUE;
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated asserts it with
     * checkNotNull each time it reads it, so code running after onDestroyView must not touch it.
     */
    public DownloadLimitBinding binding;
    /**
     * Public slot for the caller's upgrade action; cleared in onDestroyView together with the
     * binding, so a recreated view needs it assigned again.
     */
    public Function0<Unit> onUpgradeCallback;
    /**
     * Run by the watch-ads listener after it dismisses the sheet; when null, that click only logs
     * and dismisses.
     */
    public Function0<Unit> onWatchAdsCallback;

    static {
        INIT_VALUE = 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // (2 & 2) is 2, so the test is always true and the launch event is logged with a fresh,
        // empty Bundle every time.
        Bundle params = (2 & 2) != 0 ? new Bundle() : null;
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_LIMIT_DOWNLOAD_LAUNCH",
                params);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns a BottomSheetDialog themed with ActionSheetStyle in place of the plain dialog
        // DialogFragment would create.
        return new BottomSheetDialog(requireContext(), R.style.ActionSheetStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_download_limit, container, false);
        // i always holds the ID of the view being looked up, so when a lookup returns null the
        // chain falls through with i naming exactly that view. For example, if btnWatchAds is
        // absent, i is R.id.btnWatchAds when the exception below is built.
        int i = R.id.btnClose;
        ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnClose);
        if (btnClose != null) {
            i = R.id.btnSubscribe;
            ConstraintLayout btnSubscribe = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btnSubscribe);
            if (btnSubscribe != null) {
                i = R.id.btnWatchAds;
                ConstraintLayout btnWatchAds = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btnWatchAds);
                if (btnWatchAds != null) {
                    i = R.id.imageView;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
                    if (imageView != null) {
                        i = R.id.imageViewAds;
                        ImageView imageViewAds = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewAds);
                        if (imageViewAds != null) {
                            i = R.id.saveUsedLayout;
                            View saveUsedLayout = ViewBindings.findChildViewById(view, R.id.saveUsedLayout);
                            if (saveUsedLayout != null) {
                                i = R.id.tvSaveUsedSubtitle;
                                TextView tvSaveUsedSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvSaveUsedSubtitle);
                                if (tvSaveUsedSubtitle != null) {
                                    i = R.id.tvSaveUsedTitle;
                                    TextView tvSaveUsedTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvSaveUsedTitle);
                                    if (tvSaveUsedTitle != null) {
                                        i = R.id.tvUpgradeButtonSubtitle;
                                        TextView tvUpgradeButtonSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvUpgradeButtonSubtitle);
                                        if (tvUpgradeButtonSubtitle != null) {
                                            i = R.id.tvUpgradeButtonTitle;
                                            TextView tvUpgradeButtonTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvUpgradeButtonTitle);
                                            if (tvUpgradeButtonTitle != null) {
                                                i = R.id.tvUpgradeToSaveMessage;
                                                TextView tvUpgradeToSaveMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tvUpgradeToSaveMessage);
                                                if (tvUpgradeToSaveMessage != null) {
                                                    i = R.id.tvWatchAdsSubtitle;
                                                    TextView tvWatchAdsSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvWatchAdsSubtitle);
                                                    if (tvWatchAdsSubtitle != null) {
                                                        i = R.id.tvWatchAdsTitle;
                                                        TextView tvWatchAdsTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvWatchAdsTitle);
                                                        if (tvWatchAdsTitle != null) {
                                                            // The layout root must be a LinearLayout, or this
                                                            // cast throws ClassCastException before the binding
                                                            // is stored.
                                                            LinearLayout root = (LinearLayout) view;
                                                            this.binding = new DownloadLimitBinding(root, btnClose, btnSubscribe, btnWatchAds, imageView, imageViewAds, saveUsedLayout, tvSaveUsedSubtitle, tvSaveUsedTitle, tvUpgradeButtonSubtitle, tvUpgradeButtonTitle, tvUpgradeToSaveMessage, tvWatchAdsSubtitle, tvWatchAdsTitle);
                                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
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
        // Reached only when some lookup returned null. Converting i to its resource name makes the
        // message show the readable view name instead of a raw integer.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the callbacks and binding releases the old view tree and the caller's lambdas
        // while the fragment object may live on. A later onCreateView rebuilds the binding, but
        // the callbacks stay null unless they are reassigned.
        this.onUpgradeCallback = null;
        this.onWatchAdsCallback = null;
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        DownloadLimitBinding downloadLimitBinding = this.binding;
        Intrinsics.checkNotNull(downloadLimitBinding);
        // The title format takes two arguments, and both are filled with the same remote-config
        // limit, which is read twice. A null limit becomes 0, so a limit of 5 puts 5 in both
        // places, and a missing value puts 0 in both.
        TextView textView = downloadLimitBinding.tvSaveUsedTitle;
        Object[] formatArgs = new Object[2];
        RemoteConfigRepository repository = RemoteConfigRepository.INSTANCE;
        Integer maxFreeDownloadCount = repository.getFetchConfig().getMaxFreeDownloadCount();
        formatArgs[0] = maxFreeDownloadCount != null ? maxFreeDownloadCount.intValue() : 0;
        Integer maxFreeDownloadCount2 = repository.getFetchConfig().getMaxFreeDownloadCount();
        formatArgs[1] = maxFreeDownloadCount2 != null ? maxFreeDownloadCount2.intValue() : 0;
        textView.setText(getString(R.string.popup_upgrade_to_save_used_count_title, formatArgs));
        DownloadLimitBinding downloadLimitBinding2 = this.binding;
        Intrinsics.checkNotNull(downloadLimitBinding2);
        // Each listener takes this dialog as owner plus an action index that picks its branch.
        // SwitchClickListener 0 logs the close event and dismisses. NavigationClickListener 0 logs
        // the watch-ads event, dismisses and runs onWatchAdsCallback.
        downloadLimitBinding2.btnClose.setOnClickListener(new SwitchClickListener(this, 0));
        DownloadLimitBinding downloadLimitBinding3 = this.binding;
        Intrinsics.checkNotNull(downloadLimitBinding3);
        downloadLimitBinding3.btnSubscribe.setOnClickListener(new ClickHandler(this, 1));
        DownloadLimitBinding downloadLimitBinding4 = this.binding;
        Intrinsics.checkNotNull(downloadLimitBinding4);
        downloadLimitBinding4.btnWatchAds.setOnClickListener(new NavigationClickListener(this, 0));
    }
}
