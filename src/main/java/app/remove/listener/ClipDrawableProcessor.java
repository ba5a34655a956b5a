package app.remove.listener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.SeekBar;


import java.io.File;
import java.lang.ref.WeakReference;

import qh.c0_2;
import qh.e0_2;
import qh.e1_2;
import qh.n0_2;

/**
 * Clips an image view from the left to match a seek bar. Views are held weakly so a pending task
 * does not keep them alive.
 */
public final class ClipDrawableProcessor<T> implements c0_2 {

    public final int clipLeft;

    public final int clipRight;

    public final int totalWidth;

    public final ClipListener listener;

    public final WeakReference<ImageView> imageRef;

    public final WeakReference<SeekBar> seekBarRef;

    public ClipDrawableProcessor(ImageView imageView, SeekBar seekBar, int clipLeft, int clipRight, int totalWidth, ClipListener listener) {
        this.clipLeft = clipLeft;
        this.clipRight = clipRight;
        this.totalWidth = totalWidth;
        this.listener = listener;
        this.imageRef = new WeakReference<>(imageView);
        this.seekBarRef = new WeakReference<>(seekBar);

        String message = "Preparing clip image task for image with " + clipLeft + " " + clipRight + " " + totalWidth;
        Intrinsics.checkNotNullParameter(message, "message");

        el.a_2.b_2 logger = el.a_2.a;
        logger.l("LogService");
        logger.a(message);
    }

    @Override
    public xg.f_2 E() {
        n0_2 dispatchers = n0_2.a;
        return vh.l_2.a.plus(e0_2.a(null, 1, null));
    }

    /**
     * Maps seek bar progress onto a clip value on the bar's scale, running from minClipValue at
     * full progress to clipRange at zero.
     */
    public int mapProgressToClip(int progress) {
        SeekBar seekBar = seekBarRef.get();
        // Without a live bar, a range of 10000 is assumed.
        int max = seekBar != null ? seekBar.getMax() : 10000;
        int clipLeft = this.clipLeft;
        if (clipLeft < 0) {
            clipLeft = 0;
        }
        int totalWidth = this.totalWidth;
        // totalWidth must not be zero. Example: total 1000, left 100, right 200, max 10000 gives
        // 7000; a negative result is raised to 0.
        int baseRight = (totalWidth - clipLeft - clipRight) * max / totalWidth;
        int minClipValue = baseRight > 0 ? baseRight : 0;
        // Example: total 1000, left 100, max 10000 gives 9000, so progress 5000 maps to 7000 + 0.5
        // * 2000 = 8000.
        int clipRange = (totalWidth - clipLeft) * max / totalWidth;
        return minClipValue + (int) ((float) (max - progress) / max * (clipRange - minClipValue));
    }

    /**
     * Launches the load-and-clip work in this processor's scope and returns its job.
     */
    public e1_2 execute(String imagePath) {
        return ab.h_2.j(this, null, 0, new ExecuteClipTask(imagePath, null), 3, null);
    }

    public interface ClipListener {
        void onClipProgress(int progress);
        void onClipReady(boolean ready);
    }

    @zg.e_2(
            c = "ixvelio.app.remove.customview.ClipDrawableProcessorTask$execute$1",
            f = "ClipImageProcesserTask.kt",
            l = {},
            m = "invokeSuspend"
    )
    final class ExecuteClipTask extends zg.h_2 implements fh.p_2 {

        private final String imagePath;

        ExecuteClipTask(String imagePath, xg.d_2 completion) {
            super(2, completion);
            this.imagePath = imagePath;
        }

        @Override
        public final xg.d_2<Unit> t(Object value, xg.d_2<?> completion) {
            return (xg.d_2<Unit>) (xg.d_2) new ExecuteClipTask(imagePath, completion);
        }

        @Override
        public Object q(Object value, Object completion) {
            ExecuteClipTask task = new ExecuteClipTask(imagePath, (xg.d_2) completion);
            Unit unit = Unit.INSTANCE;
            task.v(unit);
            return unit;
        }

        @Override
        public final Object v(Object result) {
            // Rethrows if the resume value carries a failure.
            ResultKt.throwOnFailure(result);

            ImageView imageView = imageRef.get();
            if (imageView != null) {
                File imageFile = new File(imagePath);
                n4.c_2 imageLoader = l7.f_2.h(imageView.getContext());
                x4.g_2.a_2 imageRequest = new x4.g_2.a_2(imageView.getContext());
                imageRequest.c = imageFile;
                imageRequest.c(imageView);
                imageLoader.b(imageRequest.a());
            }

            ClipDrawableProcessor<T> processor = ClipDrawableProcessor.this;
            SeekBar bar = processor.seekBarRef.get();
            // Without a live bar, the midpoint 5000 is used.
            int clipPercentage = processor.mapProgressToClip(bar != null ? bar.getProgress() : 5000);
            Rect baseRect = new Rect();
            ImageView drawingView = processor.imageRef.get();

            if (drawingView != null) {
                drawingView.getDrawingRect(baseRect);
            }

            Rect scaledRect = new Rect(baseRect);
            // The clip value is read on a 10000 scale, so 8000 keeps the right 80% of the width
            // visible.
            scaledRect.left = baseRect.width() * (10000 - clipPercentage) / 10000;
            ImageView clippedView = processor.imageRef.get();
            if (clippedView != null) {
                clippedView.setClipBounds(scaledRect);

            }

            ClipDrawableProcessor.ClipListener clipListener = processor.listener;
            if (clipListener != null) {
                clipListener.onClipReady(true);
            }

            SeekBar progressBar = processor.seekBarRef.get();
            if (progressBar != null) {
                // The seek bar is only hooked up after the first clip, so later drags update the
                // same bounds.
                progressBar.setOnSeekBarChangeListener(new ClipSeekBarListener((ClipDrawableProcessor) processor));
            }

            return Unit.INSTANCE;
        }
    }
}
