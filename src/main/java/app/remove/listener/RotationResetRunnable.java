/*
 * Clears the rotating flag of a RotationFloatingActionButton when run, so code that checks the
 * flag treats the button as no longer rotating.
 */
package app.remove.listener;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.customview.RotationFloatingActionButton;

public final class RotationResetRunnable implements Runnable {
    public final RotationFloatingActionButton button;

    public RotationResetRunnable(RotationFloatingActionButton button) {
        this.button = button;
    }

    @Override
    public final void run() {
        RotationFloatingActionButton this$0 = this.button;

        // A null button fails here, before the flag is written.
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.rotating = false;
    }
}
