/*
 * Reports the start and end of a drag on the brush-size slider to the edit tools view's
 * onBrushSizeChanged callback, passing true on touch start and false on release, each with the
 * slider's current value truncated to an int.
 */
package app.remove.listener;

import com.google.android.material.slider.BaseOnSliderTouchListener;
import com.google.android.material.slider.Slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.customview.EditToolsView;

public final class BrushSliderTouchListener implements Slider.OnSliderTouchListener {
    public final EditToolsView editToolsView;

    public BrushSliderTouchListener(EditToolsView editToolsView) {
        this.editToolsView = editToolsView;
    }

    @Override
    public void onStartTrackingTouch(Slider slider) {
        // The callback is read on each event, so one set after construction is still used; with
        // none set the touch is ignored.
        Function2<Boolean, Integer, Unit> function2 = this.editToolsView.getOnBrushSizeChanged();
        if (function2 != null) {
            function2.invoke(Boolean.TRUE, Integer.valueOf((int) slider.getValue()));
        }
    }

    @Override
    public void onStopTrackingTouch(Slider slider) {
        Function2<Boolean, Integer, Unit> function2 = this.editToolsView.getOnBrushSizeChanged();
        if (function2 != null) {
            // Together with BrushSliderChangeListener, a drag reports true, then true for each
            // change, then false with the final size.
            function2.invoke(Boolean.FALSE, Integer.valueOf((int) slider.getValue()));
        }
    }
}
