/*
 * Forwards a mask id and a selection flag to the pad view's current toggleMaskSelect callback, and
 * does nothing when none is set.
 */
package app.remove.listener;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import kotlin.jvm.functions.Function2;


import ixvelio.app.remove.customview.IxveLioPadView;


public final class MaskToggleCallback extends Lambda  implements Function2 {

    public final IxveLioPadView padView;

    public MaskToggleCallback(IxveLioPadView padView) {
        super(2);
        this.padView = padView;
    }

    @Override
    public Object invoke(Object first, Object second) {
        String maskId = (String) first;
        // Both casts are unchecked: a non-String id or non-Boolean flag throws ClassCastException,
        // a null flag throws on unboxing, and a null id fails the check below before anything is
        // forwarded.
        boolean isSelected = (Boolean) second;
        Intrinsics.checkNotNullParameter(maskId, "masId");
        Function2<String, Boolean, Unit> toggleMaskSelect = padView.getToggleMaskSelect();
        if (toggleMaskSelect != null) {
            toggleMaskSelect.invoke(maskId, isSelected);
        }
        return Unit.INSTANCE;
    }
}
