/*
 * Fades the overlay's top, center and bottom control groups in step by setting the current
 * animated value as each one's alpha; null groups are skipped.
 */
package app.player.controls;

import android.animation.ValueAnimator;

public final class ControlsFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final ControlsOverlay owner;

    public ControlsFadeListener(ControlsOverlay owner) {
        this.owner = owner;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ControlsOverlay ui = owner;
        // The animated value, cast to Float, is used as an alpha, so the animator must produce
        // floats.
        float playbackState = (Float) animation.getAnimatedValue();
        if (ui.topControls != null) {
            ui.topControls.setAlpha(playbackState);
        }
        if (ui.centerControls != null) {
            ui.centerControls.setAlpha(playbackState);
        }
        if (ui.bottomControls != null) {
            ui.bottomControls.setAlpha(playbackState);
        }
    }

}
