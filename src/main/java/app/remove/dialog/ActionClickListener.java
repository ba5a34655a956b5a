package app.remove.dialog;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import fa.q0_2;

import fb.DrawingViewBinding;

import databinding.EditPhotoBinding;

import app.editor.handlers.EditPhotoViewModel;
import app.editor.handlers.UndoLastEditTask;

import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;

    public ActionClickListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    public final int id;
    @Override
    public final void onClick(View it) {
        // The id picks which screen owns target and which action runs; a wrong id gives a
        // ClassCastException.
        switch (id){
            case 0:
                RateAppDialogFragment rateAppDialogFragment = (RateAppDialogFragment) target;
                RateAppDialogFragment.Companion companion = RateAppDialogFragment.companion;
                q0_2.g(rateAppDialogFragment, "this$0");
                // Selecting the first star sets the rating to 1.
                rateAppDialogFragment.updateStars(1);
                break;
            case 1:
                EffectSelectionActivity effectSelectionActivity = (EffectSelectionActivity) target;
                EffectSelectionActivity.Companion effectSelectionCompanion = EffectSelectionActivity.Companion;
                q0_2.g(effectSelectionActivity, "this$0");
                effectSelectionActivity.getViewModel().dismissTutorial();
                Bundle bundle = new Bundle();
                // Lazily create the shared analytics instance.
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
                analytics.a.c(null, "TUTORIAL_VIEW_ANIME_STYLE_PICKER_CLICK_DISMISS", bundle, false, true, null);
                break;
            case 2:
                EditPhotoActivity editPhotoActivity = (EditPhotoActivity) target;
                int requestCode = EditPhotoActivity.requestCode;
                q0_2.g(editPhotoActivity, "this$0");
                EditPhotoBinding binding = editPhotoActivity.binding;
                DrawingViewBinding drawingViewBinding;
                // A null binding means the views are not bound yet, and q0_2.p reports that
                // instead of continuing.
                if (binding == null) {
                    q0_2.p("binding");
                    throw null;
                }
                // In drawing mode, undo removes the last brush stroke; otherwise it undoes the
                // last photo edit.
                if (binding.drawingLayout.isDrawingMode()) {
                    binding = editPhotoActivity.binding;
                    if (binding == null) {
                        q0_2.p("binding");
                        throw null;
                    }
                    drawingViewBinding = binding.drawingLayout.binding;
                    if (drawingViewBinding == null) {
                        q0_2.p("binding");
                        throw null;
                    }
                    SnapDrawingView undo = (SnapDrawingView) drawingViewBinding.drawingView;
                    // The popped stroke goes onto the redo stack so it can be restored; an empty
                    // undo stack does nothing.
                    if (!undo.undoStack.isEmpty()) {
                        undo.redoStack.add(undo.undoStack.pop());
                        undo.invalidate();
                        fh.a_2<ug.m_2> onBrushChange = undo.onBrushChange;
                        if (onBrushChange != null) {
                            // Lets listeners update after the stroke count changes.
                            onBrushChange.a();
                        }
                    }
                } else if (editPhotoActivity.getViewModel().canUndo()) {
                    EditPhotoViewModel editPhotoViewModel = editPhotoActivity.getViewModel();
                    String sessionId = editPhotoViewModel.sessionId;
                    String imageId = editPhotoViewModel.imageId;
                    new Bundle();
                    bundle = new Bundle();

                    String id1 = "";

                    // Null ids are logged as empty strings, so the event always carries both keys.
                    if (sessionId == null) {
                        sessionId = "";
                    }
                    bundle.putString("session_id", sessionId);
                    if (imageId != null) {
                        id1 = imageId;
                    }
                    bundle.putString("image_id", id1);

                    if (md.a_2.a == null) {
                        synchronized (md.a_2.b) {
                            if (md.a_2.a == null) {
                                gd.d_2 firebaseApp = gd.d_2.b();
                                firebaseApp.a();
                                md.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                            }
                        }
                    }
                    analytics = md.a_2.a;
                    q0_2.e(analytics);
                    analytics.a.c(null, "EDITOR_CLICK_UNDO", bundle, false, true, null);
                    // The undo event is logged whenever canUndo is true, but the undo task only
                    // runs when editedStack holds an entry.
                    if (!editPhotoViewModel.editedStack.isEmpty()) {
                        ab.h_2.j(f1.a_2.o(editPhotoViewModel), qh.n0_2.c, 0, new UndoLastEditTask(editPhotoViewModel, null), 2, null);
                    }
                }
                break;
            default:
                // Any id other than 0, 1 or 2 is taken to be the home screen's add-photo button.
                HomeActivity homeActivity = (HomeActivity) target;
                int initialState = HomeActivity.initialState;
                q0_2.g(homeActivity, "this$0");
                // The picker is opened before the event is logged.
                homeActivity.openPhotoPicker();
                bundle = new Bundle();
                if (md.a_2.a == null) {
                    synchronized (md.a_2.b) {
                        if (md.a_2.a == null) {
                            gd.d_2 firebaseApp = gd.d_2.b();
                            firebaseApp.a();
                            md.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                        }
                    }
                }
                analytics = md.a_2.a;
                q0_2.e(analytics);
                analytics.a.c(null, "HOMEPAGE_CLICK_ADD_PHOTO", bundle, false, true, null);
        }
    }
}
