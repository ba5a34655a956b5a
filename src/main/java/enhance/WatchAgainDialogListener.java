package enhance;

import android.app.Dialog;

import app.remove.dialog.DialogAction;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

/**
 * Dialog button that starts another ad watch before closing.
 */
public final class WatchAgainDialogListener implements DialogAction {

    public final EnhanceImageActivity activity;

    public WatchAgainDialogListener(EnhanceImageActivity enhanceImageActivity) {
        this.activity = enhanceImageActivity;
    }

    @Override
    public void onClick(Dialog dialog) {
        EnhanceImageActivity enhanceImageActivity = this.activity;
        // Called before dismiss so the retry starts even if dismissal triggers further callbacks.
        enhanceImageActivity.watchAdAgain();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public String getButtonText() {
        String string = this.activity.getString(R.string.popup_error_btn_watch_again);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_error_btn_watch_again)");
        return string;
    }
}
