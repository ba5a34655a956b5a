/*
 * Dispatches clicks by action id to six handlers: eraser mode in the edit tools view, the primary
 * button of a common dialog, a share button on the anime result screen, back on the enhance
 * screen, dismissal of the home add-photo tutorial, and closing settings. The target must be the
 * type its id expects. Any id other than 0 to 4 is treated as the settings close, so a wrong
 * pairing throws ClassCastException.
 */
package app.remove.listener;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;


import app.home.listeners.HomeViewModel;
import app.remove.dialog.CommonDialogFragment;
import app.remove.dialog.DialogAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import ixvelio.app.remove.customview.EditToolsView;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public NavigationClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                EditToolsView editTools = (EditToolsView) this.target;

                Intrinsics.checkNotNullParameter(editTools, "this$0");

                // activeTool is set before updateActivatedState is called, and then listeners are
                // told true; TutorialClickListener case 0 is the counterpart that sets 1 and sends
                // false.
                editTools.activeTool = 2;
                editTools.updateActivatedState();

                Function1<Boolean, Unit> callback = editTools.onEraserModeChanged;
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }

                break;
            }
            case 1: {
                CommonDialogFragment dialog = (CommonDialogFragment) this.target;

                Intrinsics.checkNotNullParameter(dialog, "this$0");

                DialogAction action = dialog.primaryAction;
                if (action != null) {
                    // getDialog() is passed as is, so the action gets null when the fragment has
                    // no dialog; with no primary action set the click is ignored.
                    action.onClick(dialog.getDialog());
                }

                break;
            }
            case 2: {
                AnimeResultActivity activity = (AnimeResultActivity) this.target;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Share target 3 (TikTok) is what this button passes to onShareClicked.
                activity.getViewModel().onShareClicked(3);
                break;
            }
            case 3: {
                EnhanceImageActivity activity = (EnhanceImageActivity) this.target;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Back goes through onBackPressed, so the activity's own back handling runs
                // instead of a plain finish.
                activity.onBackPressed();
                break;
            }
            case 4: {
                HomeActivity activity = (HomeActivity) this.target;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                Bundle params = new Bundle();
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("TUTORIAL_VIEW_ADD_PHOTO_CLICK_DISMISS", params);

                // Order here: log, hide the banner, start the tutorial-dismissed task, then ask
                // for the next content.
                activity.hideBanner();

                HomeViewModel viewModel = activity.getViewModel();
                // The task runs in viewModelScope and is cancelled if the view model is cleared;
                // launch does not wait for it, so checkAndShowNextContent below can run before the
                // task finishes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeViewModel.TutorialDismissedTask(viewModel));

                activity.getViewModel().checkAndShowNextContent();

                break;
            }
            default: {
                Activity activity = (SettingActivity) this.target;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Closes settings directly with finish, without the onBackPressed route used in
                // case 3.
                activity.finish();
                break;
            }
        }
    }
}
