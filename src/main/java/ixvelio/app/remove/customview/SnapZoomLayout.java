/*
 * Zoom container that reports the size its parent offers and measures each child at exactly that
 * size, so the zoomed content fills the container.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.otaliastudios.zoom.ZoomLayout;

public final class SnapZoomLayout extends ZoomLayout {
    public SnapZoomLayout(Context ctx, AttributeSet attrs) {
        super(ctx, attrs, 0);
        Intrinsics.checkNotNullParameter(ctx, "context");
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int childHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension(childWidth, childHeight);
        this.measureChildren(
                View.MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
        );
    }
}
