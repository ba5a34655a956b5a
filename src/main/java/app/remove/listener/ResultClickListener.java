/*
 * Dispatches clicks for several screens from one class by action code, casting the target to the
 * type that code expects; every code other than 0 to 3 is treated as the home screen. The branches
 * close the detected-objects view, log a tier choice and cancel the download fragment, switch a
 * result tab, start the brush tutorial spotlight and open a tool from home.
 */
package app.remove.listener;

import androidx.core.os.BundleKt;
import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.EditPhotoBinding;

import app.remove.dialog.DownloadImageSelectionFragment;


import ixvelio.app.remove.customview.DetectedObjectsView;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class ResultClickListener implements View.OnClickListener {

    public final int action;

    public final Object target;

    public ResultClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0: {
                DetectedObjectsView objectsView = (DetectedObjectsView) target;
                Intrinsics.checkNotNullParameter(objectsView, "this$0");
                // Only the close callback runs; this branch does nothing else to the view.
                Function0<Unit> onCloseClick = objectsView.onClose;
                if (onCloseClick != null) {
                    onCloseClick.invoke();
                }
                return;
            }
            case 1: {
                DownloadImageSelectionFragment fragment = (DownloadImageSelectionFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String currentSession = fragment.getSessionId();
                new Bundle();
                Bundle bundle = new Bundle();
                // A null session id is logged as an empty string, and the tier is always standard
                // in this branch.
                bundle.putString("session_id", currentSession == null ? "" : currentSession);
                bundle.putAll(BundleKt.bundleOf(new Pair<>("tier", "standard")));
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("POPUP_SELECT_TIER_TAP", bundle);
                // The cancel callback runs before the fragment is dismissed.
                Function0<Unit> callback = fragment.onCancelCallback;
                if (callback != null) {
                    callback.invoke();
                }
                fragment.dismiss();
                return;
            }
            case 2: {
                AnimeResultActivity activity = (AnimeResultActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // This branch selects tab 2, while ObjectDetectClickListener selects tab 1 on the
                // same activity.
                activity.getViewModel().selectTab(2);
                return;
            }
            case 3: {
                EditPhotoActivity activity = (EditPhotoActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Here the analytics event is logged before the binding check, so it is recorded
                // even when the check then throws; this is unlike the auto AI spotlight in
                // ObjectDetectClickListener.
                activity.prepareBrushSpotlight();
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("TUTORIAL_VIEW_BRUSH_CLICK_SPOTLIGHT", bundle);

                EditPhotoBinding binding = activity.binding;
                // A null binding means the view was never set up; Intrinsics.throwUninitializedPropertyAccessException throws.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // performClick on the brush tool view runs that view's own click listener.
                binding.editToolsView.getBrushView().performClick();
                return;
            }
            default: {
                HomeActivity activity = (HomeActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same call as EditorSheetClickListener's home branch, but no analytics event is
                // logged.
                activity.openToolWithPermission(2);
                return;
            }
        }
    }
}
