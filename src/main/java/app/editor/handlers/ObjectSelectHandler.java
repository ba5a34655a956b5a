/*
 * Handles an object checkbox. It logs a select or deselect analytics event with the session ID and
 * the mask ID parsed as an integer. It then toggles that mask ID in the drawing view's selected
 * set, redraws the view and asks the activity to refresh its object list. The event follows the
 * checkbox flag, while the set change follows whether the ID is already in the set, so the two are
 * decided separately.
 */
package app.editor.handlers;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import databinding.EditPhotoBinding;

import drawing.DrawingViewBinding;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import com.google.firebase.ktx.Firebase;

import kotlin.Unit;

import java.util.Objects;

import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class ObjectSelectHandler extends Lambda implements Function2 {
    public final EditPhotoActivity activity;

    public ObjectSelectHandler(EditPhotoActivity editPhotoActivity) {
        super(2);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke(Object maskIdValue, Object selectedValue) {
        String sessionId;
        String maskId = (String) maskIdValue;
        boolean booleanValue = ((Boolean) selectedValue).booleanValue();
        // A null mask ID fails here, before any event is logged.
        Intrinsics.checkNotNullParameter(maskId, "maskId");
        String sessionIdOrEmpty = "";
        if (booleanValue) {
            sessionId = this.activity.getSessionId();
            // Mask IDs must be decimal integer strings: "7" logs as 7, while a non-numeric ID
            // throws NumberFormatException before any event or selection change.
            int parseInt = Integer.parseInt(maskId);
            Bundle bundle = new Bundle();
            if (sessionId == null) {
                sessionId = "";
            }
            bundle.putString("session_id", sessionId);
            bundle.putInt("mask_id", parseInt);
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_OBJECT_SELECT_CHECKBOX", bundle);
        } else {
            sessionId = this.activity.getSessionId();
            int parseInt2 = Integer.parseInt(maskId);
            Bundle bundle2 = new Bundle();
            if (sessionId != null) {
                sessionIdOrEmpty = sessionId;
            }
            bundle2.putString("session_id", sessionIdOrEmpty);
            bundle2.putInt("mask_id", parseInt2);
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_OBJECT_DESELECT_CHECKBOX", bundle2);
        }
        EditPhotoBinding editPhotoBinding = this.activity.binding;
        if (editPhotoBinding != null) {
            IxveLioPadView ixveLioPadView = editPhotoBinding.padView;
            // requireNonNull throws NullPointerException when the pad view is null, before its
            // binding is read.
            Objects.requireNonNull(ixveLioPadView);
            DrawingViewBinding drawingViewBinding = ixveLioPadView.binding;
            if (drawingViewBinding != null) {
                SnapDrawingView snapDrawingView = drawingViewBinding.drawingView;
                Objects.requireNonNull(snapDrawingView);
                // Toggle the mask's selection.
                if (snapDrawingView.maskSelectedIds.contains(maskId)) {
                    // The set holds the ID string as given, so "07" and "7" count as different
                    // masks even though both log as mask 7.
                    snapDrawingView.maskSelectedIds.remove(maskId);
                } else {
                    snapDrawingView.maskSelectedIds.add(maskId);
                }
                // The view is redrawn and then the activity refreshes its list, so both reflect
                // the updated selection set.
                snapDrawingView.invalidate();
                this.activity.refreshObjectList();
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
