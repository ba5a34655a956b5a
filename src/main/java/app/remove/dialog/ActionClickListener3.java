/*
 * Runs one of five click actions, picked by the integer type given to the constructor. The stored
 * target is cast to the class that type expects. Type 0 dismisses an enhance mode sheet and type 1
 * dismisses a popup window. Type 2 reloads ads and refreshes an anime result screen, and type 3
 * switches an enhance screen to 2x zoom and logs the choice. Any other type logs a share click and
 * opens the share dialog over the settings screen. A target that does not match its type fails
 * with a ClassCastException only when the view is clicked.
 */
package app.remove.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

import databinding.EnhanceImageBinding;
import enhance.EnhanceImageViewModel;

public final class ActionClickListener3 implements View.OnClickListener {

    /**
     * Chooses the switch branch in onClick; 0 to 3 have their own actions and every other value
     * falls to the settings share action.
     */
    public final int type;

    /**
     * Held as Object and cast per branch, so the caller must pair each type with the matching
     * screen, sheet or popup.
     */
    public final Object target;

    public ActionClickListener3(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                EnhanceModeSheet target1 = (EnhanceModeSheet) target;


                target1.dismiss();
                break;
            }
            case 1: {
                PopupWindow target1 = (PopupWindow) target;

                TooltipHelper helper = TooltipHelper.INSTANCE;

                target1.dismiss();
                break;
            }
            case 2: {
                AnimeResultActivity target1 = (AnimeResultActivity) target;


                target1.loadAds();
                target1.getViewModel().refresh();
                break;
            }
            case 3: {
                EnhanceImageActivity target1 = (EnhanceImageActivity) target;


                EnhanceImageBinding binding = target1.binding;
                // Fails with a NullPointerException if the screen's binding is already cleared,
                // for example after its view is torn down.
                Intrinsics.checkNotNull((Object) binding);
                // Disabling 2x while enabling 4x leaves only the other zoom level clickable, so
                // the active one cannot be requested twice in a row.
                binding.btnZoom2x.setEnabled(false);
                binding = target1.binding;
                Intrinsics.checkNotNull((Object) binding);
                binding.btnZoom4x.setEnabled(true);

                EnhanceImageViewModel.enhanceImage$default(target1.getViewModel(), 2, false, 2);

                Bundle bundle = new Bundle();
                Pair[] pairs = new Pair[1];
                // Logged as the string "2", matching the zoom level requested on the line above.
                String zoomFactor = String.valueOf(2);
                pairs[0] = new Pair<String, String>("zoom_factor", zoomFactor);
                bundle.putAll(BundleKt.bundleOf(pairs));
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_ENHANCE_CLICK_ZOOM", bundle);

                break;
            }
            default: {
                // Reached for any type other than 0 to 3, so an unexpected type with a
                // non-settings target throws here.
                SettingActivity target1 = (SettingActivity) target;


                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                analytics.logEvent("SETTING_CLICK_SHARE", bundle);

                ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                FragmentManager supportFragmentManager = target1.getSupportFragmentManager();
                // The tag lets the fragment manager find this dialog instance later.
                shareDialogFragment.show(supportFragmentManager, "ShareDialogFragment");

                break;
            }
        }
    }
}
