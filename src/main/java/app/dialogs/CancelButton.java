/*
 * Dialog button action that closes the dialog it is given and takes its label from the shared
 * cancel string, read through the holding activity.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;

import app.remove.dialog.DialogAction;


import ixvelio.app.remove.R;

public final class CancelButton implements DialogAction {
    public final BaseActivity fragment;

    public CancelButton(BaseActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(Dialog dialog) {
        // A null dialog is skipped, so the click then does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public String getButtonText() {
        String string = fragment.getString(R.string.common_cancel);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.common_cancel)");
        return string;
    }
}
