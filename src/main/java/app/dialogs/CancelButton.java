package app.dialogs;

import android.app.Dialog;

import app.remove.dialog.DialogButton;

import fa.q0_2;

import ixvelio.app.remove.R;

/**
 * Button that only closes its dialog, with no other side effect.
 */
public final class CancelButton implements DialogButton {
    public final SnapActivity fragment;

    public CancelButton(SnapActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveClick(Dialog dialog) {
        // A null dialog makes the click do nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public String getButtonText() {
        String string = fragment.getString(R.string.common_cancel);
        q0_2.f(string, "getString(R.string.common_cancel)");
        return string;
    }
}
