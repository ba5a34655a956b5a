/*
 * Closes the detected-objects list: it logs an EDITOR_CLOSE_LIST_OBJECTS analytics event with the
 * session ID (an empty string when there is none), then hides the list view on the activity's
 * binding.
 */
package app.editor.handlers;

import android.view.View;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import databinding.EditPhotoBinding;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import com.google.firebase.ktx.Firebase;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class CloseObjectListHandler extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public CloseObjectListHandler(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        String sessionId = this.activity.getSessionId();
        Bundle bundle = new Bundle();
        if (sessionId == null) {
            sessionId = "";
        }
        bundle.putString("session_id", sessionId);
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_CLOSE_LIST_OBJECTS", bundle);
        EditPhotoBinding editPhotoBinding = this.activity.binding;
        // An unset activity binding ends the call with an UninitializedPropertyAccessException
        // after the event has already been logged.
        if (editPhotoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The list is hidden but keeps its layout space, so the surrounding views do not shift.
        editPhotoBinding.detectedObjectsView.setVisibility(View.INVISIBLE);
        // Unit is returned because the handler is used as a Kotlin function that takes no
        // arguments.
        return Unit.INSTANCE;
    }
}
