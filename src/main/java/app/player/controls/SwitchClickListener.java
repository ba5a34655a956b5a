/*
 * Dispatches clicks for a tools sheet, two dialogs and an anime result screen by action code,
 * casting the stored target for the chosen branch. The first three codes run a callback held by
 * the target. Every other code moves the result screen's current image one step back by rewriting
 * its shared state flow in a compare-and-set loop.
 */
package app.player.controls;

import android.view.View;


import app.remove.dialog.ConfirmDialogFragment;
import app.remove.dialog.SaveFinishDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import anime.result.AnimeImageResultFragment;
import anime.result.AnimeResultUiModel;
import anime.result.AnimeResultViewModel;
import anime.result.AnimeMediaResult;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BottomSheetToolsView;

/**
 * Uses the same dispatch scheme: the action chooses the branch, and the target must match that
 * branch's cast. Any action above 3 steps the image preview back by one.
 * Action 0 was a media3 player control's own click, merged in here; the media3 library
 * handles it itself.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SwitchClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 1:
                final BottomSheetToolsView toolsView = (BottomSheetToolsView) this.target;
                Intrinsics.checkNotNullParameter(toolsView, "this$0");
                final BottomSheetToolsView.ToolType toolType = BottomSheetToolsView.ToolType.RESTYLE;
                // Hides the sheet before reporting the restyle tool, the same order
                // ActionClickListener uses for object removal.
                toolsView.hide();
                BottomSheetToolsView.OnToolSelectListener onToolSelectListener = toolsView.callback;
                if (onToolSelectListener != null) {
                    onToolSelectListener.onToolSelected(toolType);
                }
                return;
            case 2:
                ConfirmDialogFragment confirmDialog = (ConfirmDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                Function0<Unit> callback = confirmDialog.onConfirm;
                // The confirm action runs before the dialog is dismissed; with no callback, the
                // button only dismisses.
                if (callback != null) {
                    callback.invoke();
                }
                confirmDialog.dismiss();
                return;
            case 3:
                SaveFinishDialog saveDialog = (SaveFinishDialog) this.target;
                Intrinsics.checkNotNullParameter(saveDialog, "this$0");
                Function0<Unit> callback2 = saveDialog.closeCallback;
                // Only the close callback runs; this branch does not dismiss the dialog itself.
                if (callback2 != null) {
                    callback2.invoke();
                    return;
                }
                return;
            default:
                AnimeImageResultFragment fragment = (AnimeImageResultFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AnimeResultViewModel viewModel = fragment.getViewModel();
                AnimeMediaResult selectedImage = viewModel.uiState.getValue().currentResult;
                // With no current image, nothing changes.
                if (selectedImage != null) {
                    List<AnimeMediaResult> images = viewModel.uiState.getValue().results;
                    int indexOf = images.indexOf(selectedImage);
                    // indexOf returns -1 when the current image is no longer in the list, and
                    // index 0 has no predecessor; for results a, b, c with c current, index 2
                    // selects b.
                    if (indexOf != -1 && indexOf - 1 >= 0) {
                        AnimeMediaResult previousImage = images.get(indexOf - 1);
                        MutableStateFlow<AnimeResultUiModel> imagesList = viewModel.uiState;
                        // Retry until the state is replaced without a concurrent change in between
                        while (true) {
                            // previousImage was picked once before the loop, so a retry writes the
                            // same image even if the list changed meanwhile; compareAndSet
                            // succeeds only while the flow still holds value.
                            AnimeResultUiModel value = imagesList.getValue();
                            if (imagesList.compareAndSet(value, AnimeResultUiModel.copy$default(value, null, previousImage, null, null, null, false, false, 0, false, false, false, 2045))) {
                                return;
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
