/*
 * Forwards each animated value to the overlay's updateAlpha, so the animator must produce Float
 * values or the cast fails.
 */
package app.player.controls;

import android.animation.ValueAnimator;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ControlsOverlay owner;

    public ProgressAnimatorListener(ControlsOverlay owner) {
        this.owner = owner;

    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ControlsOverlay ui = owner;
        ui.updateAlpha((Float) animation.getAnimatedValue());
    }
}
