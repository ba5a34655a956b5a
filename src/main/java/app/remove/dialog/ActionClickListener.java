/*
 * Routes a click to one of four screens according to the id fixed at construction, casting the
 * stored target to the type that id expects. Id 0 sets a one-star rating on the rating dialog, and
 * 1 hides the effect picker's tutorial and logs the dismissal. Id 2 performs undo in the photo
 * editor, and any other id requests storage permission on the home screen and logs the add-photo
 * click. A target whose type does not match its id fails with ClassCastException when the click
 * arrives.
 */
package app.remove.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.google.firebase.analytics.FirebaseAnalytics;


import drawing.DrawingViewBinding;

import databinding.EditPhotoBinding;

import app.editor.handlers.EditPhotoViewModel;
import app.editor.handlers.UndoLastEditTask;

import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Receiver of the click; its runtime type must match the branch that id selects in onClick.
     */
    public final Object target;

    public ActionClickListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 falls to the home-screen
     * case.
     */
    public final int id;
    @Override
    public final void onClick(View it) {
        switch (id){
            case 0:
                RateAppDialogFragment rateAppDialogFragment = (RateAppDialogFragment) target;
                RateAppDialogFragment.Companion companion = RateAppDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(rateAppDialogFragment, "this$0");
                rateAppDialogFragment.updateStars(1);
                break;
            case 1:
                EffectSelectionActivity effectSelectionActivity = (EffectSelectionActivity) target;
                EffectSelectionActivity.Companion effectSelectionCompanion = EffectSelectionActivity.Companion;
                Intrinsics.checkNotNullParameter(effectSelectionActivity, "this$0");
                effectSelectionActivity.getViewModel().hideTutorial();
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("TUTORIAL_VIEW_ANIME_STYLE_PICKER_CLICK_DISMISS", bundle);
                break;
            case 2:
                EditPhotoActivity editPhotoActivity = (EditPhotoActivity) target;
                Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
                EditPhotoBinding binding = editPhotoActivity.binding;
                DrawingViewBinding drawingViewBinding;
                // A null binding means the views are not bound yet, and Intrinsics.throwUninitializedPropertyAccessException reports that
                // instead of continuing.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // In drawing mode, undo applies to brush strokes on the drawing view; otherwise it
                // applies to the view model's photo edit history.
                if (binding.padView.isDrawingMode()) {
                    binding = editPhotoActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    drawingViewBinding = binding.padView.binding;
                    if (drawingViewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SnapDrawingView undo = drawingViewBinding.drawingView;
                    // Moves the newest stroke from the undo stack onto the redo stack so it can be
                    // redone; with an empty undo stack the click changes nothing.
                    if (!undo.undoStack.isEmpty()) {
                        undo.redoStack.add(undo.undoStack.pop());
                        // Redraws so the removed stroke disappears, then lets any brush listener
                        // refresh its state.
                        undo.invalidate();
                        Function0<Unit> onBrushChange = undo.onBrushChange;
                        if (onBrushChange != null) {
                            onBrushChange.invoke();
                        }
                    }
                } else if (editPhotoActivity.getViewModel().canUndo()) {
                    EditPhotoViewModel editPhotoViewModel = editPhotoActivity.getViewModel();
                    String sessionId = editPhotoViewModel.sessionId;
                    String imageId = editPhotoViewModel.imageId;
                    new Bundle();
                    bundle = new Bundle();

                    String id1 = "";

                    // Null ids are logged as empty strings, so both session_id and image_id keys
                    // are present in the event.
                    if (sessionId == null) {
                        sessionId = "";
                    }
                    bundle.putString("session_id", sessionId);
                    if (imageId != null) {
                        id1 = imageId;
                    }
                    bundle.putString("image_id", id1);

                    analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    Intrinsics.checkNotNull(analytics);
                    analytics.logEvent("EDITOR_CLICK_UNDO", bundle);
                    // The undo task runs on the IO dispatcher in the view model's scope, so the
                    // click handler returns at once and the work is tied to the view model's
                    // lifetime.
                    if (!editPhotoViewModel.editedStack.isEmpty()) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(editPhotoViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UndoLastEditTask(editPhotoViewModel, null));
                    }
                }
                break;
            default:
                HomeActivity homeActivity = (HomeActivity) target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // The event is logged right after the permission request is issued, with an empty
                // bundle.
                homeActivity.requestStoragePermission();
                bundle = new Bundle();
                analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("HOMEPAGE_CLICK_ADD_PHOTO", bundle);
        }
    }
}
