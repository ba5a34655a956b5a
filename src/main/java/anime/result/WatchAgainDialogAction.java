/*
 * Supplies the retry button for a dialog. Its label comes from popup_error_btn_watch_again, and a
 * click asks the activity to show a rewarded ad or a popup, then dismisses the dialog.
 */
package anime.result;

import android.app.Dialog;

import app.remove.dialog.DialogAction;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;

public final class WatchAgainDialogAction implements DialogAction {
    public final AnimeResultActivity activity;

    public WatchAgainDialogAction(AnimeResultActivity animeResultActivity) {
        this.activity = animeResultActivity;
    }

    @Override // app.remove.dialog.DialogAction
    public void onClick(Dialog dialog) {
        // The activity call comes first and runs even when no dialog is given; only the dismiss is
        // skipped for null.
        this.activity.showRewardedAdOrPopup();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override // app.remove.dialog.DialogAction
    public String getButtonText() {
        String string = this.activity.getString(R.string.popup_error_btn_watch_again);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_error_btn_watch_again)");
        return string;
    }
}
