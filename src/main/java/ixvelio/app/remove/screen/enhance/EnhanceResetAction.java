/*
 * Zero-argument Kotlin callback that, when invoked, resets the view model of the enhance activity
 * it was given and returns Unit.
 */
package ixvelio.app.remove.screen.enhance;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class EnhanceResetAction extends Lambda implements Function0 {

    public final EnhanceImageActivity activity;

    public EnhanceResetAction(EnhanceImageActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.activity.getViewModel().reset();
        return Unit.INSTANCE;
    }
}
