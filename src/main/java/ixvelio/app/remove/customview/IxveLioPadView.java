package ixvelio.app.remove.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import drawing.DrawingViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.remove.listener.MaskToggleCallback;
import app.remove.listener.PadBrushChangeCallback;
import app.remove.listener.PadTouchListener;

import ixvelio.app.remove.network.model.DetectObjectModel;

/**
 * The editor's drawing pad: the photo fitted into the view, the original behind it for comparing,
 * and SnapDrawingView on top for the brush strokes and the detected objects. In brush mode a touch
 * draws (the magnifier follows the finger); while the objects are shown a tap selects the one
 * under it.
 */
public final class IxveLioPadView extends FrameLayout {
    public DrawingViewBinding binding;

    /** Set once the pad was cleared; the next image set becomes the new original. */
    public boolean isCleared = true;

    /** Whether the brush tool is on, so that touches draw. */
    public boolean drawingMode = false;

    public Function2<? super String, ? super Boolean, Unit> toggleMaskSelect;
    public Function0<Unit> onBrushChange;

    private int imageWidth;
    private int imageHeight;

    public IxveLioPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view. The drawing view therefore exists before the
        // callbacks below are set on it.
        binding = DrawingViewBinding.inflate(LayoutInflater.from(context), this, true);
        SnapDrawingView drawingView = binding.drawingView;
        drawingView.setToggleMaskSelect(new MaskToggleCallback(this));
        drawingView.setOnBrushChange(new PadBrushChangeCallback(this));
        drawingView.setOnTouchListener(new PadTouchListener(this));
    }

    public final Function2<String, Boolean, Unit> getToggleMaskSelect() {
        return (Function2<String, Boolean, Unit>) toggleMaskSelect;
    }

    public final void setToggleMaskSelect(Function2<? super String, ? super Boolean, Unit> toggleMaskSelect) {
        this.toggleMaskSelect = toggleMaskSelect;
    }

    public final Function0<Unit> getOnBrushChange() {
        return onBrushChange;
    }

    public final void setOnBrushChange(Function0<Unit> onBrushChange) {
        this.onBrushChange = onBrushChange;
    }

    /** Brush mode on or off; one-finger panning is off while the brush draws. */
    public final void setDrawingMode(boolean drawingMode) {
        this.drawingMode = drawingMode;
        // Panning with one finger is off while drawing, so a one-finger drag paints instead of
        // moving the zoom layout.
        binding.zoomLayout.setOneFingerScrollEnabled(!drawingMode);
    }

    /** Whether the brush tool is on. */
    public final boolean isDrawingActive() {
        return drawingMode;
    }

    /** Whether there are brush strokes to undo. */
    public final boolean isDrawingMode() {
        return !binding.drawingView.undoStack.isEmpty();
    }

    /** Shows the photo; the first one after a clear is kept as the original for comparing. */
    public final void setImageBitmap(Bitmap bitmap) {
        binding.imageView.setImageBitmap(bitmap);
        // isCleared starts true, so the very first photo set is also the original.
        if (isCleared) {
            binding.originalImageView.setImageBitmap(bitmap);
            isCleared = false;
        }
        // The size is stored before the bounds update, which reads it.
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        // Before layout the width is 0 and the fit can't be worked out. Posting runs it after the
        // layout pass.
        if (getWidth() > 0) {
            updateImageBounds();
        } else {
            post(this::updateImageBounds);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted rather than run now, since the drawing view child may not have its new size yet
        // during this callback.
        post(this::updateImageBounds);
    }

    /**
     * Where the fitted photo lies in the drawing view: the matrix maps image pixels to the view, and
     * the stroke layer is made the size of the photo on screen.
     */
    private void updateImageBounds() {
        SnapDrawingView drawingView = binding.drawingView;
        int viewWidth = drawingView.getWidth();
        int viewHeight = drawingView.getHeight();
        // A zero size means no photo or no layout yet. Returning here also keeps the division
        // below from using a zero width.
        if (imageWidth == 0 || viewWidth == 0 || viewHeight == 0) return;
        // Fit-center. For example, a 1000×500 photo in a 500×500 view gives scale 0.5, dx 0 and dy
        // 125.
        float scale = Math.min(viewWidth / (float) imageWidth, viewHeight / (float) imageHeight);
        float dx = (viewWidth - imageWidth * scale) / 2f;
        float dy = (viewHeight - imageHeight * scale) / 2f;
        // setScale replaces the matrix, and postTranslate applies after scaling. dx and dy
        // therefore stay in view pixels.
        drawingView.matrix.setScale(scale, scale);
        drawingView.matrix.postTranslate(dx, dy);
        RectF bounds = new RectF(0f, 0f, imageWidth, imageHeight);
        // In the example above, the bounds become (0, 125, 500, 375).
        drawingView.matrix.mapRect(bounds);
        // Only changed bounds call reset. Repeated layout passes with the same fit leave the
        // drawing view alone.
        if (!bounds.equals(drawingView.imageBounds)) {
            drawingView.imageBounds = bounds;
            // A separate copy, so later changes to displayBounds don't alter imageBounds.
            drawingView.displayBounds = new RectF(bounds);
            drawingView.reset();
        }
    }

    /** While pressed, the original photo shows instead of the edited one and its marks. */
    public final void showOriginal(boolean show) {
        // INVISIBLE rather than GONE keeps each view laid out at its size while hidden.
        binding.originalImageView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        binding.imageView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        binding.drawingView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    /** The brush diameter, in pixels of the view. */
    public final void setPadSize(int size) {
        // Stored as a radius: a size of 40 gives brushSize 20. brushMask doubles it again for the
        // stroke width.
        binding.drawingView.brushSize = size / 2f;
    }

    /** Drops the strokes and the selection (after an erase, or when it failed). */
    public final void cancelDrawing() {
        SnapDrawingView drawingView = binding.drawingView;
        // Everything is cleared before reset and the callback, so both see an empty pad.
        // isDrawingMode then returns false.
        drawingView.undoStack.clear();
        drawingView.redoStack.clear();
        drawingView.currentAction = null;
        // Same state as at the end of a touch, so the next touch starts a new stroke.
        drawingView.lastPoint.set(0f, 0f);
        drawingView.maskSelectedIds.clear();
        drawingView.reset();
        if (onBrushChange != null) {
            onBrushChange.invoke();
        }
    }

    /**
     * Hands over what is marked for removal: the selected mask ids, their object types, and the
     * brush strokes as a mask at the photo's size (opaque where painted), or null without strokes.
     */
    public final void exportSelectedObjects(Function3<? super List<String>, ? super List<String>, ? super Bitmap, Unit> callback) {
        SnapDrawingView drawingView = binding.drawingView;
        // A copy, so the callback's list doesn't follow later changes to the selection.
        List<String> ids = new ArrayList<>(drawingView.maskSelectedIds);
        List<String> types = new ArrayList<>();
        for (DetectObjectModel model : drawingView.detectedObjects) {
            // Types follow the order of detectedObjects, not of ids. An id with no detected object
            // adds no type, so the two lists can differ in length.
            if (ids.contains(model.getMaskId())) {
                types.add(model.getType());
            }
        }
        callback.invoke(ids, types, brushMask());
    }

    private Bitmap brushMask() {
        SnapDrawingView drawingView = binding.drawingView;
        // Null without strokes, without a photo, or before the bounds are known. A zero bounds
        // width would break the scale division below.
        if (drawingView.undoStack.isEmpty() || imageWidth == 0 || drawingView.imageBounds.width() == 0f) {
            return null;
        }
        // The mask has the photo's pixel size and stays transparent where nothing is painted.
        Bitmap mask = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        // Maps on-screen stroke sizes back to photo pixels. For example, a 1000 px photo shown 500
        // px wide gives scale 2, so a 20 px wide stroke becomes 40 px.
        float scale = imageWidth / drawingView.imageBounds.width();
        canvas.scale(scale, scale);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Copied before the color is set. With CLEAR the color doesn't matter: the stroke wipes
        // pixels back to transparent.
        Paint erase = new Paint(paint);
        erase.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setColor(Color.WHITE);
        // Actions are drawn in the stack's iteration order. An erase clears only what was drawn
        // before it.
        for (SnapDrawingView.BrushAction action : drawingView.undoStack) {
            Paint applied = action.isErase ? erase : paint;
            // brushSize is a radius, so the stroke width is the diameter.
            applied.setStrokeWidth(action.brushSize * 2);
            for (SnapDrawingView.StrokeShape shape : action.paths) {
                if (shape instanceof SnapDrawingView.StrokeShape.Line) {
                    SnapDrawingView.StrokeShape.Line line = (SnapDrawingView.StrokeShape.Line) shape;
                    // The style is set per shape, since one paint serves both lines and points.
                    applied.setStyle(Paint.Style.STROKE);
                    canvas.drawLine(line.startX, line.startY, line.endX, line.endY, applied);
                } else if (shape instanceof SnapDrawingView.StrokeShape.Point) {
                    SnapDrawingView.StrokeShape.Point point = (SnapDrawingView.StrokeShape.Point) shape;
                    applied.setStyle(Paint.Style.FILL);
                    // Each point carries its own radius rather than the action's brushSize.
                    canvas.drawCircle(point.startX, point.startY, point.radius, applied);
                }
            }
        }
        return mask;
    }

    /**
     * A touch on the drawing view: while the detected objects show, a tap toggles the smallest
     * object under it; in brush mode the finger paints and the magnifier follows it.
     */
    public static void handleTouch(IxveLioPadView pad, View view, MotionEvent event) {
        SnapDrawingView drawingView = pad.binding.drawingView;
        int action = event.getActionMasked();
        // While the object bounds show, touches never draw, whatever drawingMode is.
        if (drawingView.showObjectBounds) {
            // Selection happens only on lift. Down and move events are ignored here.
            if (action == MotionEvent.ACTION_UP) {
                DetectObjectModel hit = null;
                for (DetectObjectModel model : drawingView.detectedObjects) {
                    RectF box = model.getRectF();
                    // Hidden masks are skipped. The smallest box containing the tap wins, so a
                    // small object inside a larger one stays pickable; on equal areas the first
                    // one is kept.
                    if (!drawingView.hiddenMaskIds.contains(model.getMaskId()) && box.contains(event.getX(), event.getY())
                            && (hit == null || box.width() * box.height() < hit.getRectF().width() * hit.getRectF().height())) {
                        hit = model;
                    }
                }
                if (hit != null && drawingView.toggleMaskSelect != null) {
                    // Passes the opposite of the current state, so a second tap on the same object
                    // deselects it.
                    drawingView.toggleMaskSelect.invoke(hit.getMaskId(), !drawingView.maskSelectedIds.contains(hit.getMaskId()));
                }
            }
            return;
        }
        if (!pad.drawingMode) return;
        MiniMapImageView miniMap = pad.binding.miniMapView;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                drawingView.addStrokePoint(event.getX(), event.getY());
                // The magnifier follows the finger and shows the brush radius.
                miniMap.updateMagnifier(pad.binding.imageContainer, event.getX(), event.getY(), drawingView.brushSize);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The next touch starts a new stroke, which undo takes back on its own.
                drawingView.lastPoint.set(0f, 0f);
                drawingView.currentAction = null;
                // The magnifier hides once the finger lifts or the touch is cancelled.
                miniMap.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
