/*
 * Routes a view click to one of five actions, picked by the integer kind given at construction, on
 * a target object whose type must match that kind. Kind 0 runs a callback. Kind 1 logs an
 * analytics event, closes the download-limit dialog and then calls its upgrade callback. Kind 2
 * closes the enhance-screen tutorial and logs an event. Kind 3 flips the picker's album panel. Any
 * other kind opens the premium plan screen from settings.
 */
package app.remove.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;


import com.google.firebase.analytics.FirebaseAnalytics;


import app.remove.dialog.DownloadLimitDialog;

import databinding.ImagePickerBinding;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it is fixed once constructed.
     */
    public final int kind;
    /**
     * Held as Object and cast per branch, so a target of the wrong type for its kind fails with
     * ClassCastException on the first click.
     */
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Function0<Unit> onClose = (Function0<Unit>) target;

                // Fails at once if the target is null rather than later during invoke.
                Intrinsics.checkNotNullParameter(onClose, "$onClose");
                onClose.invoke();
            }
            break;

            case 1: {
                DownloadLimitDialog dialog = (DownloadLimitDialog) target;

                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("POPUP_LIMIT_DOWNLOAD_CLICK_SUBSCRIBE", bundle);
                // The dialog is dismissed before the upgrade callback runs, so anything the
                // callback shows appears after the popup is gone; a null callback is just skipped.
                dialog.dismiss();
                Function0<Unit> onUpgrade = dialog.onUpgradeCallback;
                if (onUpgrade != null) {
                    onUpgrade.invoke();
                }
            }
            break;
            case 2: {
                EnhanceImageActivity activity = (EnhanceImageActivity) target;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.dismissTutorial();
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", bundle);
            }
            break;
            case 3: {
                ImagePickerActivity activity = (ImagePickerActivity) target;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                ImagePickerBinding binding = activity.getBinding();
                Intrinsics.checkNotNull(binding);

                View layoutAlbum = binding.layoutAlbum;
                Intrinsics.checkNotNullExpressionValue(layoutAlbum, "binding.layoutAlbum");
                // Passes the opposite of the current state: VISIBLE gives false, while GONE or
                // INVISIBLE gives true, so each click toggles the panel.
                activity.toggleAlbumLayout(!(layoutAlbum.getVisibility() == View.VISIBLE));
            }
            break;
            // Every kind other than 0 to 3 ends here, so the target must then be a
            // SettingActivity.
            default: {
                Activity activity = (SettingActivity) target;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, PremiumPlanActivity.class);
                // The "source" extra tells the premium screen which entry point opened it.
                intent.putExtra("source", "setting_premium_plan");
                activity.startActivity(intent);
            }
        }
    }
}
