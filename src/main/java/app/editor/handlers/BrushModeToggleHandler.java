/*
 * Reacts to a brush-mode switch that arrives as a Boolean. It logs a Firebase Analytics event for
 * eraser (true) or draw (false), tagged with the editor's session ID, then copies the flag onto
 * the drawing view nested inside the activity's pad view. Logging comes first, so the event is
 * sent even when a binding is unset and the call throws.
 */
package app.editor.handlers;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import databinding.EditPhotoBinding;

import drawing.DrawingViewBinding;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import com.google.firebase.ktx.Firebase;

import kotlin.Unit;

import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class BrushModeToggleHandler extends Lambda implements Function1 {
    public final EditPhotoActivity activity;

    public BrushModeToggleHandler(EditPhotoActivity editPhotoActivity) {
        super(1);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke(Object eraseMode) {
        String sessionId;
        // Unboxing throws NullPointerException on null and ClassCastException on any argument that
        // is not a Boolean.
        boolean booleanValue = ((Boolean) eraseMode).booleanValue();
        if (booleanValue) {
            sessionId = this.activity.getSessionId();
            Bundle bundle = new Bundle();
            // A missing session ID is sent to analytics as an empty string, not left out of the
            // bundle.
            if (sessionId == null) {
                sessionId = "";
            }
            bundle.putString("session_id", sessionId);
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_CLICK_BRUSH_MODE_ERASER", bundle);
        } else {
            sessionId = this.activity.getSessionId();
            Bundle bundle = new Bundle();
            if (sessionId == null) {
                sessionId = "";
            }
            bundle.putString("session_id", sessionId);
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_CLICK_BRUSH_MODE_DRAW", bundle);
        }
        EditPhotoBinding editPhotoBinding = this.activity.binding;
        if (editPhotoBinding != null) {
            DrawingViewBinding drawingViewBinding = editPhotoBinding.padView.binding;
            if (drawingViewBinding != null) {
                SnapDrawingView snapDrawingView = drawingViewBinding.drawingView;
                // Only the flag is set here and no redraw is requested, so the drawing view picks
                // the mode up on its own.
                snapDrawingView.isErase = booleanValue;
                return Unit.INSTANCE;
            }
            // throwUninitializedPropertyAccessException always throws, so the throw after it is
            // never reached; the outer binding check works the same way.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
