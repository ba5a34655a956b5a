/*
 * Opens the system app-details settings page for this app by sending the standard
 * application-details intent with this app's package URI.
 */
package app.home.listeners;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class OpenAppSettingsAction extends Lambda implements Function0 {

    public final HomeActivity activity;

    public OpenAppSettingsAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The URI takes the form package:<package name>, and the settings screen uses it to decide
        // which app's page to show.
        Uri uri = Uri.fromParts("package", this.activity.getPackageName(), null);
        Intrinsics.checkNotNullExpressionValue(uri, "fromParts(\"package\", packageName, null)");
        intent.setData(uri);
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
