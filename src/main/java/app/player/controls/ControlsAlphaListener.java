/*
 * Applies each animated value as the alpha of the overlay's top, center and bottom control groups,
 * skipping any group that is null, so all three fade together.
 */
package app.player.controls;

import android.animation.ValueAnimator;

public final class ControlsAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final ControlsOverlay owner;

    public ControlsAlphaListener(ControlsOverlay owner) {
        this.owner = owner;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ControlsOverlay ui = owner;
        // The animator must yield Float values, as an ofFloat animator does; any other type fails
        // this cast.
        float visibilityAlpha = (Float) animation.getAnimatedValue();
        if (ui.topControls != null) {
            ui.topControls.setAlpha(visibilityAlpha);
        }
        if (ui.centerControls != null) {
            ui.centerControls.setAlpha(visibilityAlpha);
        }
        if (ui.bottomControls != null) {
            ui.bottomControls.setAlpha(visibilityAlpha);
        }
    }
}
