/*
 * Routes a click to one of five actions chosen by a code fixed at construction, each working on
 * the target it casts to. The actions hide the tools sheet, give a top rating, start object
 * removal in the photo editor, log and open the restyle tool from the home screen, or go back from
 * the premium screen. Instances hold no other state, so each click is independent.
 */
package app.player.controls;

import timber.log.Timber;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.EditPhotoBinding;
import app.remove.dialog.RateAppDialogFragment;
import app.editor.handlers.SelectedObjectsExport;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

/**
 * One listener type serves several screens. The action picks the branch, and the target must be
 * the class that branch casts to, or the click throws ClassCastException. Any action above 4 is
 * handled as the premium screen's back press.
 * Action 0 was a media3 player control's own click, merged in here; the media3 library
 * handles it itself.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DispatchingClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 1:
                final BottomSheetToolsView toolsView = (BottomSheetToolsView) this.target;
                // Unlike the same code in ActionClickListener, this only hides the sheet and tells
                // no tool listener.
                Intrinsics.checkNotNullParameter(toolsView, "this$0");
                toolsView.hide();
                return;
            case 2:
                RateAppDialogFragment rateDialog = (RateAppDialogFragment) this.target;
                RateAppDialogFragment.Companion companion = RateAppDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                rateDialog.submitRating(5);
                return;
            case 3:
                EditPhotoActivity editActivity = (EditPhotoActivity) this.target;
                Intrinsics.checkNotNullParameter(editActivity, "this$0");
                // Timber.tag applies only to the next log call, so the tag is set right before the
                // debug message.
                String tag = editActivity.logTag;
                Intrinsics.checkNotNullParameter(tag, "tag");
                Timber.Forest logger = Timber.Forest;
                logger.tag(tag);
                logger.d("vRemove click");
                String loadingText = editActivity.getString(R.string.popup_loading_remove_objects);
                Intrinsics.checkNotNullExpressionValue(loadingText, "getString(R.string.popup_loading_remove_objects)");
                // The loading dialog is shown first; then the pad view exports its selected
                // objects with a SelectedObjectsExport built on the activity.
                editActivity.showLoadingDialog(loadingText);
                EditPhotoBinding editPhotoBinding = editActivity.binding;
                // binding is a late-initialized property; if it is still null, the click ends in
                // UninitializedPropertyAccessException instead of an export.
                if (editPhotoBinding != null) {
                    editPhotoBinding.padView.exportSelectedObjects(new SelectedObjectsExport(editActivity));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 4:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Bundle bundle = new Bundle();
                FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(firebaseAnalytics);
                // The event is logged with an empty bundle before the tool opens, so every tap is
                // counted, whatever openToolWithPermission then does.
                firebaseAnalytics.logEvent("HOMEPAGE_CLICK_BUTTON_RESTYLE", bundle);
                // Tool code 3 here; ActionClickListener passes 4 from the same screen.
                homeActivity.openToolWithPermission(3);
                return;
            default:
                PremiumPlanActivity premiumActivity = (PremiumPlanActivity) this.target;
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                premiumActivity.onBackPressed();
                return;
        }
    }
}
