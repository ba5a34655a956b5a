/*
 * Re-clips the owner's image view each time the seek bar moves, using the same mapping and
 * left-edge formula as the initial clip from ClipDrawableProcessor's task. It then passes the raw
 * progress to the owner's ClipListener. Touch start and stop only validate their argument.
 */
package app.remove.listener;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.SeekBar;


public final class ClipSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ClipDrawableProcessor<Object> owner;

    public ClipSeekBarListener(ClipDrawableProcessor<Object> owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        int clipPercentage = owner.mapProgressToClip(progress);
        Rect baseRect = new Rect();
        ImageView imageView = owner.imageRef.get();
        if (imageView != null) {
            imageView.getDrawingRect(baseRect);
        }

        Rect scaledRect = new Rect(baseRect);
        // Example: a progress that maps to 8000 on a 500-pixel-wide view sets left to 100; if the
        // view is gone, the rect stays empty and no clip is applied.
        scaledRect.left = baseRect.width() * (10000 - clipPercentage) / 10000;
        ImageView imageView2 = owner.imageRef.get();
        if (imageView2 != null) {
            imageView2.setClipBounds(scaledRect);
        }

        ClipDrawableProcessor.ClipListener listener = owner.listener;
        if (listener != null) {
            listener.onClipProgress(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
