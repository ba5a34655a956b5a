package app.remove.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsHolder;

import fa.q0_2;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

import util.EmailUtils;

/**
 * One listener class for several screens. action selects the branch, and owner must be of the type
 * that branch casts to, or a ClassCastException is thrown.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public SwitchClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    BottomSheetDialogFragment dialog = (DownloadLimitDialog) this.owner;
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
                    analytics.a.c(null, "POPUP_LIMIT_DOWNLOAD_CLICK_CLOSE", params, false, true, null);
                    // The close event is logged before dismissal, so it is recorded even though
                    // the dialog goes away.
                    dialog.f0();
                    return;
                }
            case 1:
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
                    analytics.a.c(null, "TUTORIAL_VIEW_BEFORE_AFTER_CLICK_BUTTON", params, false, true, null);
                    activity.onBeforeAfterTutorialDone();
                    return;
                }
            // Every action other than 0 and 1 takes this branch, so owner must then be a
            // SettingActivity.
            default:
                {
                    Activity activity = (SettingActivity) this.owner;
                    int initValue = SettingActivity.INIT_VALUE;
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
                    analytics.a.c(null, "SETTING_CLICK_FEEDBACK", params, false, true, null);
                    // The version name is passed as the format argument of the email subject
                    // string.
                    String subject = activity.getString(R.string.rating_email_subject, "3.4.1");
                    q0_2.f(subject, "getString(R.string.ratin\u2026BuildConfig.VERSION_NAME)");
                    EmailUtils.sendEmail(activity, "support@company.example", subject);
                    return;
                }
        }
    }
}
