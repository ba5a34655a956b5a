package enhance;

import android.app.Dialog;

import dialog.DialogButtonListener;

import fa.q0_2;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

/**
 * Dialog button that only dismisses; it uses the activity for its label text.
 */
public final class OkDialogListener implements DialogButtonListener {

    public final EnhanceImageActivity activity;

    public OkDialogListener(EnhanceImageActivity enhanceImageActivity) {
        this.activity = enhanceImageActivity;
    }

    @Override
    public void onClick(Dialog dialog) {
        // The dialog may be null, so dismissal is guarded.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public String getText() {
        String string = this.activity.getString(R.string.common_ok);
        q0_2.f(string, "getString(R.string.common_ok)");
        return string;
    }
}
