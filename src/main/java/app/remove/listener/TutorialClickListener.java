/*
 * Routes clicks by action id to five handlers: the brush tool in the edit tools view, closing an
 * announcement dialog, the secondary button of a common dialog, a share button on the anime result
 * screen, and the spotlight of the home add-photo tutorial. As in the sibling listeners, the
 * target must be the type its id expects. Every id above 3 is taken as the home tutorial
 * spotlight, so a mismatch throws ClassCastException.
 */
package app.remove.listener;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;


import app.home.listeners.HomeViewModel;
import app.remove.dialog.AnnouncementDialogFragment;
import app.remove.dialog.CommonDialogFragment;
import app.remove.dialog.DialogAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import ixvelio.app.remove.customview.EditToolsView;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class TutorialClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public TutorialClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                EditToolsView editTools = (EditToolsView) this.target;

                Intrinsics.checkNotNullParameter(editTools, "this$0");

                // Sets tool 1 and reports false to onEraserModeChanged, the opposite of
                // NavigationClickListener case 0, which sets tool 2 and reports true.
                editTools.activeTool = 1;
                editTools.updateActivatedState();

                Function1<Boolean, Unit> callback = editTools.onEraserModeChanged;
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                }

                break;
            }
            case 1: {
                AnnouncementDialogFragment dialog = (AnnouncementDialogFragment) this.target;

                Intrinsics.checkNotNullParameter(dialog, "this$0");

                // The dismiss callback runs before dismiss, so it sees the dialog still
                // attached.
                Function0<Unit> callback = dialog.onDismissListener;
                if (callback != null) {
                    callback.invoke();
                }

                // dismiss rather than cancel is used, so the dialog's cancel listener does not
                // fire, unlike MultiActionClickListener case 1.
                dialog.dismiss();
                break;
            }
            case 2: {
                CommonDialogFragment dialog = (CommonDialogFragment) this.target;

                Intrinsics.checkNotNullParameter(dialog, "this$0");

                DialogAction action = dialog.secondaryAction;
                if (action != null) {
                    // Mirrors NavigationClickListener case 1 but with secondaryAction: a null
                    // getDialog() is passed through, and an unset action makes the click a no-op.
                    action.onClick(dialog.getDialog());
                }

                break;
            }
            case 3: {
                AnimeResultActivity activity = (AnimeResultActivity) this.target;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Share target 2 (Instagram) is what this button passes to onShareClicked.
                activity.getViewModel().onShareClicked(2);
                break;
            }
            default: {
                HomeActivity activity = (HomeActivity) this.target;

                int state = HomeActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                Bundle params = new Bundle();
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("TUTORIAL_VIEW_ADD_PHOTO_CLICK_SPOTLIGHT", params);

                // The permission request comes before the banner is hidden and the dismissed task
                // starts.
                activity.requestStoragePermission();
                activity.hideBanner();

                HomeViewModel viewModel = activity.getViewModel();
                // Launches the same tutorial-dismissed task as NavigationClickListener case 4,
                // without waiting, but this path does not call checkAndShowNextContent afterward.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeViewModel.TutorialDismissedTask(viewModel));
                break;
            }
        }
    }
}
