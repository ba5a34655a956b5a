/*
 * Runs work posted to a view's message queue, with action choosing both the branch and the type of
 * target. Action 0 applies a ControlsOverlay's current compact mode to its bottom controls, the
 * progress view's margin, the progress bar and the hidden views. Action 1 dispatches a queued
 * touch event task, and any other action clears a TaskHolder and disposes its disposable.
 */
package app.player.controls;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import tasks.Disposable;

import ixvelio.app.remove.R;

import touch.TouchEventHandler;

import app.remove.listener.TaskHolder;

public final class DeferredActionRunnable implements Runnable {

    public final int action;
    public final Object target;

    public DeferredActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }


    @Override
    public final void run() {
        switch (action) {
            case 0:
                ControlsOverlay ui = (ControlsOverlay) target;

                if (ui.bottomControls != null) {
                    // Bottom controls show only in compact mode; INVISIBLE keeps their space in
                    // the layout otherwise.
                    ui.bottomControls.setVisibility(ui.compactMode ? View.VISIBLE : View.INVISIBLE);
                }


                // Adjust progress bar margin
                if (ui.progressView != null) {
                    int defaultTimeBarMarginBottom = ui.rootView.getResources()
                            .getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);

                    ViewGroup.MarginLayoutParams lpOfAddView =
                            (ViewGroup.MarginLayoutParams) ui.progressView.getLayoutParams();

                    if (lpOfAddView != null) {
                        // Compact mode removes the bottom margin, and leaving it restores the
                        // dimension value; setLayoutParams makes the change take effect in the
                        // next layout.
                        lpOfAddView.bottomMargin = ui.compactMode ? 0 : defaultTimeBarMarginBottom;
                        ui.progressView.setLayoutParams(lpOfAddView);
                    }
                    View progressViewChild = ui.progressView;

                    if (progressViewChild instanceof androidx.media3.ui.b_2) {

                        androidx.media3.ui.b_2 progressBar = (androidx.media3.ui.b_2) progressViewChild;

                        // Compact mode is tested first, so playerState matters only outside it;
                        // playerState 3 leaves the bar unchanged.
                        if (ui.compactMode) {
                            progressBar.d(true);
                        } else if (ui.playerState == 1) {
                            progressBar.d(false);
                        } else if (ui.playerState != 3) {
                            // Reset the scrubber to its full size right away.
                            if (progressBar.k0.isStarted()) {
                                progressBar.k0.cancel();
                            }
                            progressBar.m0 = false;
                            progressBar.l0 = 1f;
                            progressBar.invalidate(progressBar.D);
                        }
                    }
                }

                for (View hiddenView : ui.hiddenViews) {
                    // Every hidden view is made visible again outside compact mode; inside it,
                    // only views that shouldHide accepts are hidden.
                    hiddenView.setVisibility((ui.compactMode && ui.shouldHide(hiddenView)) ? View.INVISIBLE : View.VISIBLE);
                }
                break;

            case 1:
                TouchEventHandler.TouchEventTask task = (TouchEventHandler.TouchEventTask) target;

                task.event.getAction();
                task.dispatch();
                break;
            default:
                TaskHolder taskHolder = (TaskHolder) target;

                // Clears the holder before disposing its disposable; a null disposable is skipped.
                Intrinsics.checkNotNullParameter(taskHolder, "this$0");
                taskHolder.clear();
                Disposable disposable = taskHolder.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                break;
        }


    }
}
