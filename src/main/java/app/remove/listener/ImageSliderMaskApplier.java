/*
 * Wraps a slider and a mask id into a no-argument callback. When invoked, it asks the slider to
 * load the after image for that mask, passing false as the second argument, and returns Unit.
 */
package app.remove.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



import ixvelio.app.remove.customview.BeforeAfterImageSlider;


public final class ImageSliderMaskApplier extends Lambda implements Function0 {

    public final BeforeAfterImageSlider slider;
    public final String maskId;

    public ImageSliderMaskApplier(BeforeAfterImageSlider slider, String maskId) {
        super(0);
        this.slider = slider;
        this.maskId = maskId;
    }

    @Override public Object invoke() {
        slider.loadAfterImage(maskId, false);
        return Unit.INSTANCE;
    }
}
