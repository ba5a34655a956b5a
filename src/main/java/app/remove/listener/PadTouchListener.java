/*
 * Passes every touch on the view to IxveLioPadView.handleTouch with the pad view held here, then
 * returns false, so the event is not reported as consumed.
 */
package app.remove.listener;

import android.view.MotionEvent;
import android.view.View;

import ixvelio.app.remove.customview.IxveLioPadView;

public final class PadTouchListener implements View.OnTouchListener {

    public final IxveLioPadView padView;

    public PadTouchListener(IxveLioPadView padView) {
        this.padView = padView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        IxveLioPadView.handleTouch(this.padView, view, event);
        boolean handled = false;
        return handled;
    }

}
