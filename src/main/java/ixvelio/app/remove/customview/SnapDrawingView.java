/*
 * Paints brush and eraser strokes over an image area, and overlays detection boxes and selected
 * object masks. Touches come in through addStrokePoint. It turns each one into an image-relative
 * dot or line segment and appends it to a BrushAction on undoStack, calling startAction first so
 * an action exists. onDraw clears the off-screen stroke layer, replays every action in undoStack
 * onto it in order, and draws the layer at the image's top-left corner. Strokes therefore show
 * only after imageBounds is laid out and ensureBitmaps has built the layer.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.collections.CollectionsKt;

import androidx.core.content.ContextCompat;

import exceptions.LogException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import imaging.BitmapUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import android.util.Pair;
import kotlin.Unit;

import timber.log.Timber;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;

public final class SnapDrawingView extends View {
    public final String TAG = "SnapDrawingView";

    /**
     * Radius of recorded dots. Lines are stroked at twice this, so with the default 35 both a dot
     * and a line are 70 pixels thick.
     */
    public float brushSize = 35f;

    /**
     * Where the image sits in view coordinates. Its left and top are subtracted from every touch,
     * and its width and height, truncated to int, size both bitmaps.
     */
    public RectF imageBounds = new RectF();

    public RectF displayBounds = new RectF();

    public Matrix matrix = new Matrix();


    /**
     * Objects whose rectangles are outlined when showObjectBounds is on. Each RectF is drawn as
     * is, in view coordinates.
     */
    public List<DetectObjectModel> detectedObjects = new ArrayList<>();

    /**
     * Ids of masks to overlay. Each is resolved through maskRegions, and ids with no entry there
     * are skipped.
     */
    public List<String> maskSelectedIds = new ArrayList<>();

    /**
     * Maps a mask id to the path of its mask image and the rectangle that image is stretched into.
     */
    public final Map<String, Pair<String, RectF>> maskRegions = new LinkedHashMap<>();

    /**
     * Ids whose detected-object box is left unoutlined.
     */
    public final Set<String> hiddenMaskIds = new LinkedHashSet<>();

    public final Paint boundsPaint = new Paint();
    public final Paint strokePaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final Paint erasePaint = new Paint();
    public final Paint eraseStrokePaint = new Paint();

    /**
     * Off-screen layer that holds the replayed strokes, drawn through strokeCanvas. Both stay null
     * until ensureBitmaps succeeds, and each use checks for null.
     */
    public Bitmap strokeBitmap;
    public Bitmap maskBitmap;
    public Canvas strokeCanvas;

    /**
     * Previous touch in view coordinates. It starts at (0,0), which the line test treats as having
     * no previous point.
     */
    public PointF lastPoint = new PointF(0f, 0f);

    /**
     * When true, touches are ignored and detected objects are outlined instead.
     */
    public boolean showObjectBounds = false;

    /**
     * Captured into each new action when it starts, so the replay keeps each action's mode.
     */
    public boolean isErase = false;

    /**
     * undoStack holds every action in drawing order and is replayed whole on each frame. Order
     * matters, because an erase action clears only what earlier actions drew.
     */
    public final Stack<BrushAction> redoStack = new Stack<>();
    public final Stack<BrushAction> undoStack = new Stack<>();

    /**
     * Action that new dots are added to. While it is non-null, startAction reuses it instead of
     * pushing a new one.
     */
    public BrushAction currentAction = null;

    /**
     * Called after each recorded touch, before the redraw is requested.
     */
    public Function0<Unit> onBrushChange = null;

    public Function2<? super String, ? super Boolean, Unit> toggleMaskSelect = null;

    public SnapDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        boundsPaint.setAntiAlias(true);
        boundsPaint.setColor(ContextCompat.getColor(getContext(), R.color.blue));
        boundsPaint.setStyle(Paint.Style.STROKE);
        boundsPaint.setStrokeWidth(3f);

        fillPaint.setColor(ContextCompat.getColor(getContext(), R.color.red));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(1f);
        fillPaint.setAntiAlias(true);

        strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.red));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setAntiAlias(true);

        // CLEAR mode makes both erase paints remove layer pixels rather than paint over them, so
        // the colour has no effect.
        erasePaint.setColor(Color.TRANSPARENT);
        erasePaint.setStyle(Paint.Style.FILL);
        erasePaint.setStrokeWidth(1f);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setAntiAlias(true);

        eraseStrokePaint.setColor(Color.TRANSPARENT);
        eraseStrokePaint.setStyle(Paint.Style.STROKE);
        eraseStrokePaint.setStrokeJoin(Paint.Join.ROUND);
        eraseStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        eraseStrokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraseStrokePaint.setAntiAlias(true);
    }

    /**
     * Pushes a fresh action, capturing the current isErase and brushSize, only when no action is
     * current. When the stack then holds exactly one action, any redo entries are dropped.
     */
    public final void startAction() {
        if (currentAction == null) {
            List<StrokeShape> paths = new ArrayList<>();
            BrushAction action = new BrushAction(isErase, paths, brushSize);
            currentAction = action;

            undoStack.add(action);
        }

        if (undoStack.size() == 1 && !redoStack.isEmpty()) {
            redoStack.clear();
        }
    }

    /**
     * Drops both bitmaps and rebuilds them at the current imageBounds size. undoStack is kept, so
     * the next frame replays the existing strokes onto the new layer.
     */
    public final void reset() {
        strokeBitmap = null;
        maskBitmap = null;
        ensureBitmaps();
        invalidate();
    }

    /**
     * Ignores input while boxes are shown. Points are stored relative to imageBounds so they line
     * up with strokeBitmap, which is drawn at its left and top: with left 100 and top 50, a touch
     * at (160,90) is stored as (60,40).
     */
    public final void addStrokePoint(float x, float y) {
        if (showObjectBounds) return;
        PointF lastPoint = this.lastPoint;
        // Euclidean distance to the previous touch. From (100,100) to (106,108) it is sqrt(36+64)
        // = 10, which is not over 10, so that move records a dot rather than a line.
        float distance = (float) Math.sqrt((float) Math.pow(x - lastPoint.x, 2) + (float) Math.pow(y - lastPoint.y, 2));
        // Far enough from the previous point: connect with a line, otherwise record a dot
        if (distance > 10f && this.lastPoint.x > 0 && this.lastPoint.y > 0) {
            startAction();
            // Line width is twice the dot radius, so segments are as thick as the dots at their
            // ends.
            strokePaint.setStrokeWidth(brushSize * 2);
            eraseStrokePaint.setStrokeWidth(brushSize * 2);
            // The segment joins the previous touch to this one and goes on whichever action is on
            // top of undoStack.
            BrushAction brushAction = CollectionsKt.lastOrNull(undoStack);
            if (brushAction != null) {
                StrokeShape shape = new StrokeShape.Line(lastPoint.x - imageBounds.left, lastPoint.y - imageBounds.top, x - imageBounds.left, y - imageBounds.top);
                brushAction.paths.add(shape);
            }
        } else {
            startAction();
            BrushAction brushAction = currentAction;
            if (brushAction != null) {
                StrokeShape shape = new StrokeShape.Point(x - imageBounds.left, y - imageBounds.top, brushSize);
                brushAction.paths.add(shape);
            }

            BrushAction b = CollectionsKt.lastOrNull(undoStack);
            if (b != null) {
                StrokeShape shape = new StrokeShape.Point(x - imageBounds.left, y - imageBounds.top, brushSize);
                b.paths.add(shape);
            }
        }

        // Kept in view coordinates, because the next call offsets both ends of the segment itself.
        lastPoint.set(x, y);

        Function0<Unit> callback = onBrushChange;
        if (callback != null) {
            callback.invoke();
        }

        invalidate();
    }

    /**
     * Creates the stroke layer with its canvas, and the mask bitmap, each only if missing, at the
     * image's size. If width or height truncates to 0 (for example 0.6 pixels), it logs and
     * creates nothing, so a later call must retry once layout has run.
     */
    public final void ensureBitmaps() {
        if ((int) imageBounds.width() == 0 || (int) imageBounds.height() == 0) {
            Timber.Forest logWriter = Timber.Forest;
            logWriter.tag("LogService");
            LogException exception = new LogException();
            logWriter.e(exception, "Image hasn't been laid out yet");
            return;
        }

        if (strokeBitmap == null) {
            strokeBitmap = Bitmap.createBitmap((int) imageBounds.width(), (int) imageBounds.height(), Bitmap.Config.ARGB_8888);
            if (strokeBitmap != null) {
                strokeCanvas = new Canvas(strokeBitmap);
            }
        }
        if (maskBitmap == null) {
            maskBitmap = Bitmap.createBitmap((int) imageBounds.width(), (int) imageBounds.height(), Bitmap.Config.ARGB_8888);
        }
    }

    public final float getBrushSize() {
        return this.brushSize;
    }

    public final List<String> getMaskSelectedIds() {
        return this.maskSelectedIds;
    }

    public final Function0<Unit> getOnBrushChange() {
        return this.onBrushChange;
    }

    public final Function2<String, Boolean, Unit> getToggleMaskSelect() {
        return (Function2<String, Boolean, Unit>) this.toggleMaskSelect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Boxes get 8-pixel rounded corners, and objects whose mask id is hidden are skipped.
        if (showObjectBounds) {
            for (DetectObjectModel detectedObject : detectedObjects) {
                if (hiddenMaskIds.contains(detectedObject.getMaskId())) continue;
                RectF rectF = detectedObject.getRectF();
                if (canvas != null) {
                    canvas.drawRoundRect(rectF, 8f, 8f, boundsPaint);
                }

            }
        }

        // Each selected mask image is loaded from its path and stretched into its rectangle, once
        // per frame.
        for (String maskId : maskSelectedIds) {
            Pair<String, RectF> pair = maskRegions.get(maskId);
            if (pair != null) {
                String maskPath = pair.first;
                if (maskPath != null) {
                    Pair<String, RectF> regionPair = maskRegions.get(maskId);
                    if (regionPair != null) {
                        RectF rectF = regionPair.second;
                        if (rectF != null && canvas != null) {
                            Context context = getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            Bitmap bitmap = BitmapUtils.loadBitmap(maskPath, context);
                            // setAlpha applies to the whole view, so the view's entire output, not
                            // just this mask, is shown at 40% opacity.
                            setAlpha(0.4f);
                            canvas.drawBitmap(bitmap, null, rectF, boundsPaint);
                        }
                    }
                }
            }
        }

        if (strokeCanvas != null) {
            // Multiplying by a fully transparent colour zeroes every pixel and clears the layer.
            // Without this, an action taken out of undoStack would stay visible.
            strokeCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY);
        }

        for (BrushAction action : undoStack) {
            // Each action uses its own recorded size and mode, so later changes to brushSize or
            // isErase leave earlier strokes as they were.
            Paint appliedPaint = action.isErase ? eraseStrokePaint : strokePaint;
            appliedPaint.setStrokeWidth(action.brushSize * 2);
            for (StrokeShape shape : action.paths) {
                if (shape instanceof StrokeShape.Line) {
                    StrokeShape.Line line = (StrokeShape.Line) shape;
                    if (strokeCanvas != null) {
                        strokeCanvas.drawLine(line.startX, line.startY, line.endX, line.endY, appliedPaint);
                    }
                } else if (shape instanceof StrokeShape.Point) {
                    // Dots are filled circles of the recorded radius. In erase mode the CLEAR
                    // paint cuts a round hole instead.
                    Paint appliedPaint1 = action.isErase ? erasePaint : fillPaint;
                    StrokeShape.Point point = (StrokeShape.Point) shape;
                    if (strokeCanvas != null) {
                        strokeCanvas.drawCircle(point.startX, point.startY, point.radius, appliedPaint1);
                    }
                }
            }
        }

        // The layer is drawn after this frame replays the actions, so new strokes appear at once.
        if (strokeBitmap != null && canvas != null) {
            setAlpha(0.4f);
            canvas.drawBitmap(strokeBitmap, imageBounds.left, imageBounds.top, fillPaint);
        }
    }

    /**
     * Stores the caller's list itself, so later changes to that list appear on the next redraw.
     */
    public final void setMaskSelectedIds(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.maskSelectedIds = list;
    }

    public final void setOnBrushChange(Function0<Unit> callback) {
        this.onBrushChange = callback;
    }

    public final void setToggleMaskSelect(Function2<? super String, ? super Boolean, Unit> function) {
        this.toggleMaskSelect = function;
    }

    /**
     * One brush gesture: its mode, its size, and the shapes recorded while it was current.
     * Equality and hashing compare all three by value.
     */
    public static final class BrushAction {
        public final boolean isErase;
        public final List<StrokeShape> paths;
        public final float brushSize;

        public BrushAction(boolean isErase, List<StrokeShape> paths, float brushSize) {
            this.isErase = isErase;
            this.paths = paths;
            this.brushSize = brushSize;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BrushAction)) {
                return false;
            }
            BrushAction brushAction = (BrushAction) other;
            return this.isErase == brushAction.isErase && Intrinsics.areEqual(this.paths, brushAction.paths) && Intrinsics.areEqual(Float.valueOf(this.brushSize), Float.valueOf(brushAction.brushSize));
        }

        public final int hashCode() {
            boolean z = this.isErase;
            int i = z ? 1 : 0;
            // Computed as ((erase ? 1 : 0) * 31 + paths hash) * 31 + size hash.
            return Float.hashCode(this.brushSize) + ((this.paths.hashCode() + (i * 31)) * 31);
        }

        public final String toString() {
            return new StringBuilder("BrushAction(isErase=").append(this.isErase).append(", paths=").append(this.paths).append(", brushSize=").append(this.brushSize).append(')').toString();
        }
    }

    /**
     * Shapes stored in image-relative coordinates. onDraw tells the two kinds apart with
     * instanceof.
     */
    public static abstract class StrokeShape {
        public StrokeShape() {
        }

        public StrokeShape(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A dot, drawn as a filled circle centred at startX, startY with the stored radius.
         */
        public static final class Point extends StrokeShape {
            public final float startX;
            public final float startY;
            public final float radius;

            public Point(float f, float f2, float f3) {
                super(null);
                this.startX = f;
                this.startY = f2;
                this.radius = f3;
            }

            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Point)) {
                    return false;
                }
                Point point = (Point) other;
                if (!Intrinsics.areEqual(Float.valueOf(this.startX), Float.valueOf(point.startX))) {
                    return false;
                }
                if (!Intrinsics.areEqual(Float.valueOf(this.startY), Float.valueOf(point.startY))) {
                    return false;
                }
                return Intrinsics.areEqual(Float.valueOf(this.radius), Float.valueOf(point.radius));
            }

            public final int hashCode() {
                return Float.hashCode(this.radius) + ((Float.hashCode(this.startY) + Float.hashCode(this.startX) * 31) * 31);
            }

            public final String toString() {
                return "Point(startX=" + this.startX + ", startY=" + this.startY + ", radius=" + this.radius + ')';
            }
        }

        /**
         * A segment from the start point to the end point, drawn with the stroke paint at twice
         * the action's brush size.
         */
        public static final class Line extends StrokeShape {
            public final float startX;
            public final float startY;
            public final float endX;
            public final float endY;

            public Line(float f, float f2, float f3, float f4) {
                super(null);
                this.startX = f;
                this.startY = f2;
                this.endX = f3;
                this.endY = f4;
            }

            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Line)) {
                    return false;
                }
                Line line = (Line) other;
                if (!Intrinsics.areEqual(Float.valueOf(this.startX), Float.valueOf(line.startX))) {
                    return false;
                }
                if (!Intrinsics.areEqual(Float.valueOf(this.startY), Float.valueOf(line.startY))) {
                    return false;
                }
                if (!Intrinsics.areEqual(Float.valueOf(this.endX), Float.valueOf(line.endX))) {
                    return false;
                }
                return Intrinsics.areEqual(Float.valueOf(this.endY), Float.valueOf(line.endY));
            }

            public final int hashCode() {
                int iH = (Float.hashCode(this.startY) + Float.hashCode(this.startX) * 31) * 31;
                return Float.hashCode(this.endY) + (Float.hashCode(this.endX) + iH) * 31;
            }

            public final String toString() {
                return "Line(startX=" + this.startX + ", startY=" + this.startY + ", endX=" + this.endX + ", endY=" + this.endY + ')';
            }
        }
    }
}
