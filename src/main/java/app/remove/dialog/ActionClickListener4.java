/*
 * Handles a click by switching on kind and casting target to the type that kind expects. Kind 0
 * dismisses an ExitAppDialog, and kind 1 hides the tutorial on an EnhanceImageActivity and logs a
 * dismiss event. Every other kind logs a settings event and opens the FAQ link. A target of the
 * wrong type for its kind fails with a ClassCastException only when the button is clicked.
 */
package app.remove.dialog;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;



import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 and 1 falls to the settings case.
     */
    public final int kind;
    /**
     * Held as Object and cast in onClick, so the caller must pair it with the matching kind.
     */
    public final Object target;

    public ActionClickListener4(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DialogFragment dialogFragment = (ExitAppDialog) this.target;
                int i = ExitAppDialog.INIT_VALUE;
                // Throws if the target is null, before dismiss is reached.
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                break;
            }
            case 1: {
                EnhanceImageActivity activity = (EnhanceImageActivity) this.target;
                int i = EnhanceImageActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.hideTutorial();
                Bundle bundle = new Bundle();
                FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.logEvent("TUTORIAL_VIEW_BEFORE_AFTER_CLICK_DISMISS", bundle);
                break;
            }
            default: {
                SettingActivity activity = (SettingActivity) this.target;
                int i = SettingActivity.$stable;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Bundle bundle = new Bundle();
                FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.logEvent("SETTING_CLICK_FAQ", bundle);
                // The FAQ address comes from a string resource and is opened with a generic view
                // intent, so the system chooses which app handles it.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.faq_url)));
                try {
                    activity.startActivity(intent);
                    break;
                } catch (Exception unused) {
                    break;
                }
            }
        }
    }
}
