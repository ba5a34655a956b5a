package ixvelio.app.remove.customview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that scrolls items to the middle of the list instead of its edge.
 */
public final class ScrollCenterLayoutManager extends LinearLayoutManager {
    public final ScrollCenterLayoutManager.CenterSmoothScroller scroller;

    // Bit 2 of defaultsMask selects the default orientation, bit 4 the default reverse layout
    public ScrollCenterLayoutManager(Context context, int orientation, boolean reverseLayout, int defaultsMask) {
        // A set bit makes the superclass get its default instead of the argument: orientation 0
        // and reverseLayout false.
        super(context, (defaultsMask & 2) != 0 ? 0 : orientation, (defaultsMask & 4) != 0 ? false : reverseLayout);
        scroller = new ScrollCenterLayoutManager.CenterSmoothScroller(context);
    }

    @Override
    public void scrollToPosition(int position) {
        // Only an item that is already laid out is centred; any other position is simply
        // scrolled into view.
        View view = findViewByPosition(position);
        if (view == null) {
            super.scrollToPosition(position);
            return;
        }
        // Offset for a view 100 wide in a list 500 wide is 200, which centres it horizontally.
        scrollToPositionWithOffset(position, getWidth() / 2 - view.getWidth() / 2);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = scroller;
        // The single scroller instance is reused for every smooth scroll.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public static final class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        // Distance that puts the centre of the view on the centre of the box
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // e.g. box 0 to 500 and view 600 to 700 give 250 - 650 = -400.
            return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart);
        }
    }
}
