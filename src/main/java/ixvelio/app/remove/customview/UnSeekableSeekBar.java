package ixvelio.app.remove.customview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Seek bar that responds only to drags that start on the thumb. Taps on the track do not move it.
 */
public final class UnSeekableSeekBar extends AppCompatSeekBar {
    public boolean thumbTouched = false;

    public UnSeekableSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Uses the thumb drawable's bounds, which are drawn shifted by the padding and thumb offset, so
     * the event's x and y are moved into that space first.
     */
    public final boolean isOnThumb(MotionEvent motionEvent) {
        Drawable thumb = getThumb();
        Rect bounds = thumb.getBounds();
        return bounds.contains((int) motionEvent.getX() - getPaddingLeft() + getThumbOffset(),
                (int) motionEvent.getY() - getPaddingTop());
    }

    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        } else if (thumbTouched) {
            return super.dispatchTouchEvent(motionEvent);
        } else {
            // Until a drag is underway, events that fall off the thumb are refused outright. A
            // down event on the track is therefore not handled.
            return !isOnThumb(motionEvent) ? false : super.dispatchTouchEvent(motionEvent);
        }
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!isOnThumb(motionEvent)) return true;
                thumbTouched = true;
                return super.onTouchEvent(motionEvent);
            case MotionEvent.ACTION_UP:
                // An up event off the thumb with no drag underway is consumed without passing it on,
                // so the bar does not jump to the release point.
                if (!thumbTouched && !isOnThumb(motionEvent)) return true;
                thumbTouched = false;
                return super.onTouchEvent(motionEvent);
            case MotionEvent.ACTION_MOVE:
                if (!thumbTouched) return true;
                return super.onTouchEvent(motionEvent);
            // The flag is cleared on cancel, so a later touch must start on the thumb again.
            case MotionEvent.ACTION_CANCEL:
                thumbTouched = false;
                return super.onTouchEvent(motionEvent);
            default:
                return super.onTouchEvent(motionEvent);
        }
    }
}
