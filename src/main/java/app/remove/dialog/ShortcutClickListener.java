/*
 * Handles two clicks chosen by the action index. Action 0 casts owner to PermissionDialogFragment,
 * logs the go-to-settings event, dismisses the dialog and runs its onPositive callback. Any other
 * value casts owner to EnhanceImageActivity, logs a tutorial click and ends the select-model
 * tutorial.
 */
package app.remove.dialog;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;


import kotlin.jvm.functions.Function0;


import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class ShortcutClickListener implements View.OnClickListener {
    /**
     * Must match owner's type: 0 needs a PermissionDialogFragment, and every other value needs an
     * EnhanceImageActivity, or the cast fails.
     */
    public final int action;
    public final Object owner;

    public ShortcutClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    PermissionDialogFragment dialog = (PermissionDialogFragment) this.owner;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Bundle params = new Bundle();
                    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    Intrinsics.checkNotNull(analytics);
                    analytics.logEvent("POPUP_PERMISSION_CLICK_GO_SETTING", params);
                    // Dismissal is requested before onPositive runs; when onPositive is null, the
                    // click only logs and dismisses.
                    dialog.dismiss();
                    Function0<Unit> callback = dialog.onPositive;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
            default:
                {
                    EnhanceImageActivity activity = (EnhanceImageActivity) this.owner;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Bundle params = new Bundle();
                    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    Intrinsics.checkNotNull(analytics);
                    analytics.logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_BUTTON", params);
                    // The same tutorial-finished call is made by NavigationClickListener action 2,
                    // after it has clicked the first model button.
                    activity.onSelectModelTutorialDone();
                    return;
                }
        }
    }
}
