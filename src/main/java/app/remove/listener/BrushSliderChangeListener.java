/*
 * Forwards every value change of the brush-size slider to the edit tools view's onBrushSizeChanged
 * callback, if one is set, always with the flag true.
 */
package app.remove.listener;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.customview.EditToolsView;

public final class BrushSliderChangeListener implements Slider.OnChangeListener {
    public final EditToolsView editToolsView;

    public BrushSliderChangeListener(EditToolsView editToolsView) {
        this.editToolsView = editToolsView;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        EditToolsView editToolsView = this.editToolsView;
        Intrinsics.checkNotNullParameter(editToolsView, "this$0");
        Function2<Boolean, Integer, Unit> function2 = editToolsView.onBrushSizeChanged;
        if (function2 != null) {
            // The float is truncated toward zero, so 12.9 becomes 12; fromUser is ignored, so
            // changes made in code are reported too.
            function2.invoke(Boolean.TRUE, Integer.valueOf((int) value));
        }
    }
}
