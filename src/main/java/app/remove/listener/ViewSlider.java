/*
 * Slides a view out past one of its edges and back by animating its translation along the axis of
 * a Side. Unless told to skip, the constructor hides the view at once. If the view is not yet
 * measured, that hide is deferred to a SlideLayoutListener. animateVisibility then shows or hides
 * it over 200 ms. The hiding flag marks a hide in progress: a show can interrupt it, and the stale
 * hide end action is ignored.
 */
package app.remove.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;


import androidx.core.view.ViewCompat;

import kotlin.NoWhenBranchMatchedException;

public final class ViewSlider {
    public final View view;

    public final Side side;

    /**
     * True only while a hide animation runs; cleared by a show or when the hide finishes.
     */
    private boolean hiding;

    /**
     * Shared by every slider; it holds no per-view state.
     */
    public static final DecelerateInterpolator interpolator = new DecelerateInterpolator();

    public ViewSlider(View view, Side side, boolean skipAnimation, int defaultsMask) {
        // Bit 4 of the mask means skipAnimation was left at its default, false.
        boolean skip = (defaultsMask & 4) != 0 ? false : skipAnimation;
        this.view = view;
        this.side = side;

        if (!skip) {
            // A detached view, or one with a pending layout, may report stale or zero size, so the
            // offset is computed after the next layout instead.
            if (!ViewCompat.isAttachedToWindow(view) || view.isLayoutRequested()) {
                view.addOnLayoutChangeListener(new SlideLayoutListener(this));
            } else {
                applyTranslation(this, view, side.axis, side.getOffset(view));
                // GONE also removes the view from layout, not just from sight.
                view.setVisibility(View.GONE);
            }
        }
    }

    public enum Axis {
        /**
         * No Side uses Z, but both translation helpers handle it.
         */
        X, Y, Z
    }

    public enum Side {
        TOP(Axis.Y) {
            @Override
            public float getOffset(View view) {
                Intrinsics.checkNotNullParameter(view, "view");

                float height = view.getHeight();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                ViewGroup.MarginLayoutParams params = layoutParams instanceof ViewGroup.MarginLayoutParams
                        ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                // Negative so the view moves up by its full height plus top margin: height 120
                // with topMargin 16 gives -136. Without margin params, the margin counts as 0.
                return -(height + (params == null ? 0 : params.topMargin));
            }
        },

        LEFT(Axis.X) {
            @Override
            public float getOffset(View view) {
                Intrinsics.checkNotNullParameter(view, "view");

                float width = view.getWidth();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                ViewGroup.MarginLayoutParams params = layoutParams instanceof ViewGroup.MarginLayoutParams
                        ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                // Negative, moving the view left by its width plus left margin.
                return -(width + (params == null ? 0 : params.leftMargin));
            }
        },

        RIGHT(Axis.X) {
            @Override
            public float getOffset(View view) {
                Intrinsics.checkNotNullParameter(view, "view");

                float width = view.getWidth();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                ViewGroup.MarginLayoutParams params = layoutParams instanceof ViewGroup.MarginLayoutParams
                        ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                // Positive: width 300 with rightMargin 8 gives 308, just past the right edge.
                return width + (params == null ? 0 : params.rightMargin);
            }
        },

        BOTTOM(Axis.Y) {
            @Override
            public float getOffset(View view) {
                Intrinsics.checkNotNullParameter(view, "view");

                float height = view.getHeight();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                ViewGroup.MarginLayoutParams params = layoutParams instanceof ViewGroup.MarginLayoutParams
                        ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                // Positive, moving the view down by its height plus bottom margin.
                return height + (params == null ? 0 : params.bottomMargin);
            }
        };

        public final Axis axis;

        Side(Axis axis) {
            this.axis = axis;
        }

        /**
         * Each constant returns the translation that puts the view just outside its own edge on
         * its axis.
         */
        public abstract float getOffset(View view);
    }

    /**
     * Show runs when the view is not visible or a hide is still running, and animates back to
     * translation 0. Hide runs only when the view is visible and not already hiding, and animates
     * to the side's offset. Each reports true or false to the optional callback when it ends.
     */
    public final void animateVisibility(boolean show, Function1<? super Boolean, Unit> onAnimationComplete) {
        if (show) {
            // Allows a show to take over mid-hide; clearing hiding makes the pending hide end
            // action do nothing.
            if (view.getVisibility() != View.VISIBLE || hiding) {
                hiding = false;
                view.setVisibility(View.VISIBLE);
                ViewPropertyAnimator animator = view.animate();
                Intrinsics.checkNotNullExpressionValue(animator, "view.animate()");

                animateTranslation(animator, side.axis, 0).setDuration(200L).setInterpolator(interpolator)
                        .withEndAction(() -> {
                            if (onAnimationComplete != null) onAnimationComplete.invoke(Boolean.TRUE);
                        });
            }
        } else {
            // Guards against starting a second hide on top of a running one.
            if (view.getVisibility() == View.VISIBLE && !hiding) {
                hiding = true;
                ViewPropertyAnimator animator = view.animate();
                Intrinsics.checkNotNullExpressionValue(animator, "view.animate()");

                animateTranslation(animator, side.axis, side.getOffset(view)).setDuration(200L).setInterpolator(interpolator)
                        .withEndAction(() -> {
                            // A show since this hide began has cleared hiding, so the view must
                            // stay visible and no false is reported.
                            if (!hiding) return;
                            hiding = false;
                            view.setVisibility(View.GONE);
                            if (onAnimationComplete != null) onAnimationComplete.invoke(Boolean.FALSE);
                        });

            }
        }
    }

    /**
     * Sets the translation at once, with no animation.
     */
    public static final void applyTranslation(ViewSlider slider, View view, Axis axis, float value) {

        switch (axis) {
            case X:
                view.setTranslationX(value);
                break;
            case Y:
                view.setTranslationY(value);
                break;
            case Z:
                view.setTranslationZ(value);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the same animator with the target set, so callers can chain duration and listeners.
     */
    public final ViewPropertyAnimator animateTranslation(ViewPropertyAnimator animator, Axis axis, float value) {
        ViewPropertyAnimator result;
        switch (axis) {
            case X:
                result = animator.translationX(value);
                Intrinsics.checkNotNullExpressionValue(result, "translationX(value)");
                break;
            case Y:
                result = animator.translationY(value);
                Intrinsics.checkNotNullExpressionValue(result, "translationY(value)");
                break;
            case Z:
                result = animator.translationZ(value);
                Intrinsics.checkNotNullExpressionValue(result, "translationZ(value)");
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return result;
    }
}
