package app.remove.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import fa.q0_2;

import app.remove.dialog.DownloadLimitDialog;

import databinding.ImagePickerBinding;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

/**
 * This is one listener class for several screens. kind selects the branch, and target must be of
 * the type that branch casts to, or the cast throws ClassCastException on click.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // kind values: 0 is a close callback, 1 is DownloadLimitDialog, 2 is EnhanceImageActivity,
        // 3 is ImagePickerActivity. Any other value is treated as SettingActivity.
        switch (kind) {
            case 0: {
                fh.a_2<ug.m_2> onClose = (fh.a_2<ug.m_2>) target;

                q0_2.g(onClose, "$onClose");
                onClose.a();
            }
            break;

            case 1: {
                DownloadLimitDialog dialog = (DownloadLimitDialog) target;

                q0_2.g(dialog, "this$0");
                Bundle bundle = new Bundle();
                // Lazily creates the shared FirebaseAnalytics instance.
                if (md.a_2.a == null) {
                    synchronized (md.a_2.b) {
                        if (md.a_2.a == null) {
                            gd.d_2 app = gd.d_2.b();
                            app.a();
                            md.a_2.a = FirebaseAnalytics.getInstance(app.a);
                        }
                    }
                }
                FirebaseAnalytics analytics = md.a_2.a;
                q0_2.e(analytics);
                analytics.a.c(null, "POPUP_LIMIT_DOWNLOAD_CLICK_SUBSCRIBE", bundle, false, true, null);
                // The click is logged before f0() and before the upgrade callback runs. The
                // callback is optional and skipped when null.
                dialog.f0();
                fh.a_2<ug.m_2> onUpgrade = dialog.onUpgradeCallback;
                if (onUpgrade != null) {
                    onUpgrade.a();
                }
            }
            break;
            case 2: {
                EnhanceImageActivity activity = (EnhanceImageActivity) target;

                q0_2.g(activity, "this$0");
                // The tutorial is dismissed before the event is logged, so the dismissal happens
                // even if logging fails.
                activity.dismissTutorial();
                Bundle bundle = new Bundle();
                // Lazily creates the shared FirebaseAnalytics instance.
                if (md.a_2.a == null) {
                    synchronized (md.a_2.b) {
                        if (md.a_2.a == null) {
                            gd.d_2 app = gd.d_2.b();
                            app.a();
                            md.a_2.a = FirebaseAnalytics.getInstance(app.a);
                        }
                    }
                }
                FirebaseAnalytics analytics = md.a_2.a;
                q0_2.e(analytics);
                analytics.a.c(null, "TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", bundle, false, true, null);
            }
            break;
            case 3: {
                ImagePickerActivity activity = (ImagePickerActivity) target;

                q0_2.g(activity, "this$0");
                ImagePickerBinding binding = activity.binding;
                q0_2.e(binding);

                View layoutAlbum = (ConstraintLayout) binding.layoutAlbum;
                q0_2.f(layoutAlbum, "binding.layoutAlbum");
                // This toggles the album panel: it is hidden if it is currently VISIBLE and shown
                // if it is GONE or INVISIBLE.
                activity.setAlbumVisible(!(layoutAlbum.getVisibility() == View.VISIBLE));
            }
            break;
            default: {
                Activity activity = (SettingActivity) target;

                q0_2.g(activity, "this$0");
                Intent intent = new Intent(activity, PremiumPlanActivity.class);
                // The extra tells PremiumPlanActivity that it was opened from the settings screen.
                intent.putExtra("source", "setting_premium_plan");
                activity.startActivity(intent);
            }
        }
    }
}
