package app.remove.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



import ixvelio.app.remove.customview.IxveLioPadView;


/**
 * Zero-argument callback that forwards a brush change to the pad view's optional handler.
 */
public final class PadBrushChangeCallback extends j_2 implements a_2 {

    public final IxveLioPadView padView;

    public PadBrushChangeCallback(IxveLioPadView padView) {
        super(0);
        this.padView = padView;
    }

    @Override
    public Object a() {
        a_2<m_2> brushChange = padView.getOnBrushChange();
        // Nothing happens if no brush handler is set.
        if (brushChange != null) {
            brushChange.invoke();
        }

        return m_2.a;
    }
}
