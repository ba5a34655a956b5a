/*
 * Passes a non-null argument of this one-argument callback to the activity's handleResult, ignores
 * null, and returns Unit.
 */
package app.picker;

import functions.Function1;

import lambdas.Lambda;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

import core.Unit;

public final class PickedImageHandler extends Lambda implements Function1 {
    public final ImagePickerActivity activity;

    public PickedImageHandler(ImagePickerActivity imagePickerActivity) {
        super(1);
        this.activity = imagePickerActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast fails with ClassCastException for a non-null argument of another type.
        ka.b_2 result = (ka.b_2) obj;
        if (result != null) {
            int flags = ImagePickerActivity.DEFAULT_FLAGS;
            this.activity.handleResult(result);
        }
        return Unit.INSTANCE;
    }
}
