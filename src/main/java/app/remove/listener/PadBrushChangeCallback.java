/*
 * Acts as a no-argument callback that looks up the pad view's onBrushChange callback each time it
 * runs and invokes it when set, so a callback replaced later is still used.
 */
package app.remove.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



import ixvelio.app.remove.customview.IxveLioPadView;


public final class PadBrushChangeCallback extends Lambda implements Function0 {

    public final IxveLioPadView padView;

    public PadBrushChangeCallback(IxveLioPadView padView) {
        super(0);
        this.padView = padView;
    }

    @Override
    public Object invoke() {
        Function0<Unit> brushChange = padView.getOnBrushChange();
        if (brushChange != null) {
            brushChange.invoke();
        }

        return Unit.INSTANCE;
    }
}
