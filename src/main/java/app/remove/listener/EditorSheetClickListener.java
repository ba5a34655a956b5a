/*
 * Serves as one click handler for several screens. The constructor stores a target object and an
 * action code, and onClick casts the target to the type that code expects and runs that screen's
 * action. A target of the wrong type fails with ClassCastException only when clicked. Every code
 * outside 0 to 4 falls to the home screen branch.
 */
package app.remove.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.remove.dialog.AnimeAnnouncementDialog;
import app.remove.dialog.SaveFinishDialog;


import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;

import tutorial.TutorialSheet;

public final class EditorSheetClickListener implements View.OnClickListener {

    public final int action;

    public final Object target;

    public EditorSheetClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        // Each branch runs a null check on the cast target first, so a null target throws before
        // any action runs.
        switch (this.action) {
            case 0: {
                BottomSheetToolsView toolsView = (BottomSheetToolsView) target;
                Intrinsics.checkNotNullParameter(toolsView, "this$0");
                BottomSheetToolsView.ToolType tool = BottomSheetToolsView.ToolType.ENHANCE;
                // The sheet is hidden before the selected tool is reported, and the report is
                // skipped when no callback is set.
                toolsView.hide();
                BottomSheetToolsView.OnToolSelectListener listener = toolsView.callback;
                if (listener != null) {
                    listener.onToolSelected(tool);
                }
                return;
            }
            case 1: {
                AnimeAnnouncementDialog dialog = (AnimeAnnouncementDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Function0<Unit> onOkClick = dialog.onDismissCallback;
                if (onOkClick != null) {
                    // Here the callback runs before the dialog is dismissed, the reverse of the
                    // save-finish branch below.
                    onOkClick.invoke();
                }
                dialog.dismiss();
                return;
            }
            case 2: {
                SaveFinishDialog dialog = (SaveFinishDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Dismissal is requested first, and the home callback runs after it.
                dialog.dismiss();
                Function0<Unit> onHomeClick = dialog.homeCallback;
                if (onHomeClick != null) {
                    onHomeClick.invoke();
                }
                return;
            }
            case 3: {
                TutorialSheet sheet = (TutorialSheet) target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
            }
            case 4: {
                EditPhotoActivity activity = (EditPhotoActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onSheetContinueClick();
                return;
            }
            default: {
                HomeActivity activity = (HomeActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openToolWithPermission(2);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                // The event is logged only after openToolWithPermission returns; checkNotNull
                // throws if Firebase returns no analytics instance.
                analytics.logEvent("HOMEPAGE_CLICK_TRY_NOW", bundle);
                return;
            }
        }
    }
}
