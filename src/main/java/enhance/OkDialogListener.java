/*
 * Dialog action labelled with the shared OK text. Its click only dismisses the dialog and leaves
 * the enhance activity open.
 */
package enhance;

import android.app.Dialog;

import app.remove.dialog.DialogAction;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class OkDialogListener implements DialogAction {

    public final EnhanceImageActivity activity;

    public OkDialogListener(EnhanceImageActivity enhanceImageActivity) {
        this.activity = enhanceImageActivity;
    }

    @Override
    public void onClick(Dialog dialog) {
        // A null dialog is tolerated; the click then does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public String getButtonText() {
        String string = this.activity.getString(R.string.common_ok);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.common_ok)");
        return string;
    }
}
