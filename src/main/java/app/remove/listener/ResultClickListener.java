package app.remove.listener;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.EditPhotoBinding;

import dialog.DownloadImageSelectionFragment;

import fa.q0_2;

import ixvelio.app.remove.customview.DetectedObjectsView;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * Shared click listener; action picks the branch and target must match the type that branch casts
 * to.
 */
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
                q0_2.g(objectsView, "this$0");
                fh.a_2<ug.m_2> onCloseClick = objectsView.onCloseClick;
                if (onCloseClick != null) {
                    onCloseClick.a();
                }
                return;
            }
            case 1: {
                DownloadImageSelectionFragment fragment = (DownloadImageSelectionFragment) target;
                q0_2.g(fragment, "this$0");
                String currentSession = fragment.getSessionId();
                new Bundle();
                Bundle bundle = new Bundle();
                // A null session id is logged as an empty string so the key is always present.
                bundle.putString("session_id", currentSession == null ? "" : currentSession);
                bundle.putAll(cg.b_2.g(new ug.h_2<>("tier", "standard")));
                // Double-checked lazy creation of the shared analytics instance under the lock.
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
                analytics.a.c(null, "POPUP_SELECT_TIER_TAP", bundle, false, true, null);
                // The tier tap is logged first, then the cancel callback runs, then the fragment
                // is dismissed.
                fh.a_2<ug.m_2> callback = fragment.onCancelCallback;
                if (callback != null) {
                    callback.a();
                }
                fragment.n0();
                return;
            }
            case 2: {
                AnimeResultActivity activity = (AnimeResultActivity) target;
                q0_2.g(activity, "this$0");
                // Selects tab 2 on the anime result screen.
                activity.getViewModel().selectTab(2);
                return;
            }
            case 3: {
                EditPhotoActivity activity = (EditPhotoActivity) target;
                q0_2.g(activity, "this$0");
                // The brush spotlight is prepared and logged before the brush view is clicked.
                activity.prepareBrushSpotlight();
                Bundle bundle = new Bundle();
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
                analytics.a.c(null, "TUTORIAL_VIEW_BRUSH_CLICK_SPOTLIGHT", bundle, false, true, null);

                EditPhotoBinding binding = activity.binding;
                // A null binding means the view was never set up; q0_2.p throws.
                if (binding == null) {
                    q0_2.p("binding");
                    throw null;
                }
                binding.editorView.getBrushView().performClick();
                return;
            }
            // Any action other than 0 to 3 starts photo selection on home, with no analytics
            // event.
            default: {
                HomeActivity activity = (HomeActivity) target;
                q0_2.g(activity, "this$0");
                activity.onPhotoSelectionClick(2);
                return;
            }
        }
    }
}
