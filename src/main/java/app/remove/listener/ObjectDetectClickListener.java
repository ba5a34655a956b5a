/*
 * Dispatches clicks for several screens from one class. The stored action code picks the type the
 * target is cast to and the action that runs, and every code other than 0 to 3 is treated as the
 * home screen. The actions switch the detected-object filter, dismiss a download fragment, change
 * a result tab, start an editor spotlight and open the premium plan screen.
 */
package app.remove.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.EditPhotoBinding;

import app.remove.dialog.DownloadImageSelectionFragment;


import ixvelio.app.remove.customview.DetectedObjectsView;
import ixvelio.app.remove.network.model.ObjectType;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class ObjectDetectClickListener implements View.OnClickListener {

    public final int action;

    public final Object target;

    public ObjectDetectClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0: {
                DetectedObjectsView objectsView = (DetectedObjectsView) target;
                Intrinsics.checkNotNullParameter(objectsView, "this$0");
                ObjectType selectedType = objectsView.objectType;
                ObjectType other = ObjectType.other;
                // When the type is already other, the click does nothing. Otherwise the callback
                // runs first and then the view switches to other, so a repeat click is ignored.
                if (selectedType != other) {
                    Function0<Unit> onOtherClick = objectsView.onOtherSelect;
                    if (onOtherClick != null) {
                        onOtherClick.invoke();
                    }
                    objectsView.updateForType(other);
                }
                return;
            }
            case 1: {
                // This branch only dismisses; no callback runs, unlike ResultClickListener's
                // branch for the same fragment.
                DownloadImageSelectionFragment fragment = (DownloadImageSelectionFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            }
            case 2: {
                AnimeResultActivity activity = (AnimeResultActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().selectTab(1);
                return;
            }
            case 3: {
                EditPhotoActivity activity = (EditPhotoActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // prepareSpotlight runs before the binding check, so it has already run if the
                // check throws; the analytics event is logged only after showSpotlight returns.
                activity.prepareSpotlight();
                EditPhotoBinding binding = activity.binding;
                // A null binding means the view was never set up; Intrinsics.throwUninitializedPropertyAccessException throws.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.editToolsView.showSpotlight();
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                // checkNotNull throws if Firebase returns no analytics instance.
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("TUTORIAL_VIEW_AUTO_AI_CLICK_SPOTLIGHT", bundle);
                return;
            }
            default: {
                HomeActivity activity = (HomeActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent premiumIntent = new Intent(activity, PremiumPlanActivity.class);
                // A new intent is built on each click, carrying only the source extra set to
                // home_banner.
                premiumIntent.putExtra("source", "home_banner");
                activity.startActivity(premiumIntent);
                return;
            }
        }
    }
}
