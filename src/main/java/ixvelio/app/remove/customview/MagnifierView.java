/*
 * Draws a rounded-corner window onto a source view around a focus point, then paints a translucent
 * white disc with a white outline where that point appears. Callers set sourceView, focusX, focusY
 * and radius, and may change matrix, which is applied to the canvas before the source is drawn.
 * onSizeChanged rebuilds clipPath, and draw clips to it. sourceView must be set before drawing,
 * because the circle step checks it for null and throws.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class MagnifierView extends View {

    public float focusX;

    public float focusY;

    public float radius;

    public View sourceView;

    /**
     * Holds one rounded rectangle the size of the view, rebuilt on each size change.
     */
    public final Path clipPath = new Path();

    public final Matrix matrix = new Matrix();

    public final Paint strokePaint;

    public final Paint fillPaint;

    public final float cornerRadius;

    public MagnifierView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint paint = new Paint();
        // -1 is the ARGB int for opaque white.
        paint.setColor(-1);
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        strokePaint = paint;
        Paint paint1 = new Paint();
        paint1.setColor(Color.parseColor("#66FFFFFF"));
        paint1.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width));
        paint1.setStyle(Paint.Style.FILL);
        paint1.setAntiAlias(true);
        fillPaint = paint1;
        cornerRadius = getResources().getDimensionPixelSize(R.dimen.magnifier_radius_2dp);
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving before the clip lets restore at the end undo the clip, matrix and translation, so
        // the circles are drawn in plain view coordinates.
        canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        float centerX = getWidth() / 2.0F;
        float centerY = getHeight() / 2.0F;
        View view = sourceView;
        if (view != null) {
            // setMatrix replaces the canvas transform rather than adding to it.
            canvas.setMatrix(matrix);
            int size = Math.min(getWidth(), getHeight());
            int x = (int) focusX;
            int half = size / 2;
            // left, top, right and bottom clamp a square of side size around the focus to the
            // source bounds.
            int left = Integer.max(x - half, 0);
            int top = Integer.max((int) focusY - half, 0);
            int right = Integer.min(view.getWidth(), (int) focusX + half);
            int bottom = Integer.min(view.getHeight(), (int) focusY + half);
            // Window of the source view around the focus point, shifted inward at the edges
            Rect rect = new Rect();
            int currentX = (int) focusX;
            // Each clamped edge shifts the opposite edge outward so the window keeps its full
            // width. With size 100 and a source 1000 wide, focusX 500 gives 450..550, focusX 20
            // gives 0..100 and focusX 980 gives 900..1000.
            rect.left = left - (half - (right - currentX));
            rect.right = half - (currentX - left) + right;
            int currentY = (int) focusY;
            rect.top = top - (half - (bottom - currentY));
            rect.bottom = half - (currentY - top) + bottom;
            // The window's centre is moved to the view's centre. For focusX 500 in a 100-wide
            // view, the shift is 50 - 500 = -450, which places the focus in the middle.
            canvas.translate(centerX - (rect.left + rect.right) / 2.0F,
                    centerY - (rect.top + rect.bottom) / 2.0F);
            view.draw(canvas);
        }
        canvas.restore();
        float circleX = focusX;
        float circleY = focusY;
        float circleRadius = radius;
        View source = sourceView;
        Intrinsics.checkNotNull(source);
        // halfSize is half the smaller canvas side.
        float canvasSize = Integer.min(canvas.getWidth(), canvas.getHeight());
        float halfSize = canvasSize / 2.0F;
        // Keep the circle on the focus point when it is near an edge, otherwise in the centre
        if (!(circleX < halfSize)) {
            if (circleX > source.getWidth() - halfSize) {
                circleX = canvasSize - (source.getWidth() - circleX);
            } else {
                circleX = halfSize;
            }
        }
        if (!(circleY < halfSize)) {
            if (circleY > source.getHeight() - halfSize) {
                circleY = canvasSize - (source.getHeight() - circleY);
            } else {
                circleY = halfSize;
            }
        }
        // The fill is painted first so the outline stays visible on top of it.
        canvas.drawCircle(circleX, circleY, circleRadius, fillPaint);
        canvas.drawCircle(circleX, circleY, circleRadius, strokePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Rewinding clears the previous rectangle; without it, each resize would add another shape
        // to the clip.
        clipPath.rewind();
        Path path = clipPath;
        float corner = cornerRadius;
        path.addRoundRect(0.0F, 0.0F, w, h, corner, corner, Path.Direction.CW);
    }
}
