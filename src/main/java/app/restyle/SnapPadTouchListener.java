package app.restyle;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import bk.RestyleBinding;

import fa.q0_2;

import java.io.File;

import ixvelio.app.remove.screen.restyle.RestyleActivity;

/**
 * Press-to-compare: while the pad is held it shows the original image, and on release it shows the
 * result.
 */
public final class SnapPadTouchListener implements View.OnTouchListener {
    public final RestyleActivity activity;

    public SnapPadTouchListener(RestyleActivity restyleActivity) {
        this.activity = restyleActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        RestyleActivity restyleActivity = this.activity;
        int i = RestyleActivity.requestCode;
        q0_2.g(restyleActivity, "this$0");
        q0_2.f(motionEvent, "motionEvent");
        // Masks off the pointer index bits; 0 is ACTION_DOWN, 1 is ACTION_UP, 3 is ACTION_CANCEL.
        int actionMasked = motionEvent.getAction() & 255;
        // Pressing shows the original image; releasing or cancelling shows the result again.
        if (actionMasked != 0) {
            // Cancel is handled like up so an interrupted gesture still restores the result image.
            if (actionMasked == 1 || actionMasked == 3) {
                RestyleBinding binding = restyleActivity.binding;
                q0_2.e(binding);
                // The engine is reset before loading so the new image is not drawn with the old
                // pan or zoom.
                binding.vSnapPad.getEngine().reset();
                RestyleBinding padBinding = restyleActivity.binding;
                q0_2.e(padBinding);
                ImageView snapPad = padBinding.vSnapPad;
                q0_2.f(snapPad, "binding.vSnapPad");
                // The path is read at event time, so it reflects the latest result in the ui
                // state.
                File file = new File(restyleActivity.getViewModel().uiState.getValue().resultPath);
                n4.c_2.a_2 loaderBuilder = l7.f_2.h(restyleActivity).a();
                // Both branches build the loader the same way; only the file differs between
                // original and result.
                loaderBuilder.b(true);
                n4.c_2 imageLoader = loaderBuilder.a();
                x4.g_2.a_2 requestBuilder = new x4.g_2.a_2(snapPad.getContext());
                requestBuilder.c = file;
                requestBuilder.c(snapPad);
                x4.g_2 request = requestBuilder.a();
                ((n4.e_2) imageLoader).b(request);
            }
        } else {
            // ACTION_DOWN: reset the engine, then load the original image.
            RestyleBinding binding = restyleActivity.binding;
            q0_2.e(binding);
            binding.vSnapPad.getEngine().reset();
            RestyleBinding padBinding = restyleActivity.binding;
            q0_2.e(padBinding);
            ImageView snapPad = padBinding.vSnapPad;
            q0_2.f(snapPad, "binding.vSnapPad");
            File file = new File(restyleActivity.getViewModel().uiState.getValue().originalPath);
            n4.c_2.a_2 loaderBuilder = l7.f_2.h(restyleActivity).a();
            loaderBuilder.b(true);
            n4.c_2 imageLoader = loaderBuilder.a();
            x4.g_2.a_2 requestBuilder = new x4.g_2.a_2(snapPad.getContext());
            requestBuilder.c = file;
            requestBuilder.c(snapPad);
            x4.g_2 request = requestBuilder.a();
            ((n4.e_2) imageLoader).b(request);
        }
        // Returning true consumes every event, including moves, so the pad keeps getting the up
        // event.
        return true;
    }
}
