/*
 * Draws a rounded track over the whole view and, on top of it, a rounded bar in whatever bounds
 * progressRect holds. Colours, corner radius, the autoPlay flag and progressIndex come from XML. A
 * looping animator is handed to ProgressUpdateListener. It is started on attach or when the view
 * becomes visible, but only if autoPlay is set, and it is cancelled on detach, on any other
 * visibility, or when autoPlay is off. progressIndex survives state saving in a Bundle next to the
 * superclass state.
 */
package ixvelio.app.remove.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.os.BundleKt;

import callbacks.ProgressUpdateListener;

import kotlin.Pair;

import ixvelio.app.remove.R;

public final class ProgressView extends View {
    public static final int DEFAULT_PROGRESS = 0;
    public float progress;
    public final RectF trackRect = new RectF();
    public final RectF progressRect = new RectF();
    public final ValueAnimator animator;
    public final float cornerRadius;
    public boolean autoPlay;
    public int progressIndex;
    public final Paint trackPaint;
    public final Paint progressPaint;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The animator runs linearly from 0 to 1 over 800 ms and reverses forever, so one full 0
        // to 1 to 0 cycle takes 1600 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(800L);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.addUpdateListener(new ProgressUpdateListener(this));
        animator = valueAnimator;
        // The styleable indexes are 0 for track colour, 3 for progress colour, 4 for corner
        // radius, 1 for autoPlay and 2 for progressIndex. Each default applies when its attribute
        // is absent.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressView, 0, 0);
        // The colours are declared outside the try so they can still be used after the finally
        // block.
        int trackColor;
        int progressColor;
        try {
            trackColor = typedArray.getColor(0, Color.parseColor("#E8EAED"));
            progressColor = typedArray.getColor(3, Color.parseColor("#C393FF"));
            cornerRadius = typedArray.getDimension(4, 0.0F);
            autoPlay = typedArray.getBoolean(1, false);
            progressIndex = typedArray.getInteger(2, 0);
        } finally {
            typedArray.recycle();
        }
        Paint paint = new Paint();
        paint.setColor(trackColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        trackPaint = paint;
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(progressColor);
        // No style is set here, so the progress paint keeps Paint's default FILL.
        progressPaint = paint1;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When autoPlay is false, cancelling here makes sure an attach never leaves the animator
        // running.
        if (autoPlay) {
            animator.start();
        } else {
            animator.cancel();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops the repeating animator from continuing to run for a view that
        // is off screen.
        animator.cancel();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            RectF rect = trackRect;
            float corner = cornerRadius;
            // The track is drawn first so the progress bar covers it.
            canvas.drawRoundRect(rect, corner, corner, trackPaint);
        }
        if (canvas != null) {
            RectF rect = progressRect;
            float corner = cornerRadius;
            canvas.drawRoundRect(rect, corner, corner, progressPaint);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The keys must match those written in onSaveInstanceState; getInt yields 0 if
            // "progress" is absent.
            progressIndex = bundle.getInt("progress");
            super.onRestoreInstanceState(bundle.getParcelable("superState"));
        } else {
            // Any state that is not a Bundle was not produced by this class and goes to the
            // superclass unchanged.
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The Bundle stores progressIndex under "progress" and the superclass state under
        // "superState", which are the keys onRestoreInstanceState reads.
        Pair[] pairs = new Pair[2];
        Integer value = progressIndex;
        pairs[0] = new Pair<>("progress", value);
        Parcelable superState = super.onSaveInstanceState();
        pairs[1] = new Pair<>("superState", superState);
        return BundleKt.bundleOf(pairs);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only trackRect follows the view size, spanning it from 0,0 to w,h.
        trackRect.set(0.0F, 0.0F, w, h);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE and GONE both cancel, as does VISIBLE when autoPlay is off.
        if (visibility == View.VISIBLE && autoPlay) {
            animator.start();
        } else {
            animator.cancel();
        }
    }
}
