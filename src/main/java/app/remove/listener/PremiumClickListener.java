/*
 * Dispatches clicks for several screens from one class by action code. The target is cast to the
 * type that code expects, and every code other than 0 to 3 is treated as the premium plan screen.
 * The branches pick the anime tool from the tools sheet, act on two dialogs, step the anime result
 * selection forward and start a purchase restore.
 */
package app.remove.listener;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.remove.dialog.ConfirmDialogFragment;
import app.remove.dialog.SaveFinishDialog;


import java.util.List;
import java.util.Objects;

import app.remove.premium.PremiumViewModel;
import app.remove.premium.RestorePurchaseTask;

import anime.result.AnimeImageResultFragment;
import anime.result.AnimeMediaResult;
import anime.result.AnimeResultUiModel;
import anime.result.AnimeResultViewModel;

import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class PremiumClickListener implements View.OnClickListener {

    public final int action;

    public final Object target;

    public PremiumClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0: {
                BottomSheetToolsView toolsView = (BottomSheetToolsView) target;
                Intrinsics.checkNotNullParameter(toolsView, "this$0");
                BottomSheetToolsView.ToolType tool = BottomSheetToolsView.ToolType.ANIME;
                // The sheet is hidden before the tool is reported; a missing callback only skips
                // the report.
                toolsView.hide();
                BottomSheetToolsView.OnToolSelectListener listener = toolsView.callback;
                if (listener != null) {
                    listener.onToolSelected(tool);
                }
                return;
            }
            case 1: {
                ConfirmDialogFragment dialog = (ConfirmDialogFragment) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Dismissal comes first, then the action callback runs if one is set.
                dialog.dismiss();
                Function0<Unit> onActionClick = dialog.onActionClick;
                if (onActionClick != null) {
                    onActionClick.invoke();
                }
                return;
            }
            case 2: {
                SaveFinishDialog dialog = (SaveFinishDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Unlike the other dialog branches, this one leaves the dialog open; only the
                // callback runs.
                Function0<Unit> onWatermarkClick = dialog.actionCallback;
                if (onWatermarkClick != null) {
                    onWatermarkClick.invoke();
                }
                return;
            }
            case 3: {
                AnimeImageResultFragment fragment = (AnimeImageResultFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AnimeResultViewModel viewModel = fragment.getViewModel();
                // Moves the selection one step forward in results. Example: with results [a, b, c]
                // and b selected, index goes from 1 to 2, so c becomes selected. With c selected,
                // index 3 passes the last slot 2 and nothing changes. Nothing changes either when
                // no result is selected or the selection is not in the list.
                AnimeMediaResult selected = viewModel.uiState.getValue().currentResult;
                if (selected != null) {
                    List<AnimeMediaResult> items = viewModel.uiState.getValue().results;
                    int index = items.indexOf(selected);
                    if (index != -1) {
                        index++;
                        // Move the selection to the following item, if there is one.
                        if (index <= items.size() - 1) {
                            AnimeMediaResult next = items.get(index);
                            MutableStateFlow state = viewModel.uiState;
                            Object expected;
                            AnimeResultUiModel current;
                            // Compare-and-set retry: the latest state is read, and a copy built
                            // with next replaces it only if no other writer changed the state in
                            // the meantime; otherwise the loop repeats on the new value. next
                            // itself was picked from the earlier snapshot.
                            do {
                                Object value;
                                expected = value = state.getValue();
                                current = (AnimeResultUiModel) value;
                            } while (!state.compareAndSet(expected,
                                    AnimeResultUiModel.copy$default(current, null, next, null, null, null, false, false, 0, false, false, false,
                                    2045)));
                        }
                    }
                }
                return;
            }
            default: {
                PremiumPlanActivity activity = (PremiumPlanActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                // The event is logged before the restore starts; checkNotNull throws if Firebase
                // returns no analytics instance.
                analytics.logEvent("PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", bundle);
                PremiumViewModel viewModel = activity.getViewModel();
                Objects.requireNonNull(viewModel);
                // The restore runs in the view model's scope, so it is tied to the view model's
                // lifetime rather than the activity's, and it is not awaited here.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestorePurchaseTask(viewModel, null));
                return;
            }
        }
    }
}
