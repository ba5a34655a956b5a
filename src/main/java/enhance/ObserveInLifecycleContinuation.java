/*
 * Two-argument Kotlin coroutine body that does no work: resuming it only rethrows a failed result
 * and otherwise completes with Unit.
 */
package enhance;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ixvelio.app.remove.util.CommonKt$observeInLifecycle$1", f = "Common.kt", l = {}, m = "invokeSuspend")
public final class ObserveInLifecycleContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public ObserveInLifecycleContinuation(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The new instance is created and discarded; invoke does not delegate to it.
        new ObserveInLifecycleContinuation((Continuation) obj2);
        ResultKt.throwOnFailure(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call yields a fresh instance bound to the given continuation; the first argument is
        // ignored because the body keeps no state.
        return (Continuation<Unit>) (Continuation) new ObserveInLifecycleContinuation(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown here; a success value is discarded.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
