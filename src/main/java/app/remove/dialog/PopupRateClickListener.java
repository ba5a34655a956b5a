/*
 * Dispatches a click by the integer kind given at construction, casting the target to the screen
 * that kind serves. Kind 0 logs a close event and dismisses the rating dialog. Kind 1 sends a back
 * press to the effect selection screen. Every other kind logs a dismiss event on the enhance
 * screen's tutorial and hides that tutorial; unlike the spotlight path in
 * PopupButtonClickListener, it does not select a model first.
 */
package app.remove.dialog;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;


import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class PopupRateClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must match kind: RateAppDialogFragment for 0, EffectSelectionActivity for 1,
     * EnhanceImageActivity otherwise; a wrong pairing throws ClassCastException when the view is
     * clicked.
     */
    public final Object target;

    public PopupRateClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RateAppDialogFragment dialog = (RateAppDialogFragment) this.target;
                RateAppDialogFragment.Companion companion = RateAppDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Empty bundle: the event carries no parameters.
                Bundle bundle = new Bundle();

                FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.logEvent("POPUP_RATE_APP_CLICK_CLOSE", bundle);
                // The event is logged before dismissing, so it is recorded even though the dialog
                // goes away.
                dialog.dismiss();
                return;
            case 1:
                EffectSelectionActivity effectActivity = (EffectSelectionActivity) this.target;
                EffectSelectionActivity.Companion companion2 = EffectSelectionActivity.Companion;
                Intrinsics.checkNotNullParameter(effectActivity, "this$0");
                // Uses the activity's normal back handling, the same as the system back key.
                effectActivity.onBackPressed();
                return;
            default:
                EnhanceImageActivity enhanceActivity = (EnhanceImageActivity) this.target;
                Intrinsics.checkNotNullParameter(enhanceActivity, "this$0");
                Bundle bundle2 = new Bundle();

                FirebaseAnalytics firebaseAnalytics2 = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(firebaseAnalytics2);
                firebaseAnalytics2.logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_DISMISS", bundle2);
                // Runs after logging, so the dismiss event is recorded before the tutorial is
                // hidden.
                enhanceActivity.hideTutorial();
                return;
        }
    }
}
