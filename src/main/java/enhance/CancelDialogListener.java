/*
 * Dialog action that labels its button with the shared cancel text. When clicked, it closes the
 * dialog and then finishes the enhance activity it was built with.
 */
package enhance;

import android.app.Dialog;

import app.remove.dialog.DialogAction;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class CancelDialogListener implements DialogAction {

    public final EnhanceImageActivity activity;

    public CancelDialogListener(EnhanceImageActivity enhanceImageActivity) {
        this.activity = enhanceImageActivity;
    }

    @Override
    public void onClick(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Finishing runs even when no dialog is passed, so the screen is left in every case.
        this.activity.finish();
    }

    @Override
    public String getButtonText() {
        String string = this.activity.getString(R.string.common_cancel);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.common_cancel)");
        return string;
    }
}
