/*
 * Shows an image file in an ImageView and hides part of it from the left, depending on a SeekBar
 * position. The constructor stores the clip insets and weak references to both views, then logs
 * the parameters. execute launches a task on the main dispatcher. That task enqueues the image
 * load with Coil, applies a first clip from the bar's current progress, reports readiness to the
 * ClipListener and installs a ClipSeekBarListener, so later drags reuse mapProgressToClip. The
 * views are held only weakly, so every step re-reads each reference and skips its work when the
 * view is gone.
 */
package app.remove.listener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.SeekBar;


import java.io.File;
import java.lang.ref.WeakReference;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import timber.log.Timber;

public final class ClipDrawableProcessor<T> implements CoroutineScope {

    /**
     * Left inset, in the same units as totalWidth; mapProgressToClip treats a negative value as
     * zero.
     */
    public final int clipLeft;

    public final int clipRight;

    /**
     * Width that both insets are measured against; mapProgressToClip divides by it, so it must not
     * be zero.
     */
    public final int totalWidth;

    /**
     * May be null; every place that notifies it checks for null first.
     */
    public final ClipListener listener;

    /**
     * Weak references let the image view and seek bar be garbage collected while a task or
     * listener still holds this processor, so each read here and in ClipSeekBarListener must be
     * null-checked.
     */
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

        Timber.Forest logger = Timber.Forest;
        logger.tag("LogService");
        logger.d(message);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // Launched work runs on the main thread, which the view calls in the task need.
        return Dispatchers.getMain().plus(JobKt.Job(null));
    }

    /**
     * Converts a seek bar position into a clip value on the bar's scale, which is max, or 10000
     * when the bar is gone. Progress 0 gives the upper bound clipRange, progress max gives the
     * lower bound minClipValue, and values in between are linear. Example with max 10000,
     * totalWidth 1000, clipLeft 100, clipRight 200: baseRight = 700*10000/1000 = 7000 and
     * clipRange = 900*10000/1000 = 9000, so progress 5000 returns 7000 + 0.5*2000 = 8000.
     */
    public int mapProgressToClip(int progress) {
        SeekBar seekBar = seekBarRef.get();
        int max = seekBar != null ? seekBar.getMax() : 10000;
        int clipLeft = this.clipLeft;
        if (clipLeft < 0) {
            clipLeft = 0;
        }
        int totalWidth = this.totalWidth;
        int baseRight = (totalWidth - clipLeft - clipRight) * max / totalWidth;
        // When the insets together exceed the width, the negative result is floored at zero.
        int minClipValue = baseRight > 0 ? baseRight : 0;
        int clipRange = (totalWidth - clipLeft) * max / totalWidth;
        // Both bounds use integer division before the float interpolation, and the int cast
        // truncates the float product toward zero.
        return minClipValue + (int) ((float) (max - progress) / max * (clipRange - minClipValue));
    }

    public Job execute(String imagePath) {
        // Returns the launched Job; under CoroutineStart.DEFAULT the task is scheduled at once on
        // this scope's main dispatcher.
        return BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExecuteClipTask(imagePath, null));
    }

    /**
     * Two callbacks: onClipReady(true) after the task applies the initial clip, and onClipProgress
     * with the raw bar progress on each change that ClipSeekBarListener sees.
     */
    public interface ClipListener {
        void onClipProgress(int progress);
        void onClipReady(boolean ready);
    }

    @DebugMetadata(
            c = "ixvelio.app.remove.customview.ClipDrawableProcessorTask$execute$1",
            f = "ClipImageProcesserTask.kt",
            l = {},
            m = "invokeSuspend"
    )
    final class ExecuteClipTask extends SuspendLambda implements Function2<Object, Object, Object> {

        private final String imagePath;

        ExecuteClipTask(String imagePath, Continuation completion) {
            super(2, completion);
            this.imagePath = imagePath;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new ExecuteClipTask(imagePath, completion);
        }

        @Override
        public Object invoke(Object value, Object completion) {
            // Builds a fresh task bound to the given completion and runs its body once; the body
            // has no suspension point, so it returns Unit here just as it would from
            // invokeSuspend.
            ExecuteClipTask task = new ExecuteClipTask(imagePath, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows when the task was resumed with a failure, before any view is touched.
            ResultKt.throwOnFailure(result);

            ImageView imageView = imageRef.get();
            if (imageView != null) {
                File imageFile = new File(imagePath);
                ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                ImageRequest.Builder imageRequest = new ImageRequest.Builder(imageView.getContext());
                imageRequest.data(imageFile);
                imageRequest.target(imageView);
                // Coil's enqueue does not wait for the load, so the clip below is applied to the
                // view while the image may still be arriving.
                imageLoader.enqueue(imageRequest.build());
            }

            ClipDrawableProcessor<T> processor = ClipDrawableProcessor.this;
            SeekBar bar = processor.seekBarRef.get();
            // With no seek bar, a middle progress of 5000 is used.
            int clipPercentage = processor.mapProgressToClip(bar != null ? bar.getProgress() : 5000);
            Rect baseRect = new Rect();
            ImageView drawingView = processor.imageRef.get();

            if (drawingView != null) {
                drawingView.getDrawingRect(baseRect);
            }

            Rect scaledRect = new Rect(baseRect);
            // Only the left edge moves, and the value is read on a 0 to 10000 scale. Example: a
            // clip value of 8000 on a 500-pixel-wide drawing rect gives left = 500*2000/10000 =
            // 100, hiding the first 100 pixels.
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
                // Installed last, so dragging re-clips only after the initial clip is in place; it
                // replaces any listener the bar had before. The raw cast matches the listener's
                // ClipDrawableProcessor<Object> parameter.
                progressBar.setOnSeekBarChangeListener(new ClipSeekBarListener((ClipDrawableProcessor) processor));
            }

            return Unit.INSTANCE;
        }
    }
}
