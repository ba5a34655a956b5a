package app.remove.listener;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.remove.dialog.AnimeAnnouncementDialog;
import app.remove.dialog.SaveFinishDialog;

import fa.q0_2;

import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;

import tutorial.TutorialSheet;

/**
 * One click listener shared by several screens; action picks the branch and target must be the
 * matching type, or the cast fails.
 */
public final class EditorSheetClickListener implements View.OnClickListener {

    public final int action;

    public final Object target;

    public EditorSheetClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0: {
                BottomSheetToolsView toolsView = (BottomSheetToolsView) target;
                q0_2.g(toolsView, "this$0");
                BottomSheetToolsView.Tool tool = BottomSheetToolsView.Tool.ENHANCE;
                // The sheet is hidden before the listener runs, so the listener sees it already
                // closed.
                toolsView.hide();
                BottomSheetToolsView.Listener listener = toolsView.listener;
                if (listener != null) {
                    listener.onToolSelected(tool);
                }
                return;
            }
            case 1: {
                AnimeAnnouncementDialog dialog = (AnimeAnnouncementDialog) target;
                q0_2.g(dialog, "this$0");
                fh.a_2<ug.m_2> onOkClick = dialog.onOkClick;
                if (onOkClick != null) {
                    // The OK callback runs before the dialog is dismissed.
                    onOkClick.a();
                }
                dialog.g0(false, false, false);
                return;
            }
            case 2: {
                SaveFinishDialog dialog = (SaveFinishDialog) target;
                q0_2.g(dialog, "this$0");
                // Here the dialog is dismissed first and the home callback runs after.
                dialog.g0(false, false, false);
                fh.a_2<ug.m_2> onHomeClick = dialog.onHomeClick;
                if (onHomeClick != null) {
                    onHomeClick.a();
                }
                return;
            }
            case 3: {
                TutorialSheet sheet = (TutorialSheet) target;
                q0_2.g(sheet, "this$0");
                sheet.f0();
                return;
            }
            case 4: {
                EditPhotoActivity activity = (EditPhotoActivity) target;
                q0_2.g(activity, "this$0");
                activity.onSheetContinueClick();
                return;
            }
            // Any action other than 0 to 4 is treated as the home screen.
            default: {
                HomeActivity activity = (HomeActivity) target;
                q0_2.g(activity, "this$0");
                activity.onPhotoSelectionClick(2);
                Bundle bundle = new Bundle();
                // Double-checked lazy creation of the shared analytics instance; the lock stops
                // two threads from creating it at once.
                if (md.a_2.a == null) {
                    synchronized (md.a_2.b) {
                        if (md.a_2.a == null) {
                            gd.d_2 firebaseApp = gd.d_2.b();
                            firebaseApp.a();
                            md.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                        }
                    }
                }
                FirebaseAnalytics analytics = md.a_2.a;
                q0_2.e(analytics);
                // The event is logged after the photo selection has started.
                analytics.a.c(null, "HOMEPAGE_CLICK_TRY_NOW", bundle, false, true, null);
                return;
            }
        }
    }
}
