package app.remove.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import analytics.AnalyticsHolder;

import appcore.AppHandle;

import checks.NullChecks;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

/**
 * Shared click listener; kind picks the action and target must be the matching type: 0
 * ExitAppDialog, 1 EnhanceImageActivity, anything else SettingActivity. A mismatch throws
 * ClassCastException on click.
 */
public final class ActionClickListener4 implements View.OnClickListener {
    public final int kind;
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
                int i = ExitAppDialog.REQUEST_ID;
                NullChecks.checkParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                break;
            }
            case 1: {
                EnhanceImageActivity activity = (EnhanceImageActivity) this.target;
                int i = EnhanceImageActivity.REQUEST_ID;
                NullChecks.checkParameter(activity, "this$0");
                activity.hideTutorial();
                Bundle bundle = new Bundle();
                // Double-checked lazy creation of the shared analytics instance; the second check
                // under the lock stops two threads from both creating it.
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            AppHandle app = AppHandle.getInstance();
                            app.checkNotDeleted();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.instance;
                NullChecks.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.a.c(null, "TUTORIAL_VIEW_BEFORE_AFTER_CLICK_DISMISS", bundle, false, true, null);
                break;
            }
            default: {
                SettingActivity activity = (SettingActivity) this.target;
                int i = SettingActivity.NO_FLAGS;
                NullChecks.checkParameter(activity, "this$0");
                Bundle bundle = new Bundle();
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            AppHandle app = AppHandle.getInstance();
                            app.checkNotDeleted();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.instance;
                NullChecks.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.a.c(null, "SETTING_CLICK_FAQ", bundle, false, true, null);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.faq_url)));
                // Any failure to open the FAQ link, such as no app to handle a VIEW intent, is
                // swallowed so the click has no effect.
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
