package app.dialogs;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import app.remove.dialog.DialogAction;


import ixvelio.app.remove.R;

/**
 * Positive button that opens the update url through a VIEW intent.
 */
public final class UpdateAvailableButton implements DialogAction {
    public final BaseActivity fragment;
    public final String url;

    public UpdateAvailableButton(BaseActivity fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onClick(Dialog dialog) {
        // Uri.parse does not check the url; if no activity resolves it, startActivity throws.
        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    @Override
    public String getButtonText() {
        // The label uses the update-available string, unlike the force-update button.
        String string = fragment.getString(R.string.popup_update_available_btn_update);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup\u2026ate_available_btn_update)");
        return string;
    }
}
