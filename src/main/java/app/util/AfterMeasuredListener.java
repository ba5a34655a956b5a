package app.util;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function1;

/**
 * Calls back once the view has been measured (its first global layout with a size), then stops
 * listening.
 */
public final class AfterMeasuredListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private final Function1<? super View, ?> callback;

    public AfterMeasuredListener(View view, Function1<? super View, ?> callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        // Layout passes with zero width or height keep listening.
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            // Removed before calling back, so a layout the callback triggers cannot call it again.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            callback.invoke(view);
        }
    }
}
