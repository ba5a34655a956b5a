/*
 * Routes one click to one of six handlers, chosen by the action fixed at construction. Action 1
 * switches a detected-objects view to the person type, and action 2 logs a pro-tier tap and asks
 * the enhance dialog's listener for an upgrade. Action 3 runs a save dialog's callback, and action
 * 4 asks the anime result view model to generate again. Action 5 reads the editor's tutorial view
 * to choose between the auto AI tool and the brush, logging which one was picked. The default
 * opens the premium plan screen from the home screen.
 */
package app.player.controls;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;


import databinding.EditPhotoBinding;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.Unit;

import app.remove.dialog.EnhanceImageSelectionDialog;
import app.remove.dialog.SaveFinishDialog;

import kotlin.jvm.functions.Function0;



import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.customview.DetectedObjectsView;
import ixvelio.app.remove.network.model.ObjectType;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

import app.util.MediaUtils;

/**
 * Sends a click to one of several screens. The action value picks both the handler and the type
 * that target must have. Values 1 to 5 are listed, and any other value goes to the HomeActivity
 * branch. A target of the wrong type fails at the cast.
 * Action 0 was a media3 player control's own click, merged in here; the media3 library
 * handles it itself.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Cast to a different type in each branch; a null target passes the cast and is rejected by
     * the checkNotNullParameter call that follows.
     */
    public final Object target;
    public final int action;


    public ActionClickListener2(Object target, int action) {
        this.action = action;
        this.target = target;
    }


    @Override
    public final void onClick(View v) {
        switch (action){
            case 1:
               DetectedObjectsView objectsView = (DetectedObjectsView) target;

                Intrinsics.checkNotNullParameter(objectsView, "this$0");
                ObjectType objectType = objectsView.objectType;
                ObjectType person = ObjectType.person;
                // Taps while person is already the type do nothing, so onPeopleSelect fires only
                // on an actual change.
                if (objectType != person) {
                    // The callback is optional; when it is null, the type switch still goes ahead.
                    Function0 forMultipleObject = objectsView.onPeopleSelect;
                    if (forMultipleObject != null) {
                        forMultipleObject.invoke();
                    }
                    objectsView.updateForType(person);
                }
                break;

            case 2: {
               EnhanceImageSelectionDialog enhanceImageSelectionDialog = (EnhanceImageSelectionDialog) target;

                Intrinsics.checkNotNullParameter(enhanceImageSelectionDialog, "this$0");
                Bundle bundle = new Bundle();
                // The tier parameter is always pro for this branch.
                bundle.putAll(BundleKt.bundleOf(
                        new Pair<>("tier", "pro")));
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("POPUP_ENHANCE_SELECT_TIER_TAP", bundle);
                // Without a listener the tap is only logged.
                EnhanceImageSelectionDialog.SelectionListener selectionListener = enhanceImageSelectionDialog.listener;
                if (selectionListener != null) {
                    selectionListener.onUpgradeRequested();
                }
                enhanceImageSelectionDialog.requireView();
                break;
            }
            case 3:
                SaveFinishDialog saveFinishDialog =
                        (SaveFinishDialog) target;

                Intrinsics.checkNotNullParameter(saveFinishDialog, "this$0");
                // A null callback makes the click a no-op.
                Function0<Unit> callback = saveFinishDialog.actionCallback;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            case 4:
                AnimeResultActivity resultActivity = (AnimeResultActivity) target;

                Intrinsics.checkNotNullParameter(resultActivity, "this$0");
                resultActivity.getViewModel().generate();
                break;
            case 5:
                EditPhotoActivity activity =(EditPhotoActivity) target;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Stays null if the binding or its tutorialView is missing, in which case the
                // check below is given null instead of a visibility.
                Boolean value = null;
                {
                    EditPhotoBinding viewBinding = activity.binding;
                    if (viewBinding != null) {
                        View view = viewBinding.tutorialView;
                        if (view != null) {
                            value = view.getVisibility() == View.VISIBLE;
                        }
                    }
                }

                // A visible tutorial view leads to the auto AI tool, otherwise to the brush.
                if (MediaUtils.isTrue(value)) {
                    Context applicationInstance = IxveLioApplication.instance;

                    // An unset application instance throws UninitializedPropertyAccessException;
                    // the throw after it is never reached.
                    if (applicationInstance == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }

                    // The flag is written with apply, which commits in the background, before the
                    // tool opens; only the auto AI path sets it.
                    applicationInstance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                            .putBoolean("SHOWN_AI_TUTORIAL", true).apply();
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    Intrinsics.checkNotNull(analytics);
                    analytics.logEvent("TUTORIAL_VIEW_AUTO_AI_CLICK_BUTTON", bundle);

                    activity.openAutoAi();
                } else {
                    // The brush path logs its own event and leaves the tutorial flag unset.
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    Intrinsics.checkNotNull(analytics);
                    analytics.logEvent("TUTORIAL_VIEW_BRUSH_CLICK_BUTTON", bundle);
                    activity.openBrush();
                }
                break;

            default:
                HomeActivity homeActivity = (HomeActivity) target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Started with startActivity rather than a launcher, so the premium screen's
                // result is not received here; the source extra marks the home pro icon as the
                // entry point.
                homeActivity.startActivity(new Intent(homeActivity, PremiumPlanActivity.class)
                        .putExtra("source", "home_pro_icon")
                );
                break;
        }


    }

}
