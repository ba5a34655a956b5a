package app.remove.dialog;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsHolder;

import callback.Callback;

import fa.q0_2;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

/**
 * Shared click handler. Action 0 expects a PermissionDialogFragment; every other value expects an
 * EnhanceImageActivity.
 */
public final class ShortcutClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public ShortcutClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    PermissionDialogFragment dialog = (PermissionDialogFragment) this.owner;
                    int initValue = PermissionDialogFragment.INIT_VALUE;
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
                    analytics.a.c(null, "POPUP_PERMISSION_CLICK_GO_SETTING", params, false, true, null);
                    // Dismisses the dialog before invoking onGoSettingCallback, so the settings
                    // screen opens with the dialog already closing.
                    dialog.g0(false, false, false);
                    Callback<ug.m_2> callback = dialog.onGoSettingCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
            default:
                {
                    EnhanceImageActivity activity = (EnhanceImageActivity) this.owner;
                    int initValue = EnhanceImageActivity.INIT_VALUE;
                    q0_2.g(activity, "this$0");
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
                    analytics.a.c(null, "TUTORIAL_VIEW_SELECT_MODEL_CLICK_BUTTON", params, false, true, null);
                    activity.onSelectModelTutorialDone();
                    return;
                }
        }
    }
}
