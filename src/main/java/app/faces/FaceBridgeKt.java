package app.faces;

import app.util.ProUserCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class FaceBridgeKt {
    /**
     * Passes context, flags and marker through unchanged; only the continuation is wrapped, in a
     * ProUserCollector, before delegating to runBlocking.
     */
    public static Object invokeWithDefaults(Continuation continuation, CoroutineContext context, int flags, Object marker) {
        return ProUserCollector.runBlocking(
                context,
                new ProUserCollector(continuation),
                flags,
                marker);
    }
}
