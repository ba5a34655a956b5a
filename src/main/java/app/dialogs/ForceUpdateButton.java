/*
 * Dialog button that opens the stored url with a generic view intent, so the system picks the app
 * that handles it, and labels itself with the force-update string.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import app.remove.dialog.DialogAction;


import ixvelio.app.remove.R;

public final class ForceUpdateButton implements DialogAction {
    public final BaseActivity activity;
    public final String url;

    public ForceUpdateButton(BaseActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(Dialog dialog) {
        // The dialog argument is ignored, so this action does not dismiss the dialog.
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    @Override
    public String getButtonText() {
        String string = activity.getString(R.string.popup_force_update_btn_update);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_force_update_btn_update)");
        return string;
    }
}
