package app.remove.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsHolder;

import callback.Callback;

import databinding.EnhanceImageBinding;

import fa.q0_2;

import ixvelio.app.remove.screen.developer.DeveloperActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

/**
 * Shared click handler. action picks the branch, and owner must match the type that branch casts
 * to.
 */
public final class NavigationClickListener implements View.OnClickListener {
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
                    int initValue = DownloadLimitDialog.INIT_VALUE;
                    q0_2.g(dialog, "this$0");
                    Bundle params = new Bundle();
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
                    analytics.a.c(null, "POPUP_LIMIT_DOWNLOAD_CLICK_WATCH_ADS", params, false, true, null);
                    // Dismisses first and then runs the callback. The callback is read from the
                    // dialog here, before it clears its callbacks when its view is destroyed.
                    dialog.f0();
                    Callback<ug.m_2> callback = dialog.onWatchAdsCallback;
                    // A null callback means nobody asked for the result; the click then only
                    // closes the dialog.
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
            case 1:
                {
                    Activity activity = (DeveloperActivity) this.owner;
                    int initValue = DeveloperActivity.INIT_VALUE;
                    q0_2.g(activity, "this$0");
                    activity.finish();
                    return;
                }
            case 2:
                {
                    EnhanceImageActivity activity = (EnhanceImageActivity) this.owner;
                    int initValue = EnhanceImageActivity.INIT_VALUE;
                    q0_2.g(activity, "this$0");
                    EnhanceImageBinding binding = activity.binding;
                    q0_2.e(binding);
                    // Forwards the tap to the real model selector so the tutorial spotlight
                    // behaves like the control it covers.
                    binding.modelSelector.performClick();
                    Bundle params = new Bundle();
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
                    analytics.a.c(null, "TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", params, false, true, null);
                    activity.onSelectModelTutorialDone();
                    return;
                }
            case 3:
                {
                    ImagePickerActivity activity = (ImagePickerActivity) this.owner;
                    int initValue = ImagePickerActivity.INIT_VALUE;
                    q0_2.g(activity, "this$0");
                    activity.handleSelection(false);
                    return;
                }
            // Every action of 4 or more, and every negative value, lands here and opens the
            // premium screen tagged with its source.
            default:
                {
                    Activity activity = (SettingActivity) this.owner;
                    int initValue = SettingActivity.INIT_VALUE;
                    q0_2.g(activity, "this$0");
                    Intent intent = new Intent(activity, PremiumPlanActivity.class);
                    intent.putExtra("source", "setting_premium_banner");
                    activity.startActivity(intent);
                    return;
                }
        }
    }
}
