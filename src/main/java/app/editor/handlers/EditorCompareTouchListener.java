/*
 * Drives a press-and-hold compare button. On touch down it logs an analytics event with the
 * session and image IDs and switches the pad view to the original image. On release or cancel it
 * switches back to the edited image. The button's pressed state is set by hand at each step, so it
 * follows the hold even though this listener consumes the touch.
 */
package app.editor.handlers;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import databinding.EditPhotoBinding;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import com.google.firebase.ktx.Firebase;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class EditorCompareTouchListener implements View.OnTouchListener {
    public final EditPhotoActivity activity;

    public EditorCompareTouchListener(EditPhotoActivity editPhotoActivity) {
        this.activity = editPhotoActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditPhotoBinding editPhotoBinding;
        EditPhotoActivity editPhotoActivity = this.activity;
        // The activity comes from the constructor; if it is null, this check fails and names the
        // parameter this$0.
        Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
        // Masking drops the pointer index bits, so a secondary pointer's ACTION_POINTER_DOWN or UP
        // is never mistaken for a plain down or up.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        // Any action other than down is handled here. Move and other actions are consumed
        // without changing what is shown.
        if (action != MotionEvent.ACTION_DOWN) {
            // Releasing or cancelling the touch returns to the edited image.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                EditPhotoBinding editPhotoBinding2 = editPhotoActivity.binding;
                if (editPhotoBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editPhotoBinding2.padView.showOriginal(false);
                editPhotoBinding = editPhotoActivity.binding;
                if (editPhotoBinding != null) {
                    editPhotoBinding.compareButton.setPressed(false);
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            return true;
        }
        String sessionId = editPhotoActivity.getSessionId();
        String imageId = editPhotoActivity.getImageId();
        Bundle bundle = new Bundle();
        if (sessionId == null) {
            sessionId = "";
        }
        bundle.putString("session_id", sessionId);
        // The session ID is replaced in an if block and the image ID inline, but a null value of
        // either one ends up as an empty string.
        bundle.putString("image_id", imageId == null ? "" : imageId);
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_CLICK_COMPARE", bundle);
        editPhotoBinding = editPhotoActivity.binding;
        if (editPhotoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Analytics is logged before the image is switched, so an unset binding still leaves the
        // event recorded.
        editPhotoBinding.padView.showOriginal(true);
        editPhotoBinding = editPhotoActivity.binding;
        if (editPhotoBinding != null) {
            editPhotoBinding.compareButton.setPressed(true);
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
