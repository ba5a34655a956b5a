/*
 * Adapts a two-argument callback to the detected-objects view: it forwards the mask id and
 * selection flag to the view's current onObjectSelect callback, if one is set, and returns Unit.
 */
package app.remove.listener;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import kotlin.jvm.functions.Function2;


import ixvelio.app.remove.customview.DetectedObjectsView;


public final class ObjectSelectCallback extends Lambda  implements Function2 {

    public final DetectedObjectsView detectedView;

    public ObjectSelectCallback(DetectedObjectsView detectedView) {
        super(2);
        this.detectedView = detectedView;
    }

    @Override
    public Object invoke(Object first, Object second) {
        String maskId = (String) first;
        // The casts are unchecked: other types throw ClassCastException, a null flag throws on
        // unboxing, and a null id fails the check below before anything is forwarded.
        boolean isSelected = (Boolean) second;
        Intrinsics.checkNotNullParameter(maskId, "maskId");
        Function2<String, Boolean, Unit> onObjectSelect = detectedView.getOnObjectSelect();
        if (onObjectSelect != null) {
            onObjectSelect.invoke(maskId, isSelected);
        }

        return Unit.INSTANCE;
    }
}
