/*
 * Supplies a cancel button for a dialog. Its label comes from the common_cancel string, and a
 * click dismisses the dialog if one is given, then finishes the activity.
 */
package anime.result;

import android.app.Dialog;

import app.remove.dialog.DialogAction;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;

public final class CancelDialogAction implements DialogAction {
    public final AnimeResultActivity activity;

    public CancelDialogAction(AnimeResultActivity animeResultActivity) {
        this.activity = animeResultActivity;
    }

    @Override // app.remove.dialog.DialogAction
    public void onClick(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // This runs even when the dialog is null, so the screen closes in either case.
        this.activity.finish();
    }

    @Override // app.remove.dialog.DialogAction
    public String getButtonText() {
        String string = this.activity.getString(R.string.common_cancel);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.common_cancel)");
        return string;
    }
}
