/*
 * Opens this app's page in the system settings and returns Unit; PermissionResultListener sets it
 * as a permission dialog's positive action so the user can grant the permission there.
 */
package app.picker;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

import kotlin.Unit;

public final class OpenAppSettingsAction extends Lambda<Unit> implements Function0<Unit> {
    public final ImagePickerActivity activity;

    public OpenAppSettingsAction(ImagePickerActivity imagePickerActivity) {
        super(0);
        this.activity = imagePickerActivity;
    }

    @Override
    public Unit invoke() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        ImagePickerActivity imagePickerActivity = this.activity;
        // Yields a URI of the form package:<package name>, which the details-settings action needs
        // to know which app to show.
        Uri fromParts = Uri.fromParts("package", imagePickerActivity.getPackageName(), null);
        Intrinsics.checkNotNullExpressionValue(fromParts, "fromParts(\"package\", packageName, null)");
        intent.setData(fromParts);
        imagePickerActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
