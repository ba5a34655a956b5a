/*
 * Coroutine body that publishes an upload progress value into the view model's upload progress
 * state. The creator supplies a shared integer box. invoke builds a fresh instance through create
 * and runs it once with a Unit result.
 */
package enhance;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import app.event.PurchaseState;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ixvelio.app.remove.screen.enhance.EnhanceImageViewModel$updateUploadProgress$1", f = "EnhanceImageViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateUploadProgressContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Shared mutable box, not a copy: create hands the same reference to each new instance, so all
    // of them read whatever value it holds when they run.
    public final Ref.IntRef progress;
    public final EnhanceImageViewModel viewModel;

    public UpdateUploadProgressContinuation(EnhanceImageViewModel enhanceImageViewModel, Ref.IntRef progress, Continuation<? super UpdateUploadProgressContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = enhanceImageViewModel;
        this.progress = progress;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument is cast to a coroutine scope but otherwise unused; only the
        // continuation is passed on.
        return ((UpdateUploadProgressContinuation) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateUploadProgressContinuation(this.viewModel, this.progress, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Reads the progress value when this block runs, not when it was created, so a later
        // update to element is the one posted.
        this.viewModel.uploadProgressState.setValue(new PurchaseState.UploadProgress(this.progress.element));
        return Unit.INSTANCE;
    }
}
