package app.editor.handlers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The undo button's work, launched in the view model's scope: the latest erase goes to the redo
 * stack and the image before it shows again.
 */
public final class UndoLastEditTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final EditPhotoViewModel viewModel;

    public UndoLastEditTask(EditPhotoViewModel viewModel, Continuation<? super UndoLastEditTask> continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The constructor's continuation is ignored. Whatever undoLastEdit returns, possibly a
        // suspension marker, is returned unchanged.
        return viewModel.undoLastEdit(continuation);
    }
}
