/*
 * Routes clicks from several screens through one listener class. The action index picks a branch,
 * and owner is cast to the type that branch expects. Indices 0 to 3 serve the download-limit
 * dialog, the developer screen, the enhance screen and the image picker. Any other index treats
 * owner as the settings screen.
 */
package app.remove.dialog;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;


import kotlin.jvm.functions.Function0;

import databinding.EnhanceImageBinding;


import ixvelio.app.remove.screen.developer.DeveloperActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Each action must be paired with an owner of the matching type, or the cast in onClick throws
     * ClassCastException; for example, action 3 needs an ImagePickerActivity.
     */
    public final int action;
    public final Object owner;

    public NavigationClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    DownloadLimitDialog dialog = (DownloadLimitDialog) this.owner;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Bundle params = new Bundle();
                    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    Intrinsics.checkNotNull(analytics);
                    analytics.logEvent("POPUP_LIMIT_DOWNLOAD_CLICK_WATCH_ADS", params);
                    // The dialog is dismissed before the watch-ads callback runs; a null callback
                    // leaves only the analytics event and the dismissal.
                    dialog.dismiss();
                    Function0<Unit> callback = dialog.onWatchAdsCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
            case 1:
                {
                    Activity activity = (DeveloperActivity) this.owner;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
            case 2:
                {
                    EnhanceImageActivity activity = (EnhanceImageActivity) this.owner;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    EnhanceImageBinding binding = activity.binding;
                    Intrinsics.checkNotNull(binding);
                    // performClick runs btnModel1's own click handling as if the user had tapped
                    // it, before the tutorial step is marked done.
                    binding.btnModel1.performClick();
                    Bundle params = new Bundle();
                    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    Intrinsics.checkNotNull(analytics);
                    analytics.logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", params);
                    activity.onSelectModelTutorialDone();
                    return;
                }
            case 3:
                {
                    ImagePickerActivity activity = (ImagePickerActivity) this.owner;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.toggleAlbumLayout(false);
                    return;
                }
            default:
                {
                    Activity activity = (SettingActivity) this.owner;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Opens the premium plan screen, tagging the launch with source set to
                    // setting_premium_banner.
                    Intent intent = new Intent(activity, PremiumPlanActivity.class);
                    intent.putExtra("source", "setting_premium_banner");
                    activity.startActivity(intent);
                    return;
                }
        }
    }
}
