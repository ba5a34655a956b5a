package ixvelio.app.remove.screen.enhance;

import fh.Callback;
import gh.Lambda;

import ug.Unit;

/**
 * Callback that does nothing; one shared INSTANCE is enough because it holds no state.
 */
public final class NoOpAction extends Lambda implements Callback {

    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
