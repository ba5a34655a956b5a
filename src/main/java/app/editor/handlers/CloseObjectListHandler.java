package app.editor.handlers;

import android.os.Bundle;

import checks.Intrinsics;

import databinding.EditPhotoBinding;

import analytics.AnalyticsHolder;

import services.AnalyticsTags;

import lambda.Lambda;

import functions.Callback;

import core.Unit;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Close callback for the object list. It logs the close with the session id, or an empty string if
 * there is none, then hides the list.
 */
public final class CloseObjectListHandler extends Lambda implements Callback {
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
        AnalyticsHolder.get(AnalyticsTags.INSTANCE).tracker.logEvent(null, "EDITOR_CLOSE_LIST_OBJECTS", bundle, false, true, null);
        EditPhotoBinding editPhotoBinding = this.activity.binding;
        if (editPhotoBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        // Visibility 4 is INVISIBLE. The list is hidden but keeps its layout space, so the
        // surrounding views do not shift.
        editPhotoBinding.objectListView.setVisibility(4);
        return Unit.INSTANCE;
    }
}
