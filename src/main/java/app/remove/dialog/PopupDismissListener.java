/*
 * Removes a popup from the shared TooltipHelper.windows list when it is dismissed, so that list
 * stops referring to closed popups.
 */
package app.remove.dialog;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    /**
     * The window this listener was registered on; it must be non-null or onDismiss throws.
     */
    public final PopupWindow popupWindow;

    public PopupDismissListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        PopupWindow popupWindow = this.popupWindow;
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        ((ArrayList) TooltipHelper.windows).remove(popupWindow);
    }
}
