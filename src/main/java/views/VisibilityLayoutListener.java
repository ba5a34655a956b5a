package views;

import android.view.View;

import ixvelio.app.remove.customview.BottomSheetToolsView;

/**
 * Slides the tools sheet in once it has been laid out (the slide needs its measured size); it
 * runs once and removes itself.
 */
public final class VisibilityLayoutListener implements View.OnLayoutChangeListener {
    public final BottomSheetToolsView toolsView;

    public VisibilityLayoutListener(BottomSheetToolsView toolsView) {
        this.toolsView = toolsView;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first, so later layout passes never slide the sheet in again.
        view.removeOnLayoutChangeListener(this);
        // true slides the sheet in.
        toolsView.sheetController.animateVisibility(true, null);
    }
}
