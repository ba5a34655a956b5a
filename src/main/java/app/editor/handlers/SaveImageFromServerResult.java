/*
 * Runs one save request. Invoking it with a continuation builds a fresh instance and starts it.
 * That instance passes the model's session ID, original image, preview image and mask base to
 * saveImage on the object returned by the view model's getCall.
 */
package app.editor.handlers;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.ResultKt;

import ixvelio.app.remove.network.model.SaveLargeImageModel;

/**
 * Coroutine body for the server-save request. It is created fresh through invoke for each run and
 * may suspend once, at the save call.
 */
@DebugMetadata(c = "ixvelio.app.remove.screen.editor.EditPhotoViewModel$saveImageFromServer$result$1", f = "EditPhotoViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageFromServerResult extends SuspendLambda implements Function1<Object, Object> {
    public final SaveLargeImageModel $model;
    public final EditPhotoViewModel this$0;
    // Starts at 0 and becomes 1 once the save call has been issued, so a resumed run takes the
    // first branch of invokeSuspend.
    private int label;

    public SaveImageFromServerResult(EditPhotoViewModel editPhotoViewModel, SaveLargeImageModel saveLargeImageModel, Continuation<? super SaveImageFromServerResult> continuation) {
        super(1, (Continuation) continuation);
        this.this$0 = editPhotoViewModel;
        this.$model = saveLargeImageModel;
    }

    @Override
    public Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return new SaveImageFromServerResult(this.this$0, this.$model, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // On resumption the save call's result arrives as the argument; a failure is rethrown,
        // otherwise the value becomes the coroutine's result.
        if (this.label == 1) {
            ResultKt.throwOnFailure(result);
            return result;
        }
        ResultKt.throwOnFailure(result);
        this.label = 1;
        // The label is set before the call because the call may return COROUTINE_SUSPENDED and
        // later resume this same instance.
        return this.this$0.getCall().saveImage(this.$model.getSessionId(), this.$model.getOriginalImage(), this.$model.getPreviewImage(), this.$model.getMaskBase(), this);
    }
}
