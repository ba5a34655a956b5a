/*
 * Callback that resets the home screen's rotating add-photo button through the activity's view
 * binding.
 */
package app.home.listeners;

import kotlin.Unit;

import databinding.HomeBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class StopFabRotationAction extends Lambda implements Function0 {

    public final HomeActivity activity;

    public StopFabRotationAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        HomeBinding binding = this.activity.binding;
        // The binding must be set before this runs, because a null binding throws an
        // uninitialized-property exception instead of skipping the reset.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            RotationFloatingActionButton fab = binding.vAddPhoto;
            // A missing button is skipped without an error.
            if (fab != null) {
                fab.reset();
            }

        }
        return Unit.INSTANCE;
    }
}
