/*
 * Turns taps on five screens into navigation and analytics steps, picking the step from an action
 * code and casting the stored target to the class that step needs. Codes 1 to 4 cover the enhance
 * tier dialog, the save-finished dialog's premium banner, the editor tutorial and the home pro
 * icon. Every other code reads a saved subscription management link from shared preferences and
 * opens it. Where an analytics event is logged, it is logged before the matching dismissal.
 */
package app.player.controls;

import androidx.core.os.BundleKt;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.remove.dialog.EnhanceImageSelectionDialog;
import app.remove.dialog.SaveFinishDialog;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

/**
 * Uses the same dispatch scheme: the action chooses the branch, and the target must match that
 * branch's cast. Any action above 4 opens the stored subscription management link.
 * Action 0 was a media3 player control's own click, merged in here; the media3 library
 * handles it itself.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 1:
                final EnhanceImageSelectionDialog enhanceDialog = (EnhanceImageSelectionDialog) this.target;
                EnhanceImageSelectionDialog.Companion companion = EnhanceImageSelectionDialog.Companion;
                Intrinsics.checkNotNullParameter(enhanceDialog, "this$0");
                Bundle bundle = new Bundle();
                // bundleOf builds a one-entry bundle that putAll copies in, so the event carries
                // tier set to standard.
                bundle.putAll(BundleKt.bundleOf(new Pair<>("tier", "standard")));
                FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.logEvent("POPUP_ENHANCE_SELECT_TIER_TAP", bundle);
                EnhanceImageSelectionDialog.SelectionListener selectionListener = enhanceDialog.listener;
                // The listener hears of the dismissal before dismiss runs; a null listener is
                // skipped and the dialog still closes.
                if (selectionListener != null) {
                    selectionListener.onDismissRequested();
                }
                enhanceDialog.dismiss();
                return;
            case 2:
                SaveFinishDialog saveDialog = (SaveFinishDialog) this.target;
                Intrinsics.checkNotNullParameter(saveDialog, "this$0");
                // requireContext throws IllegalStateException when the fragment is not attached;
                // the second argument is the source string handed to the premium screen.
                Intent premiumIntent = PremiumPlanActivity.createIntent(saveDialog.requireContext(), "download_image_banner");
                saveDialog.startActivity(premiumIntent);
                return;
            case 3:
                final EditPhotoActivity editActivity = (EditPhotoActivity) this.target;
                Intrinsics.checkNotNullParameter(editActivity, "this$0");
                Bundle bundle2 = new Bundle();
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(firebaseAnalytics2);
                firebaseAnalytics2.logEvent("TUTORIAL_VIEW_AUTO_AI_CLICK_DISMISS", bundle2);
                editActivity.dismissTutorial();
                return;
            case 4:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intent intent = new Intent(homeActivity, PremiumPlanActivity.class);
                // Built by hand rather than through createIntent, with the source kept in the
                // extra named source.
                intent.putExtra("source", "home_pro_icon");
                homeActivity.startActivity(intent);
                return;
            default:
                PremiumPlanActivity premiumActivity = (PremiumPlanActivity) this.target;
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                // The application instance supplies the shared preferences; if it was never set,
                // the click throws UninitializedPropertyAccessException.
                Context context = IxveLioApplication.instance;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                // Reads the link saved under SUBSCRIPTION_MANAGEMENT_URL in the private snap_edit
                // preferences, getting null when none was saved.
                String managementUrl = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                        .getString("SUBSCRIPTION_MANAGEMENT_URL", null);
                // When no URL has been stored, nothing is opened.
                if (managementUrl == null || managementUrl.isEmpty()) {
                    return;
                }
                Uri parse = Uri.parse(managementUrl);
                // startActivity is not wrapped here, so if no app can open the link, its exception
                // reaches the caller.
                premiumActivity.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;
        }
    }
}
