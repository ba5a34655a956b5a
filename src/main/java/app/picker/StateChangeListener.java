/*
 * Rebuilds the image picker's list when a purchase response reports a finished status, by asking
 * the activity's Epoxy controller for a new model build; responses that are not finished are
 * ignored.
 */
package app.picker;

import intrinsics.Intrinsics;

import functions.Function1;

import lambdas.Lambda;

import callbacks.PurchaseResponseCallback;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

import core.Unit;

public final class StateChangeListener extends Lambda implements Function1 {
    public final ImagePickerActivity activity;

    public StateChangeListener(ImagePickerActivity imagePickerActivity) {
        super(1);
        this.activity = imagePickerActivity;
    }

    @Override
    public Object invoke(Object obj) {
        PurchaseResponseCallback purchaseResponseCallback = (PurchaseResponseCallback) obj;
        Intrinsics.g(purchaseResponseCallback, "it");
        if (purchaseResponseCallback.status.finished) {
            ImagePickerActivity imagePickerActivity = this.activity;
            com.airbnb.epoxy.n_2 controller = imagePickerActivity.imagePickerController;
            if (controller != null) {
                // requestModelBuild schedules the rebuild rather than running it in this call.
                controller.requestModelBuild();
                return Unit.INSTANCE;
            }
            // With no controller set, the method does not return normally; at the latest, the
            // throw null raises NullPointerException.
            Intrinsics.p("imagePickerController");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
