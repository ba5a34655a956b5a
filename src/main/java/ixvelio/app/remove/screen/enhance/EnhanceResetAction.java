package ixvelio.app.remove.screen.enhance;

import fh.Callback;
import gh.Lambda;

import ug.Unit;

/**
 * Callback that resets the enhance screen's view model when invoked.
 */
public final class EnhanceResetAction extends Lambda implements Callback {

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
