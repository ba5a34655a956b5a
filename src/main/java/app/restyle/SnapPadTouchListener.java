/*
 * Touch handler that swaps the snap pad image while the user presses. A press loads the original
 * image file, and a release or cancel loads the restyled file back. Both paths clear the pad's
 * engine and read the file path from the view model's current UI state. They then enqueue a Coil
 * request with crossfade, using a loader built from the app's shared loader. Every event is
 * reported as handled.
 */
package app.restyle;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import bk.RestyleBinding;

import kotlin.jvm.internal.Intrinsics;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import java.io.File;

import ixvelio.app.remove.screen.restyle.RestyleActivity;

public final class SnapPadTouchListener implements View.OnTouchListener {
    public final RestyleActivity activity;

    public SnapPadTouchListener(RestyleActivity restyleActivity) {
        this.activity = restyleActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        RestyleActivity restyleActivity = this.activity;
        Intrinsics.checkNotNullParameter(restyleActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(motionEvent, "motionEvent");
        // Masks off the pointer index bits.
        int actionMasked = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        // Pressing shows the original image; releasing or cancelling shows the result again.
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            // Other actions, such as moves, fall through and change nothing, but they are still
            // consumed.
            if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                RestyleBinding binding = restyleActivity.binding;
                // The activity's binding must be set, because checkNotNull throws when it is null.
                Intrinsics.checkNotNull(binding);
                binding.vSnapPad.getEngine().clear();
                RestyleBinding padBinding = restyleActivity.binding;
                Intrinsics.checkNotNull(padBinding);
                ImageView snapPad = padBinding.vSnapPad;
                Intrinsics.checkNotNullExpressionValue(snapPad, "binding.vSnapPad");
                // The path is read at release time, so whatever result path is in the state at
                // that moment is the one shown.
                File file = new File(restyleActivity.getViewModel().uiState.getValue().restyledImagePath);
                ImageLoader.Builder loaderBuilder = Coil.imageLoader(restyleActivity).newBuilder();
                loaderBuilder.crossfade(true);
                // A fresh loader is built on each event. The request runs asynchronously, and the
                // image appears once loading finishes.
                ImageLoader imageLoader = loaderBuilder.build();
                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(snapPad.getContext());
                requestBuilder.data(file);
                requestBuilder.target(snapPad);
                ImageRequest request = requestBuilder.build();
                imageLoader.enqueue(request);
            }
        } else {
            RestyleBinding binding = restyleActivity.binding;
            Intrinsics.checkNotNull(binding);
            binding.vSnapPad.getEngine().clear();
            RestyleBinding padBinding = restyleActivity.binding;
            Intrinsics.checkNotNull(padBinding);
            ImageView snapPad = padBinding.vSnapPad;
            Intrinsics.checkNotNullExpressionValue(snapPad, "binding.vSnapPad");
            File file = new File(restyleActivity.getViewModel().uiState.getValue().originalImagePath);
            ImageLoader.Builder loaderBuilder = Coil.imageLoader(restyleActivity).newBuilder();
            loaderBuilder.crossfade(true);
            ImageLoader imageLoader = loaderBuilder.build();
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(snapPad.getContext());
            requestBuilder.data(file);
            requestBuilder.target(snapPad);
            ImageRequest request = requestBuilder.build();
            imageLoader.enqueue(request);
        }
        // Returning true for every event, including the press, keeps the view receiving the later
        // release or cancel of the same gesture.
        return true;
    }
}
