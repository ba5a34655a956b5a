/*
 * Shared zero-argument Kotlin callback that does nothing and returns Unit, for places that need a
 * Function0 but no action.
 */
package ixvelio.app.remove.screen.enhance;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpAction extends Lambda implements Function0 {

    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
