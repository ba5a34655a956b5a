package home;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * Rounds the corners of Home's tool logos (the view clips to this outline).
 */
public final class CornerOutlineProvider extends ViewOutlineProvider {
    public final HomeActivity activity;

    public CornerOutlineProvider(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The radius is read on each call. The rectangle uses the view's size at that moment, so
        // it covers the whole view.
        float radius = activity.getResources().getDimension(R.dimen.radius_12dp);
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
