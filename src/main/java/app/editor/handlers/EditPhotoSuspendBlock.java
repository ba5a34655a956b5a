package app.editor.handlers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The redo button's work, launched in the view model's scope: the latest undone erase is put back
 * and shows again.
 */
public final class EditPhotoSuspendBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final EditPhotoViewModel viewModel;

    public EditPhotoSuspendBlock(EditPhotoViewModel viewModel, Continuation<? super EditPhotoSuspendBlock> continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The continuation given to the constructor is never used. The result, possibly a
        // suspension marker, goes straight back.
        return viewModel.redoLastEdit(continuation);
    }
}
