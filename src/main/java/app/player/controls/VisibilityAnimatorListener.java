/*
 * Passes each animated value to the overlay's updateAlpha, cast to Float, so this listener must be
 * attached to a float animator.
 */
package app.player.controls;

import android.animation.ValueAnimator;

public final class VisibilityAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ControlsOverlay owner;

    public VisibilityAnimatorListener(ControlsOverlay owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ControlsOverlay ui = owner;
        float va = (Float) animation.getAnimatedValue();
        ui.updateAlpha(va);
    }
}
