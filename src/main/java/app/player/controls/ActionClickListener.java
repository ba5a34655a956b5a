/*
 * Handles clicks for four screens through one listener type: the constructor stores a target
 * object and an action code, and onClick casts the target to the class matching that code and does
 * one fixed step on it. Codes 1 to 4 close a tool sheet and forward object removal, cancel an
 * announcement dialog, submit a rating or open a home tool. Every other code logs an analytics
 * event and opens the terms link. Nothing is checked at construction, so a wrong pairing fails
 * only on click.
 */
package app.player.controls;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.remove.dialog.AnimeAnnouncementDialog;
import app.remove.dialog.RateAppDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

/**
 * Uses the same dispatch scheme: the action chooses the branch, and the target must match that
 * branch's cast. Any action above 4 means the premium screen's terms link.
 * Action 0 was a media3 player control's own click, merged in here; the media3 library
 * handles it itself.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Held as Object; its class is checked only by the cast inside the branch that the action
     * selects.
     */
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The default branch takes every value other than 1 to 4, including 0 and negative codes.
        switch (this.action) {
            case 1:
                final BottomSheetToolsView toolsView = (BottomSheetToolsView) this.target;
                Intrinsics.checkNotNullParameter(toolsView, "this$0");
                final BottomSheetToolsView.ToolType toolType = BottomSheetToolsView.ToolType.REMOVE_OBJECT;
                // The sheet is hidden before the listener is told, so the chosen tool starts with
                // the sheet already closed; with no callback set, the click only hides.
                toolsView.hide();
                BottomSheetToolsView.OnToolSelectListener onToolSelectListener = toolsView.callback;
                if (onToolSelectListener != null) {
                    onToolSelectListener.onToolSelected(toolType);
                }
                return;
            case 2:
                AnimeAnnouncementDialog announcementDialog = (AnimeAnnouncementDialog) this.target;
                int announcementInit = AnimeAnnouncementDialog.initialValue;
                Intrinsics.checkNotNullParameter(announcementDialog, "this$0");
                Dialog dialog = announcementDialog.getDialog();
                // getDialog is null when the fragment has no dialog, and then the click does
                // nothing.
                if (dialog != null) {
                    dialog.cancel();
                    return;
                }
                return;
            case 3:
                RateAppDialogFragment rateDialog = (RateAppDialogFragment) this.target;
                RateAppDialogFragment.Companion companion = RateAppDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                // This button always submits the top rating of 5.
                rateDialog.submitRating(5);
                return;
            case 4:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                homeActivity.openToolWithPermission(4);
                return;
            default:
                PremiumPlanActivity premiumActivity = (PremiumPlanActivity) this.target;
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                Bundle bundle = new Bundle();
                FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.logEvent("PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", bundle);
                String termsUrl = premiumActivity.getString(R.string.terms_and_policy_url);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(termsUrl));
                // Any exception from startActivity, such as when no app can open the link, is
                // swallowed, so after the event is logged the click just does nothing.
                try {
                    premiumActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
