/*
 * Handles another set of id-dispatched clicks: toggling brush mode in the edit tools view, sharing
 * the app from the share dialog, a share button on the anime result screen, a tap on the home
 * screen, and back on the restyle screen. onClick casts the stored target to the type its id
 * expects; every id above 3 falls to the restyle branch, so a mismatched target throws
 * ClassCastException. The share branch touches the most state: it starts a chooser, logs, notifies
 * the dialog's cancel callback, records the share in shared preferences and dismisses.
 */
package app.remove.listener;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;


import app.remove.dialog.ShareDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.customview.EditToolsView;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.developer.DeveloperActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.restyle.RestyleActivity;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public ToolbarClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                EditToolsView editTools = (EditToolsView) this.target;

                Intrinsics.checkNotNullParameter(editTools, "this$0");

                // Brush is a toggle: from BRUSH the mode goes to NONE; from any other mode it goes
                // to BRUSH, sets tool 1 and turns AI selection off.
                EditToolsView.Mode mode = editTools.mode;
                EditToolsView.Mode newMode = EditToolsView.Mode.BRUSH;
                if (mode == newMode) {
                    editTools.mode = EditToolsView.Mode.NONE;
                    editTools.deselectBrushMode();
                } else {
                    editTools.mode = newMode;
                    editTools.activeTool = 1;
                    editTools.selectBrushMode();

                    editTools.deselectAiMode();
                }

                // The callback gets the mode after the toggle, e.g. two taps starting from NONE
                // report BRUSH and then NONE.
                Function1<EditToolsView.Mode, Unit> callback = editTools.onModeChanged;
                if (callback != null) {
                    EditToolsView.Mode modeValue = editTools.mode;
                    callback.invoke(modeValue);
                }

                break;
            }
            case 1: {
                ShareDialogFragment dialog = (ShareDialogFragment) this.target;

                Intrinsics.checkNotNullParameter(dialog, "this$0");

                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");

                Object[] args = new Object[] {"https://share.example/link"};
                // getString formats the resource with the argument, so the shared text already
                // includes it.
                String messageWithLink = dialog.getString(R.string.popup_sharing_message, args);

                intent.putExtra("android.intent.extra.TEXT", messageWithLink);
                intent.setType("text/plain");

                // A null title leaves the system chooser its default title.
                Intent chooserIntent = Intent.createChooser(intent, null);
                dialog.startActivity(chooserIntent);

                Bundle params = new Bundle();
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("POPUP_SHARE_APP_CLICK_SHARE", params);

                // onCancelListener is invoked on this share path too, after the chooser has been
                // started.
                Function0<Unit> listener = dialog.onCancelListener;
                if (listener != null) {
                    listener.invoke();
                }

                // If the application instance is unset this throws after the chooser, log and
                // callback have already run, so the flag is not written and the dialog stays open.
                Context instance = IxveLioApplication.instance;
                if (instance != null) {
                    SharedPreferences rootingData = instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE);

                    SharedPreferences.Editor preference = rootingData.edit();
                    // apply updates the submitted_sharing flag in memory at once and writes it to
                    // disk in the background.
                    preference.putBoolean("submitted_sharing", true).apply();

                    // dismissAllowingStateLoss does not throw when the fragment's state is already
                    // saved, which can happen once the chooser comes to the front.
                    dialog.dismissAllowingStateLoss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }

                break;
            }

            case 2: {
                AnimeResultActivity activity = (AnimeResultActivity) this.target;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                activity.getViewModel().onShareClicked(4);
                break;
            }

            case 3: {
                HomeActivity activity = (HomeActivity) this.target;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Three quick taps open the developer screen on staging builds
                if (Intrinsics.areEqual("PROD", "STAG")) {
                    if (System.currentTimeMillis() - activity.lastClickTime < 500) {
                        activity.clickCount++;
                    } else {
                        activity.clickCount = 1;
                    }

                    activity.lastClickTime = System.currentTimeMillis();
                    if (activity.clickCount >= 3) {
                        Intent intent = new Intent(activity, DeveloperActivity.class);
                        activity.startActivity(intent);
                    }
                }

                break;
            }
            default: {
                RestyleActivity activity = (RestyleActivity) this.target;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Back on the restyle screen goes through onBackPressed, so the activity's own
                // back handling applies.
                activity.onBackPressed();
            }
        }
    }
}
