/*
 * Computes a per-axis placement from a packed gravity value and the sizes that the code reads
 * through a() into containerSize and popupSize. computeOffset recodes the gravity bits, builds an
 * allowed range for the axis, optionally widens it by a margin from dimensionSource, and passes
 * start and that range to e.e_2.d, returning the result relative to start. updateBounds runs this
 * for both axes without margins and hands the results to one reused bounds object. fillPlacement
 * turns the same inputs into integer values in a caller-supplied Placement.
 */
package app.ui.popup;

import android.annotation.SuppressLint;

import dg.d_2;
import dg.e_2;

import fb.xb2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnchoredPopupBehavior extends xb2 {
    /**
     * Passed to dimensionSource when the margins are read.
     */
    public final e_2 anchor;
    public dg.b_2 dimensionSource;
    public boolean expandOnTouch;
    public boolean fitInsideAnchor;
    /**
     * Packed bits: the horizontal choice is read from gravity & 0xf0 and the vertical one from
     * gravity & ~0xf0.
     */
    public int gravity;
    /**
     * These two flags decide whether computeOffset widens its range by the axis margin; the
     * constructor sets both to true.
     */
    public boolean hasHorizontalOverflow;
    public boolean hasVerticalOverflow;
    /**
     * A single instance that updateBounds fills and returns on every call.
     */
    public final d_2 bounds;

    /**
     * Per-axis output of fillPlacement; callers pass in an instance to be overwritten.
     */
    public static final class Placement {
        public int offset;
        public int anchorStart;
        public int anchorEnd;
        public boolean overflows;
    }

    public AnchoredPopupBehavior(e_2 provider, Function0<gg.b_2> bounds) {
        super(bounds);
        this.anchor = provider;
        hasHorizontalOverflow = true;
        hasVerticalOverflow = true;
        fitInsideAnchor = true;
        expandOnTouch = true;
        // Gravity.TOP | Gravity.LEFT
        gravity = 51;
        dimensionSource = dg.b_2.a;
        this.bounds = new d_2(0f, 0f, 3);
    }

    @SuppressLint("RtlHardcoded")
    public final float alignOffset(int value, float offset, boolean horizontal) {
        // Horizontal or vertical gravity bits of the given value
        int masked = horizontal ? value & 7 : value & 0x70;
        switch (masked) {
            case 1:
            case 16:
                return offset * 0.5f;
            case 5:
            case 80:
                return offset;
            default:
                return 0f;
        }
    }

    @SuppressLint("RtlHardcoded")
    public final float computeOffset(boolean horizontal, boolean withMargin) {
        float start = horizontal ? a().e.left : a().e.top;
        float containerSize = horizontal ? a().j : a().k;
        float popupSize = horizontal ? a().g() : a().f();
        boolean costUsed;
        if (horizontal) {
            costUsed = hasHorizontalOverflow;
        } else {
            costUsed = hasVerticalOverflow;
        }
        float margin;
        if (costUsed && withMargin) {
            margin = horizontal ? getHorizontalMargin() : getVerticalMargin();
        } else {
            margin = 0f;
        }
        // Recodes gravity for alignOffset; with the default 51, 51 & 0xf0 is 48, which gives 1,
        // and 51 & ~0xf0 is 3, which gives 16, so both axes centre.
        int alignment;
        if (horizontal) {
            switch (gravity & 0xf0) {
                case 16:
                    alignment = 3;
                    break;
                case 32:
                    alignment = 5;
                    break;
                case 48:
                    alignment = 1;
                    break;
                default:
                    alignment = 0;
                    break;
            }
        } else {
            switch (gravity & ~0xf0) {
                case 1:
                    alignment = 48;
                    break;
                case 2:
                    alignment = 80;
                    break;
                case 3:
                    alignment = 16;
                    break;
                default:
                    alignment = 0;
                    break;
            }
        }
        float min = 0f;
        float max;
        // If the popup fits, the range runs from 0 to the free space, or collapses to one aligned
        // point: containerSize 1000 and popupSize 600 give 0 to 400, or 200 to 200 when centred. A
        // popupSize of 1200 in 1000 gives -200 to 0.
        if (popupSize <= containerSize) {
            max = containerSize - popupSize;
            if (alignment != 0) {
                min = alignOffset(alignment, max, horizontal);
                max = min;
            }
        } else {
            min = containerSize - popupSize;
            max = 0f;
        }
        // The margin, when used, widens the range equally on both sides.
        return e.e_2.d(start, min - margin, max + margin) - start;
    }

    public final void fillPlacement(boolean param, Placement placement) {
        Intrinsics.checkNotNullParameter(placement, "output");
        // Positions and sizes are truncated to int before use.
        int offsetStart = (int) (param ? a().e.left : a().e.top);
        int offsetEnd = (int) (param ? a().j : a().k);
        int popupSize = (int) (param ? a().g() : a().f());

        // Computed without margins, and it also decides overflows below.
        int offset = (int) computeOffset(param, false);
        int alignment = param ? gravity & 0xf0 : gravity & ~0xf0;
        if (popupSize > offsetEnd) {
            // A popupSize of 1200 with offsetEnd 1000 gives offset -200 and anchorEnd 0.
            placement.offset = -(popupSize - offsetEnd);
            placement.anchorEnd = 0;
        } else {
            boolean layoutAlignment = false;

            // For these alignment values the result is offset 0 with anchorEnd at the free space.
            // Other values put both fields at offsetStart plus the computed offset.
            if (alignment == 68 || alignment == 0) {
                layoutAlignment = true;
            } else if (alignment == 64) {
                layoutAlignment = true;
            } else layoutAlignment = alignment == 4;

            if (layoutAlignment) {
                placement.offset = 0;
                placement.anchorEnd = offsetEnd - popupSize;
            } else {
                placement.anchorEnd = offsetStart + offset;
                placement.offset = placement.anchorEnd;
            }
        }
        placement.anchorStart = offsetStart;
        // Any nonzero truncated offset counts as overflow; 0.7 truncates to 0 and counts as none.
        placement.overflows = offset != 0;
    }

    public final d_2 updateBounds() {
        float horizontalOffset = computeOffset(true, false);
        float verticalOffset = computeOffset(false, false);
        d_2 bounds = this.bounds;
        // Both offsets are computed without margins, and the same field instance is returned on
        // every call.
        bounds.b(horizontalOffset, verticalOffset);
        return bounds;
    }

    public final float getHorizontalMargin() {
        float margin = this.dimensionSource.a(this.anchor, true);
        // Non-negative margins are returned as is; negative ones are passed to e.e_2.b together
        // with 0.
        return margin < 0f ? e.e_2.b(margin, 0f) : margin;
    }

    public final float getVerticalMargin() {
        float margin = this.dimensionSource.a(this.anchor, false);
        return margin < 0f ? e.e_2.b(margin, 0f) : margin;
    }

    public boolean hasOverflow() {
        // True unless both per-axis flags have been cleared; both start as true.
        return (hasHorizontalOverflow || hasVerticalOverflow) ? true : false;
    }
}
