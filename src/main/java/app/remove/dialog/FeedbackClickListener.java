/*
 * Handles two kinds of clicks, chosen by the id given at construction. For id 0 it submits the
 * rating dialog: five stars log a like event and open the app's store listing, while one to four
 * stars log a dislike and open an email draft. Both of these record the submission in shared
 * preferences, notify onDismissListener and dismiss the dialog; zero stars only shows a toast. Any
 * other id logs the editor back click with the session id and then hands off to onBackPressed.
 */
package app.remove.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import util.EmailUtils;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;


import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    /**
     * Cast in onClick to the rating dialog for id 0 and to the editor screen for every other id.
     */
    public final Object target;
    public FeedbackClickListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    public final int id;
    @Override
    public final void onClick(View it) {
        switch (id){
            case 0:
                RateAppDialogFragment rateAppDialogFragment = (RateAppDialogFragment) target;
                RateAppDialogFragment.Companion companion = RateAppDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(rateAppDialogFragment, "this$0");
                int starRating = rateAppDialogFragment.starRating;
                // Only a full rating goes to the store; ratings from 1 to 4 take the feedback
                // branch below.
                if (starRating == 5) {
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    Intrinsics.checkNotNull(analytics);
                    analytics.logEvent("POPUP_RATE_APP_CLICK_LIKE", bundle);
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "ixvelio.app.remove"));
                    try {
                        rateAppDialogFragment.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + "ixvelio.app.remove"));
                        rateAppDialogFragment.startActivity(intent);
                    }
                    Context context = IxveLioApplication.instance;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    // The submitted_rating flag is written in both rating branches, and apply()
                    // saves it asynchronously.
                    context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("submitted_rating", true).apply();

                    Function0<Unit> onDismissListener = rateAppDialogFragment.onDismissListener;
                    if (onDismissListener != null) {
                        onDismissListener.invoke();
                    }
                    rateAppDialogFragment.dismiss();
                } else if (starRating > 0) {
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    Intrinsics.checkNotNull(analytics);
                    analytics.logEvent("POPUP_RATE_APP_CLICK_DISLIKE", bundle);
                    Function0<Unit> onDismissListener2 = rateAppDialogFragment.onDismissListener;
                    if (onDismissListener2 != null) {
                        onDismissListener2.invoke();
                    }
                    Context context = IxveLioApplication.instance;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("submitted_rating", true).apply();
                    Context fragmentContext = rateAppDialogFragment.requireContext();
                    // The subject comes from a format resource with the version name as its
                    // argument.
                    String subject = rateAppDialogFragment.getString(R.string.rating_email_subject, "3.4.1");
                    Intrinsics.checkNotNullExpressionValue(subject, "getString(R.string.ratin\u2026BuildConfig.VERSION_NAME)");
                    EmailUtils.sendEmail(fragmentContext, "support@company.example", subject);
                    rateAppDialogFragment.dismiss();
                } else {
                    // A rating of 0 means no star was chosen, so the dialog stays open; the
                    // argument 1 is Toast.LENGTH_LONG.
                    Toast.makeText(rateAppDialogFragment.requireActivity(), R.string.popup_rating_toast_no_rating, 1).show();
                }
                break;
            default:
                EditPhotoActivity editPhotoActivity = (EditPhotoActivity) target;
                Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
                String sessionId = editPhotoActivity.getSessionId();
                new Bundle();
                Bundle bundle = new Bundle();

                // A null session id is logged as an empty string.
                if (sessionId == null) {
                    sessionId = "";
                }
                bundle.putString("session_id", sessionId);
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("EDITOR_CLICK_BACK", bundle);
                // After the event is logged, back navigation is left to the activity's own
                // handling.
                editPhotoActivity.onBackPressed();
        }
    }
}
