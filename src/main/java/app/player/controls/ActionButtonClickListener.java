/*
 * Handles four kinds of click with one listener class: the action given at construction picks a
 * branch, and target is cast to that branch's type on each click. Action 1 flips a rotating
 * floating button between two states and forwards the click to the button's own listener. Action 2
 * closes an error popup, and action 3 closes the quality sheet and logs a back event. Any other
 * action handles the 4x zoom on the enhance screen, and sends non-pro users to the premium plan
 * screen instead. Both fields are final, so one instance always runs the same branch on the same
 * target.
 */
package app.player.controls;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.google.firebase.analytics.FirebaseAnalytics;


import app.util.PremiumStatus;

import app.symevio.QualitySelectorSheet;
import app.remove.dialog.ErrorPopupFragment;

import databinding.EnhanceImageBinding;

import androidx.core.os.BundleKt;

import enhance.EnhanceImageViewModel;

import kotlin.jvm.internal.Intrinsics;



import kotlin.Pair;

import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

/**
 * Sends a click by action, and the target must match that branch's type. Actions 1 to 3 are
 * listed; any other is handled as the enhance zoom button.
 * Action 0 was a media3 player control's own click, merged in here; the media3 library
 * handles it itself.
 */
public final class ActionButtonClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Typed as Object so one class can serve every branch; a mismatched type shows up only as a
     * ClassCastException when the view is clicked.
     */
    public final Object target;

    public ActionButtonClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }


    @Override
    public final void onClick(View clickedView) {

        switch (action) {
            case 1:
                RotationFloatingActionButton rotationFloatingActionButton = (RotationFloatingActionButton) target;
                // A null target passes the cast, so this check is what rejects it before any field
                // is read.
                Intrinsics.checkNotNullParameter(rotationFloatingActionButton, "this$0");
                // Clicks during a running rotation are dropped, so state and the button's angle
                // cannot get out of step.
                if (rotationFloatingActionButton.rotating ){
                    return;
                }

                // State 1 moves to 2 with a +45 degree turn, and any other value, including 2,
                // goes to 1 with -45; two clicks from state 1 therefore return the button to its
                // starting angle.
                if (rotationFloatingActionButton.state == 1) {
                    rotationFloatingActionButton.state = 2;
                    rotationFloatingActionButton.rotateBy(45.0F);
                } else {
                    rotationFloatingActionButton.state = 1;
                    rotationFloatingActionButton.rotateBy(-45.0F);
                }

                // Called after the state flip, so the outer listener already sees the new state.
                View.OnClickListener listener = rotationFloatingActionButton.clickListener;
                if (listener != null) {
                    listener.onClick(rotationFloatingActionButton);
                }
                break;

            case 2:
                ErrorPopupFragment errorPopupFragment = (ErrorPopupFragment) target;

                Intrinsics.checkNotNullParameter(errorPopupFragment, "this$0");
                errorPopupFragment.dismiss();
                break;
            case 3: {

                QualitySelectorSheet qualitySelectorSheet = (QualitySelectorSheet) target;

                Intrinsics.checkNotNullParameter(qualitySelectorSheet, "this$0");
                qualitySelectorSheet.dismiss();

                // The back event carries no parameters, and the sheet is dismissed before it is
                // logged.
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("ANIME_QUALITY_SELECTOR_CLICK_BACK", bundle);
                break;
            }
            default: {
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) target;

                Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                // Blocks until the pro status is known; non-pro users are sent to the premium screen.
                boolean isPro = PremiumStatus.isProUser();
                if (!isPro) {
                    // The source extra records this entry point for the premium screen.
                    ActivityResultLauncher<Intent> premiumLauncher = enhanceImageActivity.premiumLauncher;
                    Intent intent = new Intent(enhanceImageActivity, PremiumPlanActivity.class);
                    intent.putExtra("source", "select_enhance_quality");
                    premiumLauncher.launch(intent, null);
                } else {
                    EnhanceImageBinding binding = enhanceImageActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    // 4x becomes unclickable and 2x clickable, so the buttons reflect that 4x is
                    // the zoom now chosen.
                    binding.btnZoom4x.setEnabled(false);
                    EnhanceImageBinding currentBinding = enhanceImageActivity.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    currentBinding.btnZoom2x.setEnabled(true);
                    EnhanceImageViewModel.enhanceWithDefaults(enhanceImageActivity.getViewModel(), 4, false, 2);

                    Bundle bundle = new Bundle();
                    Pair[] pairs = new Pair[1];
                    // The factor is logged as the string "4" under zoom_factor.
                    String zoomFactor = String.valueOf(4);
                    pairs[0] = new Pair<>("zoom_factor", zoomFactor);
                    bundle.putAll(BundleKt.bundleOf(pairs));
                    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    Intrinsics.checkNotNull(analytics);
                    analytics.logEvent("EDITOR_ENHANCE_CLICK_ZOOM", bundle);
                }
                break;
            }
        }

    }
}
