/*
 * Recomputes whether the player controls fit their container each time the observed view is laid
 * out, and switches the overlay's compact mode when the answer changes. The layout work for a mode
 * change is posted to run later instead of being done inside the layout callback.
 */
package app.player.controls;

import android.view.View;

import androidx.appcompat.widget.d1_2;

public final class ControlsLayoutChangeListener implements View.OnLayoutChangeListener {
    public final ControlsOverlay owner;

    public ControlsLayoutChangeListener(ControlsOverlay owner) {
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ControlsOverlay ui = owner;

        int totalWidth = ui.rootView.getWidth() - ui.rootView.getPaddingLeft() - ui.rootView.getPaddingRight();
        int totalHeight = ui.rootView.getHeight() - ui.rootView.getPaddingBottom() - ui.rootView.getPaddingTop();
        int centerW = ControlsOverlay.measureWidth(ui.centerControls) - (ui.centerControls != null ? (ui.centerControls.getPaddingLeft() + ui.centerControls.getPaddingRight()) : 0);
        int centerH = ControlsOverlay.measureHeight(ui.centerControls) - (ui.centerControls != null ? (ui.centerControls.getPaddingTop() + ui.centerControls.getPaddingBottom()) : 0);
        int horizontalWidth = ControlsOverlay.measureWidth(ui.leftControls) +
                ControlsOverlay.measureWidth(ui.rightControls);
        int initialWidth = Math.max(centerW, horizontalWidth);
        // Example: center controls of 200x100 with no padding, left and right controls of 120
        // each, and a progress container 30 high need 240x160. A 400x300 root fits, while a root
        // 230 wide turns compact mode on.
        int initialHeight = centerH + (2 * ControlsOverlay.measureHeight(ui.progressContainer));
        // Compact mode when the available space cannot fit the controls.
        boolean newCompactMode = (totalWidth <= initialWidth || totalHeight <= initialHeight);

        if (ui.compactMode != newCompactMode) {
            ui.compactMode = newCompactMode;
            // Posted only on a change, so the action 0 layout update runs once per mode switch,
            // after this layout pass.
            v.post(new DeferredActionRunnable(ui, 0));
        }

        // Only width is compared; a height-only change does not trigger the post below.
        boolean sizeSignificantlyChanged = (right - left != oldRight - oldLeft);

        if (!ui.compactMode && sizeSignificantlyChanged) {
            v.post(new d1_2(ui, 1));
        }
    }
}
