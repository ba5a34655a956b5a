/*
 * Routes a click to one of four screens, picked by the integer kind fixed at construction, with
 * the target object cast to the type that kind expects. Kind 0 passes a fixed value of 2 to a
 * rating dialog's updateStars. Kind 1 hides the effect picker's tutorial and logs an analytics
 * event. Kind 2 does a redo in the photo editor: it uses the view model's redo stack when that
 * stack has entries, and otherwise the drawing view's own stacks. Any other kind opens the
 * settings screen from the home screen.
 */
package app.remove.dialog;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import drawing.DrawingViewBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;

import app.editor.handlers.EditPhotoSuspendBlock;
import app.editor.handlers.EditPhotoViewModel;

import databinding.EditPhotoBinding;


import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class ActionClickListener5 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0, 1 and 2 have their own branches, and every other
     * value falls to the home-screen branch.
     */
    public final int kind;
    /**
     * Kept as Object and cast in onClick, so the caller must pass the type that matches kind; a
     * mismatch only fails, with ClassCastException, when the view is clicked.
     */
    public final Object target;

    public ActionClickListener5(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RateAppDialogFragment dialog = (RateAppDialogFragment) this.target;
                RateAppDialogFragment.Companion companion = RateAppDialogFragment.Companion;
                // Fails fast if the listener was built with a null target.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The value 2 is fixed for this listener instance and does not depend on which
                // view was clicked.
                dialog.updateStars(2);
                return;
            case 1:
                EffectSelectionActivity effectActivity = (EffectSelectionActivity) this.target;
                EffectSelectionActivity.Companion companion2 = EffectSelectionActivity.Companion;
                Intrinsics.checkNotNullParameter(effectActivity, "this$0");
                effectActivity.getViewModel().hideTutorial();
                // Empty bundle: the event is logged with no parameters.
                Bundle bundle = new Bundle();

                FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.logEvent("TUTORIAL_VIEW_ANIME_STYLE_PICKER_CLICK_BUTTON", bundle);
                return;
            case 2:
                EditPhotoActivity editActivity = (EditPhotoActivity) this.target;
                Intrinsics.checkNotNullParameter(editActivity, "this$0");
                // The editor's redo stack takes priority; the drawing view's own redo is reached
                // only when this stack is empty.
                if (!editActivity.getViewModel().redoStack.isEmpty()) {
                    EditPhotoViewModel viewModel = editActivity.getViewModel();
                    String sessionId = viewModel.sessionId;
                    String imageId = viewModel.imageId;
                    new Bundle();
                    Bundle bundle2 = new Bundle();
                    // Null ids become empty strings, so both keys are always present in the event.
                    bundle2.putString("session_id", sessionId == null ? "" : sessionId);
                    bundle2.putString("image_id", imageId == null ? "" : imageId);

                    FirebaseAnalytics firebaseAnalytics2 = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    Intrinsics.checkNotNull(firebaseAnalytics2);
                    firebaseAnalytics2.logEvent("EDITOR_CLICK_REDO", bundle2);
                    // Checked again after logging, so no coroutine is launched when there is
                    // nothing to redo.
                    if (viewModel.redoStack.isEmpty()) {
                        return;
                    }
                    // Runs EditPhotoSuspendBlock on the IO dispatcher inside viewModelScope, which
                    // keeps it off the main thread and cancels it when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new EditPhotoSuspendBlock(viewModel, null));
                    return;
                }
                // nothing to redo in the editor: fall back to the drawing view's own redo
                EditPhotoBinding binding = editActivity.binding;
                // binding is a lateinit property; reading it before it is set throws
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // When drawing is not active the click does nothing, because the editor's redo
                // stack was already found empty.
                if (binding.padView.isDrawingActive()) {
                    DrawingViewBinding drawingViewBinding = editActivity.binding.padView.binding;
                    if (drawingViewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SnapDrawingView snapDrawingView = drawingViewBinding.drawingView;
                    if (snapDrawingView.redoStack.isEmpty()) {
                        return;
                    }
                    // Moves the top redo entry onto the undo stack, so a later undo can reverse
                    // it; invalidate then forces a redraw with the restored entry.
                    snapDrawingView.undoStack.add(snapDrawingView.redoStack.pop());
                    snapDrawingView.invalidate();
                    // Optional callback, run after every successful drawing-view redo so observers
                    // can react to the changed stacks.
                    Function0<Unit> callback = snapDrawingView.onBrushChange;
                    if (callback != null) {
                        callback.invoke();
                        return;
                    }
                    return;
                }
                return;
            default:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Explicit intent with the home activity as context; the home screen stays on the
                // back stack below settings.
                homeActivity.startActivity(new Intent(homeActivity, SettingActivity.class));
                return;
        }
    }
}
