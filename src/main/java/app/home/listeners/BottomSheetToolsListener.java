/*
 * Routes taps from the home screen's tool bottom sheet to the home activity, and tidies up when
 * the sheet closes. onToolSelected turns the chosen tool's enum position into a tool number and
 * passes it to openToolWithPermission. For three of the four tools it logs an analytics event
 * first. onDismiss resets the add-photo floating button held in the activity's binding.
 */
package app.home.listeners;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.os.Bundle;

import databinding.HomeBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class BottomSheetToolsListener implements BottomSheetToolsView.OnToolSelectListener {

    public final HomeActivity activity;

    public BottomSheetToolsListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToolSelected(BottomSheetToolsView.ToolType tool) {
        Intrinsics.checkNotNullParameter(tool, "tool");
        // Ordinals 0 to 3 become tool numbers 1 to 4, so reordering the ToolType constants changes
        // which tool opens. Ordinal 3 logs no event.
        switch (tool.ordinal()) {
            case 0:
                // 2 & 2 is nonzero, so each event always carries a new empty Bundle.
                Bundle bundle = (2 & 2) != 0 ? new Bundle() : null;
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("HOMEPAGE_CLICK_BUTTON_REMOVE", bundle);
                this.activity.openToolWithPermission(1);
                break;
            case 1:
                bundle = (2 & 2) != 0 ? new Bundle() : null;
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("HOMEPAGE_CLICK_BUTTON_ENHANCE", bundle);
                this.activity.openToolWithPermission(2);
                break;
            case 2:
                bundle = (2 & 2) != 0 ? new Bundle() : null;
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("HOMEPAGE_CLICK_BUTTON_RESTYLE", bundle);
                this.activity.openToolWithPermission(3);
                break;
            case 3:
                this.activity.openToolWithPermission(4);
        }

    }

    @Override
    public void onDismiss() {
        HomeBinding binding = this.activity.binding;
        // binding stays null until the activity sets it, and reaching this point first throws an
        // uninitialized-property exception.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            RotationFloatingActionButton fab = binding.vAddPhoto;
            // The instanceof test also turns a null view into null, so reset runs only when a
            // button is present.
            RotationFloatingActionButton button = fab instanceof RotationFloatingActionButton ? fab : null;
            if (button != null) {
                button.reset();
            }

        }
    }
}
