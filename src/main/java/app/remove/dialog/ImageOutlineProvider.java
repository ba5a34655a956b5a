package app.remove.dialog;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import ixvelio.app.remove.R;

/**
 * Rounds the corners of the anime announcement's animation (the view clips to this outline).
 */
public final class ImageOutlineProvider extends ViewOutlineProvider {
    public final AnimeAnnouncementDialog dialog;

    public ImageOutlineProvider(AnimeAnnouncementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Read on every outline request, so it follows the current resources.
        float radius = dialog.getResources().getDimension(R.dimen.radius_12dp);
        // Spans the whole view from its own origin, ignoring padding.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
