/*
 * Dispatches a click by the integer kind given at construction, casting the target to the screen
 * that kind serves. Kind 0 logs a cancel event and dismisses the permission dialog. Kind 1 handles
 * the enhance screen's tutorial spotlight: it triggers the first model button, logs an event and
 * hides the tutorial. Every other kind sends a back press to the image picker.
 */
package app.remove.dialog;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import databinding.EnhanceImageBinding;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class PopupButtonClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast in onClick to the type that matches kind; a mismatched pairing fails only when the view
     * is clicked.
     */
    public final Object target;

    public PopupButtonClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PermissionDialogFragment dialog = (PermissionDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Bundle bundle = new Bundle();

                FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.logEvent("POPUP_PERMISSION_CLICK_CANCEL", bundle);
                // Dismissing runs the fragment's onDismiss, which in turn calls its onDismissed
                // callback when one is set.
                dialog.dismiss();
                return;
            case 1:
                EnhanceImageActivity enhanceActivity = (EnhanceImageActivity) this.target;
                Intrinsics.checkNotNullParameter(enhanceActivity, "this$0");
                EnhanceImageBinding binding = enhanceActivity.binding;
                // Throws NullPointerException if the activity's binding has not been set yet.
                Intrinsics.checkNotNull(binding);
                // performClick runs the button's own click listener as if the user had tapped it,
                // before the tutorial is hidden.
                binding.btnModel1.performClick();
                Bundle bundle2 = new Bundle();

                FirebaseAnalytics firebaseAnalytics2 = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(firebaseAnalytics2);
                firebaseAnalytics2.logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", bundle2);
                enhanceActivity.hideTutorial();
                return;
            default:
                ImagePickerActivity pickerActivity = (ImagePickerActivity) this.target;
                Intrinsics.checkNotNullParameter(pickerActivity, "this$0");
                // Goes through the activity's normal back handling, the same as the system back
                // key.
                pickerActivity.onBackPressed();
                return;
        }
    }
}
