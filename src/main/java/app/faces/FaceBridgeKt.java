package app.faces;

import selection.SelectionViewModel;

import app.util.ProUserCollector;

import coroutines.Continuation;
import coroutines.CoroutineContext;

public final class FaceBridgeKt {
    /**
     * Passes context, flags and marker through unchanged; only the continuation is wrapped, in a
     * ProUserCollector, before delegating to SelectionViewModel.call.
     */
    public static Object invokeWithDefaults(Continuation continuation, CoroutineContext context, int flags, Object marker) {
        return SelectionViewModel.call(
                context,
                new ProUserCollector(continuation),
                flags,
                marker);
    }
}
