/*
 * Handles the result of one permission request. A grant hands control to the activity's
 * handlePermissionGranted, and a rationale prompt lets the request go on at once. A permanent
 * denial, while the activity is at least started, logs an analytics event and shows a
 * PermissionDialogFragment whose positive action opens the app's settings. A denial that is not
 * permanent changes nothing.
 */
package app.picker;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.remove.dialog.PermissionDialogFragment;

import tracking.AnalyticsTags;

import analytics.AnalyticsHolder;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class PermissionResultListener implements PermissionListener {
    public final ImagePickerActivity activity;

    public PermissionResultListener(ImagePickerActivity imagePickerActivity) {
        this.activity = imagePickerActivity;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        boolean isAtLeastStarted = true;
        boolean isPermanentlyDenied;
        // A null response is treated as a denial that can still be asked again, so no dialog
        // appears.
        if (permissionDeniedResponse != null) {
            isPermanentlyDenied = permissionDeniedResponse.isPermanentlyDenied();
        } else {
            isPermanentlyDenied = false;
        }
        if (isPermanentlyDenied) {
            int flags = ImagePickerActivity.DEFAULT_FLAGS;
            ImagePickerActivity imagePickerActivity = this.activity;
            Lifecycle.State currentState = imagePickerActivity.G.c;
            // Below STARTED the dialog is skipped, and nothing retries it later.
            if (currentState.compareTo(Lifecycle.State.STARTED) < 0) {
                isAtLeastStarted = false;
            }
            if (isAtLeastStarted) {
                Bundle bundle = new Bundle();
                AnalyticsHolder.getAnalytics(AnalyticsTags.INSTANCE).logger.sendEvent(null, "POPUP_PERMISSION_LAUNCH", bundle, false, true, null);
                PermissionDialogFragment permissionDialogFragment = new PermissionDialogFragment();
                // The dialog is stored on the activity before being shown, and its onPositive is
                // set only afterwards, through that stored field.
                imagePickerActivity.permissionDialog = permissionDialogFragment;
                permissionDialogFragment.m0(imagePickerActivity.J(), "");
                PermissionDialogFragment permissionDialogFragment2 = imagePickerActivity.permissionDialog;
                if (permissionDialogFragment2 != null) {
                    permissionDialogFragment2.onPositive = new OpenAppSettingsAction(imagePickerActivity);
                }
            }
        }
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        int flags = ImagePickerActivity.DEFAULT_FLAGS;
        ImagePickerActivity imagePickerActivity = this.activity;
        imagePickerActivity.handlePermissionGranted();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        if (permissionToken != null) {
            // Continuing without showing an explanation lets the request go on to the system
            // prompt; a null token is skipped.
            permissionToken.continuePermissionRequest();
        }
    }
}
