/*
 * Zero-argument callback that does nothing and returns Unit, exposed as one shared instance for
 * callers that need an empty action.
 */
package app.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReturnUnitAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ReturnUnitAction instance = new ReturnUnitAction();

    public ReturnUnitAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
