/*
 * Waits for a ViewSlider's view to be laid out before moving it off screen, so the offset uses its
 * real size.
 */
package app.remove.listener;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


public final class SlideLayoutListener implements View.OnLayoutChangeListener {
    public final ViewSlider owner;

    public SlideLayoutListener(ViewSlider owner) {
        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Unregisters at once so the hide happens on the first layout only.
        view.removeOnLayoutChangeListener(this);
        ViewSlider.applyTranslation(owner, owner.view, owner.side.axis, owner.side.getOffset(view));
        owner.view.setVisibility(View.GONE);
    }
}
