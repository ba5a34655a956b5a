package callbacks;

import android.animation.ValueAnimator;

import ixvelio.app.remove.customview.ProgressView;

/**
 * Drives ProgressView's bar from its animator: the animated fraction (0 to 1) becomes the view's
 * progress, and the bar fills that fraction of the width from the left.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressView view;

    public ProgressUpdateListener(ProgressView view) {
        this.view = view;
    }

    /**
     * The animator must produce Float values, or the cast throws; width is read on every frame, so
     * a resize mid-animation is followed. Example: width 400, value 0.25 gives a bar 100 wide.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.progress = (Float) animation.getAnimatedValue();
        view.progressRect.set(0.0F, 0.0F, view.getWidth() * view.progress, view.getHeight());
        view.invalidate();
    }
}
