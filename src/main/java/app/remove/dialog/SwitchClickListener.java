/*
 * Handles three clicks chosen by the action index, casting owner to the type each branch needs.
 * Action 0 closes the download-limit sheet and action 1 finishes the before/after tutorial on the
 * enhance screen. Any other value treats owner as the settings screen and opens a feedback email.
 * Each branch logs its own analytics event with an empty Bundle before acting.
 */
package app.remove.dialog;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;



import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

import util.EmailUtils;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * 0 needs a DownloadLimitDialog, 1 needs an EnhanceImageActivity, and any other value needs a
     * SettingActivity; a mismatched owner fails the cast.
     */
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
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Bundle params = new Bundle();
                    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    Intrinsics.checkNotNull(analytics);
                    analytics.logEvent("POPUP_LIMIT_DOWNLOAD_CLICK_CLOSE", params);
                    // Only dismisses the sheet; neither callback of DownloadLimitDialog runs on
                    // close.
                    dialog.dismiss();
                    return;
                }
            case 1:
                {
                    EnhanceImageActivity activity = (EnhanceImageActivity) this.owner;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Bundle params = new Bundle();
                    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    Intrinsics.checkNotNull(analytics);
                    analytics.logEvent("TUTORIAL_VIEW_BEFORE_AFTER_CLICK_BUTTON", params);
                    activity.onBeforeAfterTutorialDone();
                    return;
                }
            default:
                {
                    Activity activity = (SettingActivity) this.owner;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Bundle params = new Bundle();
                    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    Intrinsics.checkNotNull(analytics);
                    analytics.logEvent("SETTING_CLICK_FEEDBACK", params);
                    // A fixed version label is the single format argument for the feedback subject
                    // string.
                    String subject = activity.getString(R.string.rating_email_subject, "3.4.1");
                    // This text is used only in the failure message if the check fails, quoting
                    // the expression the value came from.
                    Intrinsics.checkNotNullExpressionValue(subject, "getString(R.string.ratin\u2026BuildConfig.VERSION_NAME)");
                    // EmailUtils.sendEmail receives the activity, a fixed support address and the
                    // formatted subject.
                    EmailUtils.sendEmail(activity, "support@company.example", subject);
                    return;
                }
        }
    }
}
