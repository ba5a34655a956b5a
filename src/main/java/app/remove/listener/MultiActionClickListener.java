/*
 * Dispatches clicks by action id in the same shape as ActionClickListener: onClick casts the
 * stored target to the type its id expects and performs one small action. Ids 0 to 2 have fixed
 * target types, and any other id is treated as the anime result share button, so a target that
 * does not match its id throws ClassCastException. Each branch forwards to a callback, dialog or
 * view-model method on the target rather than keeping state of its own.
 */
package app.remove.listener;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;


import app.remove.dialog.AnnouncementDialogFragment;
import app.remove.dialog.ShareDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.customview.EditToolsView;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public MultiActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                EditToolsView editTools = (EditToolsView) this.target;

                Intrinsics.checkNotNullParameter(editTools, "this$0");

                // onObjectDetect is optional; with no callback set the click does nothing.
                Function0<Unit> callback = editTools.onObjectDetect;
                if (callback != null) {
                    callback.invoke();
                }

                break;
            }
            case 1: {
                DialogFragment dialog = (AnnouncementDialogFragment) this.target;

                Intrinsics.checkNotNullParameter(dialog, "this$0");

                // getDialog() is null when the fragment has no dialog; cancel, unlike dismiss,
                // also fires the dialog's cancel listener before it closes.
                Dialog dialogHandle = dialog.getDialog();
                if (dialogHandle != null) {
                    dialogHandle.cancel();
                }

                break;
            }
            case 2: {
                ShareDialogFragment dialog = (ShareDialogFragment) this.target;

                Intrinsics.checkNotNullParameter(dialog, "this$0");

                Bundle params = new Bundle();
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                // This branch only logs the close event; no dismiss call follows here.
                analytics.logEvent("POPUP_SHARE_APP_CLICK_CLOSE", params);

                break;
            }
            default: {
                AnimeResultActivity activity = (AnimeResultActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Share target 1 (Facebook) is the value this button passes to onShareClicked.
                activity.getViewModel().onShareClicked(1);
                break;
            }
        }
    }
}
